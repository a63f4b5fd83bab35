package com.galdarix.uhome.appliance.newVersion.module.device;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fridge page: a room's temperature set on the page reaches the fridge, and the page shows the fridge's new state. */
@RunWith(RobolectricTestRunner.class)
public class FridgeControlTest extends DeviceTestBase {

    /** The device tab's page showing this name (or a name ending so), or null. */
    public static View page(NewMainActivity main, String name) {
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
        String[] fault = new String[1];
        // a device-list answer asked before the binding may come after it and empty the saved list under the tab;
        // the app opened again asks the server afresh (at most three tries)
        for (int tries = 0; tries < 3 && opened[0] == null; tries++) {
            NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
            UserTaps.tap(main.findViewById(R.id.control));
            waitFor(() -> {
                View device = page(main, name);
                if (device != null) {
                    try {
                        UserTaps.tap(device);
                    } catch (AssertionError replaced) {
                        // a device-list answer that came in the meantime set a new adapter, whose pages replace this one
                        fault[0] = replaced.getMessage();
                        return false;
                    }
                    Intent next = shadowOf(main).getNextStartedActivity();
                    opened[0] = next != null && next.getExtras().get(extra) != null ? next : opened[0];
                }
                return opened[0] != null;
            });
        }
        assertNotNull(fault[0], opened[0]);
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

    /** The page asks the fridge for its state 2 s after it opens; the answer resets an open room's dialog. */
    static void readTheFridge() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Taps the room: its temperature dialog shows the set value. */
    static Dialog openRoom(NewDeviceFridgeActivity page, String name) {
        UserTaps.tap(room(page, name));
        return ShadowDialog.getLatestDialog();
    }

    static String setValue(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.dialog_fridge_setvalue_tv)).getText().toString();
    }

    /** The fridge page's on/off function tile of this name, or null. */
    static View function(NewDeviceFridgeActivity page, String name) {
        GridView functions = page.findViewById(R.id.gv_device_fridge);
        for (int i = 0; i < functions.getChildCount(); i++) {
            if (name.contentEquals(((TextView) functions.getChildAt(i).findViewById(R.id.gridview_item_tv)).getText())) {
                return functions.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether the function tile of this name shows 开启 (on). */
    static boolean shownOn(NewDeviceFridgeActivity page, String name) {
        TextView state = function(page, name).findViewById(R.id.gridview_item_tv_state);
        return state.getVisibility() == View.VISIBLE && "开启".contentEquals(state.getText());
    }

    /** Taps the function tile of this name on the fridge page. */
    static void tap(NewDeviceFridgeActivity page, String name) {
        GridView functions = page.findViewById(R.id.gv_device_fridge);
        int position = functions.indexOfChild(function(page, name));
        UserTaps.tapItem(functions, position);
    }

    /**
     * The on/off functions of the fridge page opened from the tab are switches: a tap writes the function's command and
     * the page shows the state the fridge reports. The fridge reported its functions off as it joined the Wi-Fi, so the
     * first tap on 速冻 switches it on and the second off.
     */
    @Test
    public void aSwitchTappedOnTheFridgePageIsWrittenAndShown() throws Exception {
        QuickLoginTest.logIn();
        String mac = DeviceBindingTest.bindFridge();
        NewDeviceFridgeActivity page = openFridgePage(mac);
        waitFor(() -> function(page, "速冻") != null);
        uSDKDevice fridge = uSDKDeviceManager.getSingleInstance().getDevice(mac);
        assertFalse(shownOn(page, "速冻"));

        tap(page, "速冻");
        waitFor(() -> shownOn(page, "速冻"));
        assertTrue(shownOn(page, "速冻"));
        assertEquals("201007", fridge.getAttributeMap().get("201007").getAttrValue());
        assertFalse(fridge.getAttributeMap().containsKey("201017"));
        ShadowLooper.idleMainLooper(); // the page hears the fridge's report
        tap(page, "速冻");
        waitFor(() -> fridge.getAttributeMap().containsKey("201017"));
        waitFor(() -> !shownOn(page, "速冻"));
        assertFalse(shownOn(page, "速冻"));
        assertFalse(fridge.getAttributeMap().containsKey("201007"));
        assertFalse(shownOn(page, "速冷"));
    }

    @Test
    public void aRaisedTemperatureReachesTheFridgeAndThePageReadsItBack() throws Exception {
        QuickLoginTest.logIn();
        String mac = DeviceBindingTest.bindFridge();
        NewDeviceFridgeActivity page = openFridgePage(mac);
        waitFor(() -> room(page, "冷藏") != null);
        readTheFridge();

        Dialog dialog = openRoom(page, "冷藏");
        String before = setValue(dialog);
        UserTaps.tap(dialog.findViewById(R.id.dialog_add));
        String chosen = setValue(dialog);
        UserTaps.tap(dialog.findViewById(R.id.ll_ok));
        uSDKDevice fridge = uSDKDeviceManager.getSingleInstance().getDevice(mac);
        waitFor(() -> fridge.getAttributeMap().containsKey("201002"));

        assertEquals("3010U3", fridge.getAttributeMap().get("201002").getAttrValue());
        // the room shows the temperature the fridge's panel reports for it
        String degrees = chosen.replace("°", "");
        waitFor(() -> degrees.contentEquals(((TextView) room(page, "冷藏").findViewById(R.id.temp_range_value)).getText()));
        assertEquals(degrees, ((TextView) room(page, "冷藏").findViewById(R.id.temp_range_value)).getText().toString());
        ShadowLooper.idleMainLooper();
        forgetTheLastTap();
        assertEquals(chosen, setValue(openRoom(page, "冷藏")));
        assertNotEquals(before, chosen);
    }

    /**
     * Model 476 names its settings: 冷冻 set to -20 is written as its level 5 and the room shows the -20 that the
     * fridge's panel reports; its functions start off, so the first tap on 速冷 switches it on.
     */
    @Test
    public void theModel476FridgeShowsItsRoomsSetTemperatureAndSwitchesOn() throws Exception {
        QuickLoginTest.logIn();
        String mac = DeviceBindingTest.bind("冰箱", "BCB-476WTFT", "01",
                "2010f0c21073872001210061800347460000000f0000000000000000000f00c0");
        NewDeviceFridgeActivity page = openFridgePage(mac);
        waitFor(() -> room(page, "冷冻") != null);
        readTheFridge();
        uSDKDevice fridge = uSDKDeviceManager.getSingleInstance().getDevice(mac);

        Dialog dialog = openRoom(page, "冷冻");
        for (int degrees = -24; degrees < -20; degrees++) { // from the lowest setting, where the fridge started
            UserTaps.tap(dialog.findViewById(R.id.dialog_add));
        }
        assertEquals("-20°", setValue(dialog));
        UserTaps.tap(dialog.findViewById(R.id.ll_ok));
        waitFor(() -> "5".equals(fridge.getAttributeMap().get("freezerTargetTempLevel").getAttrValue()));
        waitFor(() -> "-20".contentEquals(((TextView) room(page, "冷冻").findViewById(R.id.temp_range_value)).getText()));
        assertEquals("-20", ((TextView) room(page, "冷冻").findViewById(R.id.temp_range_value)).getText().toString());

        ShadowLooper.idleMainLooper();
        forgetTheLastTap();
        assertFalse(shownOn(page, "速冷"));
        tap(page, "速冷");
        waitFor(() -> shownOn(page, "速冷"));
        assertEquals("true", fridge.getAttributeMap().get("quickRefrigeratingMode").getAttrValue());
    }
}
