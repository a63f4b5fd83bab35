package com.smart.haier.zhenwei.ui.activity;

import com.galdarix.uhome.appliance.UserTaps;
import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device tab asks for the location permission with its reason; a refusal shows the reason, a grant closes. */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagerActivityTest {

    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    private static PermissionManagerActivity askedByTheDeviceTab() {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(com.galdarix.uhome.appliance.R.id.control));
        ShadowLooper.idleMainLooper();
        Intent asked = null;
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(PermissionManagerActivity.class.getName())) {
                asked = i;
            }
        }
        assertNotNull(asked);
        return Robolectric.buildActivity(PermissionManagerActivity.class, asked).setup().get();
    }

    @Test
    public void aRefusalShowsTheReasonAndAGrantCloses() {
        PermissionManagerActivity refused = askedByTheDeviceTab();
        refused.onRequestPermissionsResult(0x101, LOCATION,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog reason = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(reason);
        String message = ((TextView) reason.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains("匹配离您最近的配送仓库"));

        PermissionManagerActivity granted = askedByTheDeviceTab();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        granted.onRequestPermissionsResult(0x101, LOCATION,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(granted.isFinishing());
    }
}
