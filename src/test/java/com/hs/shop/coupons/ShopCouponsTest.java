package com.hs.shop.coupons;

import com.galdarix.uhome.appliance.UserTaps;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Coupons by redeem code, and the balance topped up by a shopping card; each code and card serves once. */
@RunWith(RobolectricTestRunner.class)
public class ShopCouponsTest {

    /** The app's preference singletons of this test are not left to the next test class. */
    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }


    private static void enter(View page, int field, int button, String text, String answer) throws Exception {
        ((EditText) page.findViewById(field)).setText(text);
        UserTaps.tap(page.findViewById(button));
        QuickLoginTest.waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(answer, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRedeemCodeAddsItsCouponOnce() throws Exception {
        QuickLoginTest.logIn("13900000004");
        ShopCouponListActivity coupons = Robolectric.buildActivity(ShopCouponListActivity.class,
                new Intent("hs.shop.coupon")).setup().get();
        View page = coupons.getWindow().getDecorView();
        enter(page, R.id.et_exchange, R.id.tv_exchange, "", "请输入兑换码!");
        enter(page, R.id.et_exchange, R.id.tv_exchange, "NOSUCHCODE", "兑换码无效");
        enter(page, R.id.et_exchange, R.id.tv_exchange, "XC10", "兑换成功!");
        QuickLoginTest.waitFor(() -> coupons.getAdapter().getItemCount() == 1);
        assertEquals("10", coupons.getAdapter().getAll().get(0).getAmount());
        assertEquals(1, coupons.getAdapter().getAll().get(0).getStatus());
        enter(page, R.id.et_exchange, R.id.tv_exchange, "XC10", "该兑换码已兑换");
    }

    @Test
    public void aShoppingCardTopsUpTheBalanceOnce() throws Exception {
        QuickLoginTest.logIn("13900000004");
        ShopRechargeActivity recharge = Robolectric.buildActivity(ShopRechargeActivity.class,
                new Intent("hs.shop.recharge")).setup().get();
        View page = recharge.getWindow().getDecorView();
        ((EditText) page.findViewById(R.id.et_recharge)).setText("8800123456785678");
        UserTaps.tap(page.findViewById(R.id.tv_recharge));
        QuickLoginTest.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_recharge_msg) != null);
        assertEquals("50.00元已成功充值到账户余额!",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_recharge_msg)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        enter(page, R.id.et_recharge, R.id.tv_recharge, "8800123456785678", "卡密无效或已使用");
    }
}
