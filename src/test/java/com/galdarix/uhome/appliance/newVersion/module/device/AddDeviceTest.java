package com.galdarix.uhome.appliance.newVersion.module.device;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.GridView;
import android.widget.ListView;

import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.StandInServer;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Adding a device: the fridge type lists the service's fridge models; a Wi-Fi model leads to the Wi-Fi step. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Before
    @After
    public void forgetTheLastTap() throws Exception {
        new DeviceBindingTest().forgetTheLastTap();
    }

    /** The model list is one dialog kept by a singleton: it is closed while its test's screen is still there. */
    @After
    public void closeTheModelList() {
        DeviceModelListDialog.getInstance().dismissDialog();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the fridge type, then (once the service's models are listed) the first model. */
    private static ListView pickFirstFridgeModel(AddDeviceActivity add, boolean onWifi) throws Exception {
        GridView types = add.findViewById(R.id.gv);
        types.getAdapter().getView(0, null, types).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.bind_list);
        waitFor(() -> list.getAdapter().getCount() > 0);
        if (onWifi) {
            ConnectivityManager network = add.getSystemService(ConnectivityManager.class);
            NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            shadowOf(network).setActiveNetworkInfo(wifi);
            shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        }
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        return list;
    }

    @Test
    public void aFridgeModelLeadsToTheWifiStep() throws Exception {
        QuickLoginTest.logIn();
        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        ListView list = pickFirstFridgeModel(add, true);
        assertEquals(3, list.getAdapter().getCount());
        Intent wifiStep = shadowOf(add).getNextStartedActivity();
        assertEquals(BindingOneStepActivity.class.getName(), wifiStep.getComponent().getClassName());
        assertEquals(DeviceBindingTest.FRIDGE_TYPE_ID, ((DeviceModelData) wifiStep.getSerializableExtra("data")).getTypeId());
    }

    /** Off Wi-Fi, a Wi-Fi model asks the user to turn Wi-Fi on instead. */
    @Test
    public void offWifiTheUserIsAskedToTurnItOn() throws Exception {
        QuickLoginTest.logIn();
        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        pickFirstFridgeModel(add, false);
        assertNull(shadowOf(add).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
    }
}
