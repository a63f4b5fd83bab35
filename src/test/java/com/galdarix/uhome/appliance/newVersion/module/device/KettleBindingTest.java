package com.galdarix.uhome.appliance.newVersion.module.device;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.helper.KettleHelper;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.telbevan.telbevan.common.AppConfig;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.KettleStandIn;
import standin.StandInServer;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Kettle binding (J5): the kettle's Wi-Fi configuration over the LAN binds a kettle in configuration mode; else the fail screen. */
@RunWith(RobolectricTestRunner.class)
public class KettleBindingTest {

    /** The screens of this test no longer hear the app's event buses in the next test. */
    @After
    public void forgetThisTest() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** The kettle's configuration screen as the connect screen opens it for the kettle model the user picked. */
    private static Activity configure() {
        DeviceModelData model = new DeviceModelData(1, "K1", "", "", "养生壶", KettleStandIn.TYPE_ID, "", "", "", "", null, "", false);
        Intent intent = DeviceHelper.getDeviceIntent(RuntimeEnvironment.getApplication(), "100")
                .putExtra("type", "100").putExtra("data", model).putExtra("ssid", "\"home-wifi\"").putExtra("psw", "12345678");
        return Robolectric.buildActivity(BindingKettleActivity.class, intent).setup().get();
    }

    @Test
    public void aKettleInConfigModeJoinsTheWifiAndTheDeviceTabListsIt() throws Exception {
        QuickLoginTest.logIn();
        // the phone is on the Wi-Fi it hands to the kettle
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        main.findViewById(R.id.control).performClick();
        ShadowLooper.idleMainLooper();

        KettleStandIn.putInConfigMode();
        Activity binding = configure();
        waitFor(binding::isFinishing);
        assertEquals("home-wifi", KettleStandIn.kettle().wifiSsid);
        assertEquals("12345678", KettleStandIn.kettle().wifiPassword);
        DeviceBean kettle = DeviceDaoUtils.getKettleDeviceInfo(UserLoginConstant.getRealName());
        assertEquals(KettleStandIn.DEVICE_ID, kettle.getDeviceId());
        waitFor(() -> FridgeControlTest.page(main, kettle.getName()) != null);
        assertNotNull(FridgeControlTest.page(main, kettle.getName()));

        // the LAN probe finds it and the app reads its status over the direct socket
        waitFor(() -> KettleHelper.getInstance().createLocalSocket && KettleHelper.getInstance().getKettleStatusBean() != null);
        assertTrue(KettleHelper.getInstance().createLocalSocket);
        assertEquals(6, KettleHelper.getInstance().getKettleStatusBean().getKettleStatus());
    }

    /** No kettle takes the configuration: when the SDK's tries are used up (cut short here), the fail screen opens. */
    @Test
    public void aKettleNotInConfigModeGivesTheFailScreen() throws Exception {
        QuickLoginTest.logIn();
        long tries = AppConfig.maxRetryCount;
        AppConfig.maxRetryCount = 1;
        try {
            Activity binding = configure();
            Intent[] fail = new Intent[1];
            waitFor(() -> (fail[0] = shadowOf(binding).getNextStartedActivity()) != null);
            assertEquals(BindingFailActivity.class.getName(), fail[0].getComponent().getClassName());
        } finally {
            AppConfig.maxRetryCount = tries;
        }
    }
}
