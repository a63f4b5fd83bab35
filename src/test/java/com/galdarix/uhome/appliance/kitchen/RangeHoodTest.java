package com.galdarix.uhome.appliance.kitchen;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceBindingTest;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceRenameUnbindTest;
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

import java.util.concurrent.TimeUnit;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The range hood page as the device tab opens it: its controls come from the shipped model file (smoker_haier.json). */
@RunWith(RobolectricTestRunner.class)
public class RangeHoodTest extends DeviceTestBase {

    static final String HOOD_TYPE_ID = "111c120024000810090302318001030000000000000000000000000000000000";

    static SmokerActivity openHoodPage() throws Exception {
        return openHoodPage(DeviceBindingTest.bind("烟机", "CXW-200", "09", HOOD_TYPE_ID));
    }

    static SmokerActivity openHoodPage(String mac) throws Exception {
        return Robolectric.buildActivity(SmokerActivity.class, FridgeControlTest.openFromTab(mac, "yanJi")).setup().get();
    }

    /** The status that the device tab shows on the page of this hood, or null. */
    static String tabStatus(NewMainActivity main, String mac) {
        View page = FridgeControlTest.page(main, "_" + mac.substring(mac.length() - 4));
        return page == null ? null : ((TextView) page.findViewById(R.id.tv_machine_status)).getText().toString();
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
        waitFor(() -> "309001".equals(hood.getAttributeMap().get("209001").getAttrValue()));
        assertEquals("309001", hood.getAttributeMap().get("209001").getAttrValue());

        ShadowLooper.idleMainLooper();
        assertTrue(page.findViewById(R.id.iv_open).isSelected());
    }

    /** A fan speed chosen while the hood is off is refused: nothing reaches the hood, whose fan stays off. */
    @Test
    public void aFanSpeedIsRefusedWhileTheHoodIsOff() throws Exception {
        QuickLoginTest.logIn("13900003333"); // a user of its own: the tab shows one hood
        SmokerActivity page = openHoodPage();

        UserTaps.tap(page.findViewById(R.id.iv_win_speed));
        Dialog speeds = ShadowDialog.getLatestDialog();
        forgetTheLastTap();
        UserTaps.tap(speeds.findViewById(R.id.iv_gentle_speed));

        assertTrue(ShadowToast.showedToast("请先开启烟机"));
        assertEquals("309000", hood().getAttributeMap().get("209004").getAttrValue());
    }

    /** A hood switched off stops its fan: the device tab, which read 工作中 while the fan ran, reads 待机中. */
    @Test
    public void theHoodSwitchedOffStopsItsFanAndTheTabShowsItIdle() throws Exception {
        QuickLoginTest.logIn("13900004444"); // a user of its own: the tab shows one hood
        SmokerActivity page = openHoodPage();
        uSDKDevice hood = hood();
        UserTaps.tap(page.findViewById(R.id.iv_open));
        waitFor(() -> "309001".equals(hood.getAttributeMap().get("209001").getAttrValue()));
        ShadowLooper.idleMainLooper();
        forgetTheLastTap();
        UserTaps.tap(page.findViewById(R.id.iv_win_speed));
        Dialog speeds = ShadowDialog.getLatestDialog();
        forgetTheLastTap();
        UserTaps.tap(speeds.findViewById(R.id.iv_hight_speed));
        waitFor(() -> "309003".equals(hood.getAttributeMap().get("209004").getAttrValue()));
        NewMainActivity running = DeviceRenameUnbindTest.deviceTab();
        waitFor(() -> "工作中".equals(tabStatus(running, hood.getDeviceId())));
        assertEquals("工作中", tabStatus(running, hood.getDeviceId()));

        SmokerActivity again = openHoodPage(hood.getDeviceId());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the page asks the hood its state 2 s after it opens
        waitFor(() -> again.findViewById(R.id.iv_open).isSelected());
        UserTaps.tap(again.findViewById(R.id.iv_open));
        waitFor(() -> "309000".equals(hood.getAttributeMap().get("209001").getAttrValue()));
        assertEquals("309000", hood.getAttributeMap().get("209004").getAttrValue());
        NewMainActivity switchedOff = DeviceRenameUnbindTest.deviceTab();
        waitFor(() -> "待机中".equals(tabStatus(switchedOff, hood.getDeviceId())));
        assertEquals("待机中", tabStatus(switchedOff, hood.getDeviceId()));
    }
}
