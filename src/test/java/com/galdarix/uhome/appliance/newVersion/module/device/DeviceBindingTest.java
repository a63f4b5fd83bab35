package com.galdarix.uhome.appliance.newVersion.module.device;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FoodTabTest;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Collections;
import java.util.List;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Wi-Fi binding from the device tab's add-device grid: the fridge in configuration mode joins the Wi-Fi and is bound to
 * the user; else the fail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceBindingTest extends DeviceTestBase {

    /** A fridge type with a bundled function description (461.xml). */
    public static final String FRIDGE_TYPE_ID = "111c120024000810010100618003474600000000000000000000000000000000";

    /** The phone is on the home Wi-Fi, the network it hands to the device. */
    public static void onHomeWifi() {
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(network).setActiveNetworkInfo(wifi);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        WifiInfo home = ShadowWifiInfo.newInstance();
        shadowOf(home).setSSID("home-wifi");
        WifiManager wifiManager = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
        wifiManager.setWifiEnabled(true);
        shadowOf(wifiManager).setConnectionInfo(home);
        shadowOf(wifiManager).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance("home-wifi", "02:00:00:00:00:01", "[WPA2-PSK-CCMP]", -50, 2437)));
    }

    /** The device tab's + (the user logged in): the add-device grid. */
    public static AddDeviceActivity openGrid(NewMainActivity main) throws Exception {
        UserTaps.tap(main.findViewById(R.id.control));
        ShadowLooper.idleMainLooper();
        UserTaps.tap(main.findViewById(R.id.iv_add_machine));
        return FoodTabTest.open(main, AddDeviceActivity.class);
    }

    /** Taps the grid's type of this name, then (once the service lists its models) the model of this name. */
    public static void pickModel(AddDeviceActivity grid, String type, String model) throws Exception {
        GridView types = grid.findViewById(R.id.gv);
        int position = 0;
        while (!type.contentEquals(((TextView) types.getAdapter().getView(position, null, types).findViewById(R.id.tv_name)).getText())) {
            position++;
        }
        UserTaps.tap(types.getChildAt(position - types.getFirstVisiblePosition()));
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.bind_list);
        // the dialog first shows the models it listed last time; this type's come when its progress bar goes
        View progress = ShadowDialog.getLatestDialog().findViewById(R.id.progress_bar);
        waitFor(() -> progress.getVisibility() == View.GONE && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (model.contentEquals(((TextView) row.findViewById(R.id.fridge_name)).getText())) {
                UserTaps.tapItem(list, i);
                return;
            }
        }
        throw new AssertionError("no model " + model + " for " + type);
    }

    /**
     * From the device tab: the grid's type and its model, the Wi-Fi step (the home Wi-Fi's password typed, next), the
     * activation step (the device's Wi-Fi light blinking is confirmed): the screen that configures the device.
     */
    public static Activity configure(NewMainActivity main, String type, String model) throws Exception {
        onHomeWifi();
        AddDeviceActivity grid = openGrid(main);
        pickModel(grid, type, model);
        BindingOneStepActivity wifi = FoodTabTest.open(grid, BindingOneStepActivity.class);
        assertEquals("home-wifi", ((TextView) wifi.findViewById(R.id.tv_wifi_name)).getText().toString());
        ((EditText) wifi.findViewById(R.id.et_password)).setText("12345678");
        UserTaps.tap(wifi.findViewById(R.id.btn_next));
        DeviceBindingActivity activation = FoodTabTest.open(wifi, DeviceBindingActivity.class);
        ((CheckBox) activation.findViewById(R.id.cb_select)).setChecked(true);
        UserTaps.tap(activation.findViewById(R.id.btn_ok));
        UserTaps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn));
        Class<? extends Activity> screen = "养生壶".equals(type) ? BindingKettleActivity.class : BindingTwoStepActivity.class;
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    /** Waits until the app starts the screen of this class (other starts, such as permission requests, are passed). */
    static Intent started(Class<? extends Activity> screen) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                found[0] = next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName()) ? next : null;
            }
            return found[0] != null;
        });
        assertNotNull(screen.getSimpleName() + " was not started", found[0]);
        return found[0];
    }

    /** Binds a fridge (in configuration mode) for the logged-in user from the grid; its id (MAC). */
    public static String bindFridge() throws Exception {
        return bind("冰箱", "BCD-461WDECU1", "01", FRIDGE_TYPE_ID);
    }

    /**
     * Binds the grid type's model from the device tab: the device (of this device type and type id) is put in
     * configuration mode, as the user holds its Wi-Fi key; its id (MAC).
     */
    public static String bind(String type, String model, String deviceType, String typeId) throws Exception {
        uSDKDeviceManager.putInConfigMode(deviceType, typeId);
        configure(Robolectric.buildActivity(NewMainActivity.class).setup().get(), type, model);
        return bound();
    }

    private static String bound() throws Exception {
        waitFor(() -> ShadowToast.showedToast("绑定成功"));
        assertTrue(ShadowToast.showedToast("绑定成功"));
        List<uSDKDevice> held = uSDKDeviceManager.getSingleInstance().getDeviceList();
        return held.get(held.size() - 1).getDeviceId();
    }

    /** The online label of the device tab's page of this device. */
    static String online(NewMainActivity main, String mac) {
        View page = FridgeControlTest.page(main, "_" + mac.substring(mac.length() - 4));
        return page == null ? null : ((TextView) page.findViewById(R.id.tv_machine_online)).getText().toString();
    }

    /** The bound fridge reports its state to the app that connects to it: the tab shows it online, and unplugged offline. */
    @Test
    public void aFridgeInConfigModeIsBoundAndTheTabShowsItOnlineUntilUnplugged() throws Exception {
        QuickLoginTest.logIn();
        String mac = bindFridge();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.control));
        waitFor(() -> "在线".equals(online(main, mac)));
        assertEquals("在线", online(main, mac));

        uSDKDeviceManager.unplug(uSDKDeviceManager.getSingleInstance().getDevice(mac));
        waitFor(() -> "离线".equals(online(main, mac)));
        assertEquals("离线", online(main, mac));
    }

    /** No device answers SmartLink: the user is asked to join the device's own Wi-Fi (SoftAP). */
    @Test
    public void withNoDeviceInConfigModeTheUserIsSentToTheDeviceWifi() throws Exception {
        QuickLoginTest.logIn();
        configure(Robolectric.buildActivity(NewMainActivity.class).setup().get(), "冰箱", "BCD-461WDECU1");
        assertNotNull(started(BindChangeNetActivity.class));
        assertFalse(ShadowToast.showedToast("绑定成功"));
    }

    /** A fridge bound to someone else joins the Wi-Fi, but the bind service refuses it: the fail screen opens. */
    @Test
    public void aFridgeBoundToAnotherUserIsRefused() throws Exception {
        QuickLoginTest.logIn();
        String mac = bindFridge();

        QuickLoginTest.logIn("13900001111");
        uSDKDeviceManager.putInConfigMode(uSDKDeviceManager.getSingleInstance().getDevice(mac));
        configure(Robolectric.buildActivity(NewMainActivity.class).setup().get(), "冰箱", "BCD-461WDECU1");
        Activity failScreen = Robolectric.buildActivity(BindingFailActivity.class, started(BindingFailActivity.class)).setup().get();
        assertEquals(View.VISIBLE, failScreen.findViewById(R.id.layout_fail_new5).getVisibility());
    }

    /** The fail screen's retry takes the user back to the Wi-Fi step, which opens with the home Wi-Fi. */
    @Test
    public void theFailScreensRetryOpensTheWifiStepAgain() throws Exception {
        QuickLoginTest.logIn();
        String mac = bindFridge();

        QuickLoginTest.logIn("13900001111");
        uSDKDeviceManager.putInConfigMode(uSDKDeviceManager.getSingleInstance().getDevice(mac));
        configure(Robolectric.buildActivity(NewMainActivity.class).setup().get(), "冰箱", "BCD-461WDECU1");
        Activity failScreen = Robolectric.buildActivity(BindingFailActivity.class, started(BindingFailActivity.class)).setup().get();
        UserTaps.tap(failScreen.findViewById(R.id.btn_retry_new5));
        Activity wifi = Robolectric.buildActivity(BindingOneStepActivity.class, started(BindingOneStepActivity.class)).setup().get();
        assertEquals("home-wifi", ((TextView) wifi.findViewById(R.id.tv_wifi_name)).getText().toString());
    }
}
