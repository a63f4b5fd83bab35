package com.smart.haier.zhenwei.coupon;

import com.galdarix.uhome.appliance.UserTaps;
import android.widget.EditText;

import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.smart.haier.zhenwei.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The grocery mall's coupons: a code is redeemed once; a used or wrong code is refused. */
@RunWith(RobolectricTestRunner.class)
public class MallCouponsTest {

    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    public static void redeem(CouponsActivity coupons, String code, String answer) throws Exception {
        ShadowToast.reset();
        Thread.sleep(1100); // the button takes one tap a second
        ((EditText) coupons.findViewById(R.id.edit_exchange)).setText(code);
        UserTaps.tap(coupons.findViewById(R.id.text_exchange));
        QuickLoginTest.waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(answer, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCodeIsRedeemedOnceAndAWrongCodeIsRefused() throws Exception {
        QuickLoginTest.logIn("13900000015");
        CouponsActivity coupons = Robolectric.buildActivity(CouponsActivity.class).setup().get();
        redeem(coupons, "XC10", "成功");

        redeem(coupons, "XC10", "该兑换码已兑换");
        redeem(coupons, "NOPE", "兑换码无效");
    }

    @Test
    public void aRedeemedCouponIsListedWithItsFaceValue() throws Exception {
        QuickLoginTest.logIn("13900000038");
        redeem(Robolectric.buildActivity(CouponsActivity.class).setup().get(), "XC10", "成功");

        CouponsActivity list = Robolectric.buildActivity(CouponsActivity.class).setup().get();
        android.view.View root = list.getWindow().getDecorView();
        QuickLoginTest.waitFor(() -> com.hs.shop.index.ShopIndexFragmentTest.withText(root, "满50元可用") != null);
        android.widget.TextView value = root.findViewById(R.id.text_face_value);
        assertEquals("￥ 10", value.getText().toString());
    }
}
