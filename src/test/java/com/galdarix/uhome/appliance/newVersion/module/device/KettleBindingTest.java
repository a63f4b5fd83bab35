package com.galdarix.uhome.appliance.newVersion.module.device;

import android.app.Activity;

import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.helper.KettleHelper;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.telbevan.telbevan.common.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.KettleStandIn;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Kettle binding (J5) from the add-device grid: the kettle's Wi-Fi configuration over the LAN binds a kettle in configuration mode; else the fail screen. */
@RunWith(RobolectricTestRunner.class)
public class KettleBindingTest extends DeviceTestBase {

    @Test
    public void aKettleInConfigModeJoinsTheWifiAndTheDeviceTabListsIt() throws Exception {
        QuickLoginTest.logIn();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        KettleStandIn.putInConfigMode();
        Activity binding = DeviceBindingTest.configure(main, "养生壶", "K1");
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
            DeviceBindingTest.configure(Robolectric.buildActivity(NewMainActivity.class).setup().get(), "养生壶", "K1");
            assertNotNull(DeviceBindingTest.started(BindingFailActivity.class));
        } finally {
            AppConfig.maxRetryCount = tries;
        }
    }
}
