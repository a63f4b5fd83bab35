package com.galdarix.uhome.appliance.newVersion.module.device;

import com.galdarix.uhome.appliance.UserTaps;
import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.vise.baseble.ViseBle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scale activation (J6): the kitchen scale's model leads to the activation screen, which pairs the scale over Bluetooth. */
@RunWith(RobolectricTestRunner.class)
public class ScaleActivationTest extends DeviceTestBase {

    @After
    public void closeTheModelList() {
        ViseBle.switchOff("W75");
        DeviceModelListDialog.getInstance().dismissDialog();
        ShadowLooper.idleMainLooper();
    }

    /** The device tab, then the scale's type and model on the add-device screen; the activation screen, its bind tapped. */
    private static ActivateDeviceActivity activate(NewMainActivity tab) throws Exception {
        AddDeviceActivity add = DeviceBindingTest.openGrid(tab);
        DeviceBindingTest.pickModel(add, "电子秤", "HYC-01");
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(ActivateDeviceActivity.class.getName(), next.getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ActivateDeviceActivity activation = Robolectric.buildActivity(ActivateDeviceActivity.class, next).setup().get();
        new DeviceBindingTest().forgetTheLastTap();
        UserTaps.tap(activation.findViewById(R.id.btn_bind));
        return activation;
    }

    @Test
    public void aScaleSwitchedOnIsPairedAndJoinsTheDeviceTab() throws Exception {
        QuickLoginTest.logIn();
        NewMainActivity tab = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ViseBle.switchOn("W75");
        ActivateDeviceActivity activation = activate(tab);
        Dialog waiting = ShadowDialog.getLatestDialog();

        waitFor(() -> FridgeControlTest.page(tab, "智慧厨房秤") != null);
        assertNotNull(FridgeControlTest.page(tab, "智慧厨房秤"));
        assertFalse(waiting.isShowing());
        assertTrue(activation.isFinishing());
    }

    /** With the scale switched off nothing answers: the screen keeps waiting and the tab gains no scale. */
    @Test
    public void aScaleSwitchedOffIsNotPaired() throws Exception {
        QuickLoginTest.logIn();
        NewMainActivity tab = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ActivateDeviceActivity activation = activate(tab);
        Dialog waiting = ShadowDialog.getLatestDialog();

        ShadowLooper.idleMainLooper();
        assertTrue(waiting.isShowing());
        assertFalse(activation.isFinishing());
        assertNull(FridgeControlTest.page(tab, "智慧厨房秤"));
    }
}
