package com.galdarix.uhome.appliance.xinxiaochubeijing.service;

import android.content.Intent;

import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.smart.haier.zhenwei.utils.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import standin.ContentService;
import standin.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The start-page advertisement the main screen prefetches: its picture is saved where the splash screen reads it. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisingImageDownServiceTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void theMainScreenSavesTheAdvertisementPicture() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        Intent started = shadowOf(main).getNextStartedService();
        while (!AdvertisingImageDownService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(main).getNextStartedService();
        }
        AdvertisingImageDownService service = Robolectric.buildIntentService(AdvertisingImageDownService.class, started)
                .create().get();
        service.onHandleIntent(started);

        String url = SPUtils.getAdvertisingImageUrl(RuntimeEnvironment.getApplication());
        assertEquals("http://api.example/homePageCon/picture/1.jpg", url);
        assertArrayEquals(ContentService.picture(url),
                Files.readAllBytes(Paths.get(AdvertisingImageDownService.getAdvertisingImagePath())));
    }
}
