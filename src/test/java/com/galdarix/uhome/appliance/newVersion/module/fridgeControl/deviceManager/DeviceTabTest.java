package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceBindingTest;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;

/** The device tab lists the user's bound devices, one page each. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTabTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    static TextView firstDeviceName(NewMainActivity main) {
        ViewPager pages = main.findViewById(R.id.vp_devices);
        return pages == null || pages.getChildCount() == 0 ? null
                : (TextView) pages.getChildAt(0).findViewById(R.id.tv_machine_name);
    }

    @Test
    public void theBoundFridgeHasItsPage() throws Exception {
        QuickLoginTest.logIn();
        String mac = DeviceBindingTest.bindFridge();

        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        main.findViewById(R.id.control).performClick();
        waitFor(() -> firstDeviceName(main) != null);
        ViewPager pages = main.findViewById(R.id.vp_devices);
        assertEquals(1, pages.getAdapter().getCount());
        assertEquals("设备_" + mac.substring(mac.length() - 4), firstDeviceName(main).getText().toString());
    }
}
