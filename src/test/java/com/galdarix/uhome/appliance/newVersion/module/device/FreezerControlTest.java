package com.galdarix.uhome.appliance.newVersion.module.device;

import com.galdarix.uhome.appliance.UserTaps;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.IntentHelper;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.DeviceConfService;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The freezer page (J10): its configuration comes from the device service, its switches and rooms drive the freezer. */
@RunWith(RobolectricTestRunner.class)
public class FreezerControlTest extends DeviceTestBase {

    static NewDeviceFreezerActivity openFreezerPage(String mac) throws Exception {
        Intent page = FridgeControlTest.openFromTab(mac, IntentHelper.DEVICE);
        return Robolectric.buildActivity(NewDeviceFreezerActivity.class, page).setup().get();
    }

    /** The switch cell of this name on the page, as the grid shows it. */
    static View switchCell(NewDeviceFreezerActivity page, String name) {
        GridView grid = page.findViewById(R.id.gv_device_freezer);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (name.contentEquals(((TextView) cell.findViewById(R.id.gridview_item_tv)).getText())) {
                return cell;
            }
        }
        return null;
    }

    static View room(NewDeviceFreezerActivity page) {
        ViewGroup rooms = page.findViewById(R.id.xfl_func);
        return rooms.getChildAt(0);
    }

    @Test
    public void quickFreezeSwitchedOnThePageReachesTheFreezerAndIsShownOn() throws Exception {
        QuickLoginTest.logIn();
        String mac = DeviceBindingTest.bind("冷柜", "BC/BD-300HCZ", "16", DeviceConfService.FREEZER_TYPE_ID);
        NewDeviceFreezerActivity page = openFreezerPage(mac);
        assertEquals("冷冻室", ((TextView) room(page).findViewById(R.id.temp_range_name)).getText().toString());

        UserTaps.tap(switchCell(page, "速冻"));
        uSDKDevice freezer = uSDKDeviceManager.getSingleInstance().getDevice(mac);
        waitFor(() -> freezer.getAttributeMap().containsKey("quickFreezeStatus"));
        assertEquals("true", freezer.getAttributeMap().get("quickFreezeStatus").getAttrValue());

        ShadowLooper.idleMainLooper();
        TextView state = switchCell(page, "速冻").findViewById(R.id.gridview_item_tv_state);
        assertEquals("开启", state.getText().toString());
        assertEquals(View.VISIBLE, state.getVisibility());
    }

    /** While quick freezing runs, the room's temperature stays locked: the page asks to switch it off first. */
    @Test
    public void theRoomIsLockedWhileQuickFreezingRuns() throws Exception {
        QuickLoginTest.logIn("13900002222"); // a user of its own: the tab shows one freezer
        String mac = DeviceBindingTest.bind("冷柜", "BC/BD-300HCZ", "16", DeviceConfService.FREEZER_TYPE_ID);
        NewDeviceFreezerActivity page = openFreezerPage(mac);
        UserTaps.tap(switchCell(page, "速冻"));
        uSDKDevice freezer = uSDKDeviceManager.getSingleInstance().getDevice(mac);
        waitFor(() -> freezer.getAttributeMap().containsKey("quickFreezeStatus"));
        ShadowLooper.idleMainLooper();
        forgetTheLastTap();

        UserTaps.tap(room(page));
        assertTrue(ShadowToast.showedToast("请先关闭速冻"));
        assertFalse(freezer.getAttributeMap().containsKey("freezerTargetTemperatureC"));
    }
}
