package com.galdarix.uhome.activity.main;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.NewLoginMainActivity;
import com.smart.haier.zhenwei.ui.activity.ShopDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: the splash (launcher) hands over to the main screen, as IntentHelper picks it. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisementActivityTest {

    @Test
    public void countdownOpensTheMainScreenWhoseMeTabAsksALoggedOutUserToLogIn() {
        Activity splash = Robolectric.buildActivity(AdvertisementActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity main = Robolectric.buildActivity(NewMainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        UserTaps.tap(main.findViewById(R.id.ll_information_flow));
        assertEquals(NewLoginMainActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnTheSplashOpensNothingWhenTheCountdownWouldHaveEnded() {
        ActivityController<AdvertisementActivity> controller = Robolectric.buildActivity(AdvertisementActivity.class).setup();
        Activity splash = controller.get();
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void skipWithAProductLinkOpensTheMainScreenThenTheProduct() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xinxiaochu://goods?skuid=42"));
        Activity splash = Robolectric.buildActivity(AdvertisementActivity.class, link).setup().get();
        UserTaps.tap(splash.findViewById(R.id.buttonjump));
        ShadowActivity shadow = shadowOf(splash);
        // Started intents come back latest first: the product opens on top of the main screen.
        Intent product = shadow.getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(42, product.getIntExtra("pid", 0));
        assertEquals(NewMainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
