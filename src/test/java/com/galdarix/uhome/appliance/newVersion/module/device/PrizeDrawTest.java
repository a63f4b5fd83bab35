package com.galdarix.uhome.appliance.newVersion.module.device;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Dialog;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/** V4: binding a device on the device tab gives one prize draw, which wins a shop coupon; a second draw is refused. */
@RunWith(RobolectricTestRunner.class)
public class PrizeDrawTest extends DeviceTestBase {

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aBoundDeviceGivesOneDrawThatWinsACoupon() throws Exception {
        QuickLoginTest.logIn("13900000045");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.control));
        ShadowLooper.idleMainLooper();
        DeviceBindingTest.bindFridge();
        QuickLoginTest.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_cjjh) != null);
        Dialog draw = ShadowDialog.getLatestDialog();
        assertEquals("1", text(draw, R.id.dialog_tv_cjjh));

        UserTaps.tap(draw.findViewById(R.id.dialog_btn_ljcj));
        QuickLoginTest.waitFor(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return "满50减10元优惠券".equals(text(draw, R.id.dialog_prize_result));
        });
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals("满50减10元优惠券", text(draw, R.id.dialog_prize_result));
        assertEquals("请在\"个人中心-优惠券\"中查看", text(draw, R.id.dialog_prize_resultDetails));

        UserTaps.tap(draw.findViewById(R.id.dialog_btn_ljcj));
        assertEquals("您已没有抽奖次数", ShadowToast.getTextOfLatestToast());
    }
}
