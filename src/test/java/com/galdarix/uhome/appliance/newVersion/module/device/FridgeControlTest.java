package com.galdarix.uhome.appliance.newVersion.module.device;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The fridge page: a room's temperature set on the page reaches the fridge, and the page shows the fridge's new state. */
@RunWith(RobolectricTestRunner.class)
public class FridgeControlTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Before
    @After
    public void forgetTheLastTap() throws Exception {
        new DeviceBindingTest().forgetTheLastTap();
    }

    /** The device tab's page showing this name (or a name ending so), or null. */
    static View page(NewMainActivity main, String name) {
        ViewPager pages = main.findViewById(R.id.vp_devices);
        for (int i = 0; pages != null && i < pages.getChildCount(); i++) {
            TextView label = pages.getChildAt(i).findViewById(R.id.tv_machine_name);
            if (label != null && label.getText().toString().endsWith(name)) {
                return pages.getChildAt(i);
            }
        }
        return null;
    }

    /** The device tab lists the bound fridge by its name (J1); its page opens the fridge page with its description. */
    static NewDeviceFridgeActivity openFridgePage(String mac) throws Exception {
        return Robolectric.buildActivity(NewDeviceFridgeActivity.class, openFromTab(mac, "fridge_domain")).setup().get();
    }

    /**
     * The device tab lists the bound device by its name (its kind's, then its MAC's end); tapping its page, once the
     * device's description has arrived (the extra of this name), opens the device's screen: that screen's intent.
     */
    public static Intent openFromTab(String mac, String extra) throws Exception {
        String name = "_" + mac.substring(mac.length() - 4);
        Intent[] opened = new Intent[1];
        // a device-list answer asked before the binding may come after it and empty the saved list under the tab;
        // the app opened again asks the server afresh (at most three tries)
        for (int tries = 0; tries < 3 && opened[0] == null; tries++) {
            NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
            main.findViewById(R.id.control).performClick();
            waitFor(() -> {
                View device = page(main, name);
                if (device != null) {
                    device.performClick();
                    Intent next = shadowOf(main).getNextStartedActivity();
                    opened[0] = next != null && next.getExtras().get(extra) != null ? next : opened[0];
                }
                return opened[0] != null;
            });
        }
        assertNotNull(opened[0]);
        new DeviceBindingTest().forgetTheLastTap();
        return opened[0];
    }

    static View room(NewDeviceFridgeActivity page, String name) {
        ViewGroup rooms = page.findViewById(R.id.ffl_fridge);
        for (int i = 0; i < rooms.getChildCount(); i++) {
            TextView label = rooms.getChildAt(i).findViewById(R.id.temp_range_name);
            if (label != null && name.contentEquals(label.getText())) {
                return rooms.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the room: its temperature dialog shows the set value. */
    static Dialog openRoom(NewDeviceFridgeActivity page, String name) {
        room(page, name).performClick();
        return ShadowDialog.getLatestDialog();
    }

    static String setValue(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.dialog_fridge_setvalue_tv)).getText().toString();
    }

    @Test
    public void aRaisedTemperatureReachesTheFridgeAndThePageReadsItBack() throws Exception {
        QuickLoginTest.logIn();
        String mac = DeviceBindingTest.bindFridge();
        NewDeviceFridgeActivity page = openFridgePage(mac);
        waitFor(() -> room(page, "冷藏") != null);

        Dialog dialog = openRoom(page, "冷藏");
        String before = setValue(dialog);
        dialog.findViewById(R.id.dialog_add).performClick();
        String chosen = setValue(dialog);
        dialog.findViewById(R.id.ll_ok).performClick();
        uSDKDevice fridge = uSDKDeviceManager.getSingleInstance().getDevice(mac);
        waitFor(() -> fridge.getAttributeMap().containsKey("201002"));

        assertEquals("3010U3", fridge.getAttributeMap().get("201002").getAttrValue());
        ShadowLooper.idleMainLooper();
        forgetTheLastTap();
        assertEquals(chosen, setValue(openRoom(page, "冷藏")));
        assertNotEquals(before, chosen);
    }
}
