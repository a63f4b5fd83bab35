package com.galdarix.uhome.appliance.newVersion.module.device;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.helper.IntentHelper;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.DeviceConfService;
import standin.StandInServer;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The freezer page (J10): its configuration comes from the device service, its switches and rooms drive the freezer. */
@RunWith(RobolectricTestRunner.class)
public class FreezerControlTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Before
    @After
    public void forgetTheLastTap() throws Exception {
        new DeviceBindingTest().forgetTheLastTap();
    }

    /** Binds a freezer in configuration mode for the logged-in user through the connect screen; its id (MAC). */
    static String bindFreezer() throws Exception {
        uSDKDeviceManager.putInConfigMode("16", DeviceConfService.FREEZER_TYPE_ID);
        DeviceModelData model = new DeviceModelData(3, "BC/BD-300HCZ", "长按\"WiFi\"键3秒", "1", "冷柜",
                DeviceConfService.FREEZER_TYPE_ID, "海尔", "16", null, null, null, null, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindingTwoStepActivity.class)
                .putExtra("type", "16").putExtra("data", model).putExtra("ssid", "home-wifi").putExtra("psw", "12345678");
        Robolectric.buildActivity(BindingTwoStepActivity.class, intent).setup();
        waitFor(() -> ShadowToast.showedToast("绑定成功"));
        assertTrue(ShadowToast.showedToast("绑定成功"));
        List<uSDKDevice> held = uSDKDeviceManager.getSingleInstance().getDeviceList();
        return held.get(held.size() - 1).getDeviceId();
    }

    /** The device tab lists the freezer; once its configuration has arrived, its page opens with it. */
    static NewDeviceFreezerActivity openFreezerPage(String mac) throws Exception {
        String name = "设备_" + mac.substring(mac.length() - 4);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        main.findViewById(R.id.control).performClick();
        Intent[] opened = new Intent[1];
        waitFor(() -> {
            View freezer = FridgeControlTest.page(main, name);
            if (freezer != null) {
                freezer.performClick();
                Intent next = shadowOf(main).getNextStartedActivity();
                opened[0] = next != null && next.hasExtra(IntentHelper.DEVICE) ? next : opened[0];
            }
            return opened[0] != null;
        });
        assertNotNull(opened[0]);
        new FreezerControlTest().forgetTheLastTap();
        return Robolectric.buildActivity(NewDeviceFreezerActivity.class, opened[0]).setup().get();
    }

    /** The switch cell of this name on the page, as the grid shows it. */
    static View switchCell(NewDeviceFreezerActivity page, String name) {
        GridView grid = page.findViewById(R.id.gv_device_freezer);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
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
        String mac = bindFreezer();
        NewDeviceFreezerActivity page = openFreezerPage(mac);
        assertEquals("冷冻室", ((TextView) room(page).findViewById(R.id.temp_range_name)).getText().toString());

        switchCell(page, "速冻").performClick();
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
        QuickLoginTest.logIn();
        String mac = bindFreezer();
        NewDeviceFreezerActivity page = openFreezerPage(mac);
        switchCell(page, "速冻").performClick();
        uSDKDevice freezer = uSDKDeviceManager.getSingleInstance().getDevice(mac);
        waitFor(() -> freezer.getAttributeMap().containsKey("quickFreezeStatus"));
        ShadowLooper.idleMainLooper();
        forgetTheLastTap();

        room(page).performClick();
        assertTrue(ShadowToast.showedToast("请先关闭速冻"));
        assertFalse(freezer.getAttributeMap().containsKey("freezerTargetTemperatureC"));
    }
}
