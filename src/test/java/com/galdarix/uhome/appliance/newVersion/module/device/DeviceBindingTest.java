package com.galdarix.uhome.appliance.newVersion.module.device;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import standin.StandInServer;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wi-Fi binding: the fridge in configuration mode joins the Wi-Fi and is bound to the user; else the fail screen. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBindingTest {

    /** The screens of this test no longer hear the app's event buses in the next test. */
    @After
    public void forgetThisTest() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    /** A fridge type with a bundled function description (461.xml). */
    public static final String FRIDGE_TYPE_ID = "111c120024000810010100618003474600000000000000000000000000000000";

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /**
     * The app ignores a tap within 500 ms of the last one, by the clock; each test's clock starts anew, so the time an
     * earlier test stored would swallow this test's taps, and this test's those of the next.
     */
    @Before
    @After
    public void forgetTheLastTap() throws Exception {
        Field last = ClickEffectiveUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -60_000L);
    }

    /** The connect screen as the activation screen opens it, for the fridge model the user picked (SmartLink). */
    private static Activity connect() {
        DeviceModelData model = new DeviceModelData(1, "BCD-461WDECU1", "长按\"WiFi\"键3秒", "1", "冰箱",
                FRIDGE_TYPE_ID, "海尔", "01", null, null, null, null, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindingTwoStepActivity.class)
                .putExtra("type", "01").putExtra("data", model).putExtra("ssid", "home-wifi").putExtra("psw", "12345678");
        return Robolectric.buildActivity(BindingTwoStepActivity.class, intent).setup().get();
    }

    /** Binds a fridge (in configuration mode) for the logged-in user through the connect screen; its id (MAC). */
    public static String bindFridge() throws Exception {
        uSDKDeviceManager.putInConfigMode("01", FRIDGE_TYPE_ID);
        connect();
        return bound();
    }

    /** Binds a device of this type and model (in configuration mode) through the connect screen; its id (MAC). */
    public static String bind(String type, String typeId, String model) throws Exception {
        return bind(type, typeId, model, null);
    }

    /** The same for a model whose catalog entry carries its setup picture (types with no picture of their own). */
    public static String bind(String type, String typeId, String model, String setupPicture) throws Exception {
        uSDKDeviceManager.putInConfigMode(type, typeId);
        DeviceModelData data = new DeviceModelData(1, model, "长按\"WiFi\"键3秒", "1", model, typeId, "海尔", type,
                null, setupPicture, null, null, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindingTwoStepActivity.class)
                .putExtra("type", type).putExtra("data", data).putExtra("ssid", "home-wifi").putExtra("psw", "12345678");
        Robolectric.buildActivity(BindingTwoStepActivity.class, intent).setup();
        return bound();
    }

    private static String bound() throws Exception {
        waitFor(() -> ShadowToast.showedToast("绑定成功"));
        assertTrue(ShadowToast.showedToast("绑定成功"));
        List<uSDKDevice> held = uSDKDeviceManager.getSingleInstance().getDeviceList();
        return held.get(held.size() - 1).getDeviceId();
    }

    @Test
    public void aFridgeInConfigModeIsBound() throws Exception {
        QuickLoginTest.logIn();
        bindFridge();
    }

    /** No device answers SmartLink: the user is asked to join the device's own Wi-Fi (SoftAP). */
    @Test
    public void withNoDeviceInConfigModeTheUserIsSentToTheDeviceWifi() throws Exception {
        QuickLoginTest.logIn();
        Activity connect = connect();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(connect).getNextStartedActivity()) != null);
        assertEquals(BindChangeNetActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(ShadowToast.showedToast("绑定成功"));
    }

    /** A fridge bound to someone else joins the Wi-Fi, but the bind service refuses it: the fail screen opens. */
    @Test
    public void aFridgeBoundToAnotherUserIsRefused() throws Exception {
        QuickLoginTest.logIn();
        String mac = bindFridge();

        QuickLoginTest.logIn("13900001111");
        uSDKDeviceManager.putInConfigMode(uSDKDeviceManager.getSingleInstance().getDevice(mac));
        Activity connect = connect();
        Intent[] fail = new Intent[1];
        waitFor(() -> (fail[0] = shadowOf(connect).getNextStartedActivity()) != null);
        assertEquals(BindingFailActivity.class.getName(), fail[0].getComponent().getClassName());
        Activity failScreen = Robolectric.buildActivity(BindingFailActivity.class, fail[0]).setup().get();
        assertEquals(View.VISIBLE, failScreen.findViewById(R.id.layout_fail_new5).getVisibility());
    }
}
