package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager;

import com.galdarix.uhome.appliance.UserTaps;
import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** V3: with location granted, the device tab shows the weather of the place nearest the phone's last known fix. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTabWeatherTest {

    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    private static NewMainActivity deviceTab(String phone, Location fix) throws Exception {
        QuickLoginTest.logIn(phone);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        if (fix != null) {
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                    .setLastKnownLocation(fix.getProvider(), fix);
        }
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.control));
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void theDeviceTabShowsTheWeatherOfTheNearestCity() throws Exception {
        Location laoshan = new Location(LocationManager.NETWORK_PROVIDER);
        laoshan.setLatitude(36.10);
        laoshan.setLongitude(120.47);
        NewMainActivity main = deviceTab("13900000061", laoshan);
        TextView weather = main.findViewById(R.id.tv_kitchen_weather);
        QuickLoginTest.waitFor(() -> weather.length() > 0);
        assertEquals("多云", weather.getText().toString());
        assertEquals("8", ((TextView) main.findViewById(R.id.tv_kitchen_temperature)).getText().toString());
        assertEquals("青岛", ((TextView) main.findViewById(R.id.tv_kitchen_area)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_kitchen_temperature_sign).getVisibility());
    }

    @Test
    public void withoutAFixTheWeatherStaysEmpty() throws Exception {
        NewMainActivity main = deviceTab("13900000062", null);
        TextView advert = main.findViewById(R.id.tv_recommend_title);
        QuickLoginTest.waitFor(() -> advert.length() > 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotEquals(View.VISIBLE, main.findViewById(R.id.tv_kitchen_temperature_sign).getVisibility());
        assertEquals("", ((TextView) main.findViewById(R.id.tv_kitchen_weather)).getText().toString());
    }

    /** The phone turned on the device tab (Android makes the main screen anew): the new main screen opens its device tab. */
    @Test
    public void theDeviceTabOpensAgainAfterThePhoneTurns() throws Exception {
        QuickLoginTest.logIn("13900000063");
        ActivityController<NewMainActivity> main = Robolectric.buildActivity(NewMainActivity.class).setup();
        UserTaps.tap(main.get().findViewById(R.id.control));
        ShadowLooper.idleMainLooper();
        main.recreate(); // what Android does to a screen when the phone turns
        UserTaps.tap(main.get().findViewById(R.id.control));
        ShadowLooper.idleMainLooper();
        TextView advert = main.get().findViewById(R.id.tv_recommend_title);
        QuickLoginTest.waitFor(() -> advert.length() > 0);
        assertNotEquals(0, advert.length());
    }
}
