package com.galdarix.uhome.appliance.kitchen;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Dialog;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceBindingTest;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceTestBase;
import com.galdarix.uhome.appliance.newVersion.module.device.FridgeControlTest;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The range hood page as the device tab opens it: its controls come from the shipped model file (smoker_haier.json). */
@RunWith(RobolectricTestRunner.class)
public class RangeHoodTest extends DeviceTestBase {

    static final String HOOD_TYPE_ID = "111c120024000810090302318001030000000000000000000000000000000000";

    static SmokerActivity openHoodPage() throws Exception {
        String mac = DeviceBindingTest.bind("烟机", "CXW-200", "09", HOOD_TYPE_ID);
        return Robolectric.buildActivity(SmokerActivity.class, FridgeControlTest.openFromTab(mac, "yanJi")).setup().get();
    }

    static uSDKDevice hood() {
        return uSDKDeviceManager.getSingleInstance().getDeviceList().get(uSDKDeviceManager.getSingleInstance().getDeviceList().size() - 1);
    }

    @Test
    public void theHoodSwitchedOnFromItsPageRunsAndIsShownOn() throws Exception {
        QuickLoginTest.logIn();
        SmokerActivity page = openHoodPage();
        uSDKDevice hood = hood();

        UserTaps.tap(page.findViewById(R.id.iv_open));
        waitFor(() -> hood.getAttributeMap().containsKey("209001"));
        assertEquals("309001", hood.getAttributeMap().get("209001").getAttrValue());

        ShadowLooper.idleMainLooper();
        assertTrue(page.findViewById(R.id.iv_open).isSelected());
    }

    /** A fan speed chosen while the hood is off is refused, and nothing reaches the hood. */
    @Test
    public void aFanSpeedIsRefusedWhileTheHoodIsOff() throws Exception {
        QuickLoginTest.logIn("13900003333"); // a user of its own: the tab shows one hood
        SmokerActivity page = openHoodPage();

        UserTaps.tap(page.findViewById(R.id.iv_win_speed));
        Dialog speeds = ShadowDialog.getLatestDialog();
        forgetTheLastTap();
        UserTaps.tap(speeds.findViewById(R.id.iv_gentle_speed));

        assertTrue(ShadowToast.showedToast("请先开启烟机"));
        assertFalse(hood().getAttributeMap().containsKey("209004"));
    }
}
