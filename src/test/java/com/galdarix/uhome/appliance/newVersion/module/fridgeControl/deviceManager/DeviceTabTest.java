package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceBindingTest;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertNotNull;

/** The device tab lists the user's bound devices, one page each. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTabTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Before
    @After
    public void forgetTheLastTap() throws Exception {
        new DeviceBindingTest().forgetTheLastTap();
    }

    /** The device page showing this name, or null. */
    public static View page(NewMainActivity main, String name) {
        ViewPager pages = main.findViewById(R.id.vp_devices);
        for (int i = 0; pages != null && i < pages.getChildCount(); i++) {
            TextView label = pages.getChildAt(i).findViewById(R.id.tv_machine_name);
            if (label != null && name.contentEquals(label.getText())) {
                return pages.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theBoundFridgeHasItsPage() throws Exception {
        QuickLoginTest.logIn();
        String mac = DeviceBindingTest.bindFridge();

        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        main.findViewById(R.id.control).performClick();
        String name = "设备_" + mac.substring(mac.length() - 4);
        waitFor(() -> page(main, name) != null);
        assertNotNull(page(main, name));
    }
}
