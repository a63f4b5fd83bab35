package com.galdarix.uhome.appliance.newVersion.module.device;

import com.galdarix.uhome.appliance.UserTaps;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.activity.mine.CaptureActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.AnimationActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QR pairing guides (J7): a fridge paired by its screen's QR code plays the timed guide, which ends in the scanner. */
@RunWith(RobolectricTestRunner.class)
public class QrGuideTest extends DeviceTestBase {

    @After
    public void closeTheModelList() {
        DeviceModelListDialog.getInstance().dismissDialog();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aScreenQrFridgePlaysItsGuideThenOpensTheScanner() throws Exception {
        QuickLoginTest.logIn();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        AddDeviceActivity add = DeviceBindingTest.openGrid(main);
        DeviceBindingTest.pickModel(add, "冰箱", "BCD-251WDGW");
        Intent guide = shadowOf(add).getNextStartedActivity();
        assertEquals(AnimationActivity.class.getName(), guide.getComponent().getClassName());

        AnimationActivity steps = Robolectric.buildActivity(AnimationActivity.class, guide).setup().get();
        View scan = steps.findViewById(R.id.iv_sure_scan);
        assertEquals(View.INVISIBLE, scan.getVisibility());
        for (int i = 0; i < 150 && scan.getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("三 扫描冰箱屏幕二维码进行绑定", ((TextView) steps.findViewById(R.id.tv_text)).getText().toString());
        assertEquals(View.VISIBLE, scan.getVisibility());

        UserTaps.tap(scan);
        ShadowActivity.IntentForResult scanner = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scanner.intent.getComponent().getClassName());
        assertEquals(1001, scanner.requestCode);
        assertTrue(scanner.intent.getBooleanExtra("show", false));
        assertTrue(steps.isFinishing());
    }
}
