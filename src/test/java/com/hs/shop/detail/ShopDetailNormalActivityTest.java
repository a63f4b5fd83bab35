package com.hs.shop.detail;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.hs.shop.index.ShopIndexFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static com.hs.shop.index.ShopIndexFragmentTest.expectToast;
import static com.hs.shop.index.ShopIndexFragmentTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** S2: a goods item of the shop tab opens its page, whose coupons can be taken once and whose goods go to the cart. */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailNormalActivityTest {

    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    /** Taps the apples on the shop tab and opens the page the tap asks for. */
    private static ShopDetailNormalActivity openApples(String phone) throws Exception {
        Activity main = ShopIndexFragmentTest.openShopTab(phone).getActivity();
        UserTaps.tap(withText(main.getWindow().getDecorView(), "烟台红富士苹果 5斤装"));
        Intent next = shadowOf(main).getNextStartedActivity();
        while (!"hs.shop.um.detail".equals(next.getAction())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        ShopDetailNormalActivity page = Robolectric.buildActivity(ShopDetailNormalActivity.class, next).setup().get();
        QuickLoginTest.waitFor(() -> "¥39.90".equals(text(page, R.id.tv_detail_price))
                && page.findViewById(R.id.ll_coupon).getVisibility() == View.VISIBLE);
        return page;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the coupon dialog and returns the button of the 8-yuan coupon. */
    private static TextView couponButton(ShopDetailNormalActivity page) {
        UserTaps.tap(page.findViewById(R.id.ll_coupon));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rl_list);
        ShadowLooper.idleMainLooper();
        assertNotNull(withText(list, "满60.0元可用"));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), "¥8") != null) {
                return list.getChildAt(i).findViewById(R.id.tv_pop_coupon_use);
            }
        }
        return null;
    }

    @Test
    public void theGoodsPageShowsTheGoodsGivesACouponAndAddsToTheCart() throws Exception {
        ShopDetailNormalActivity page = openApples("13900000031");
        assertEquals("烟台红富士苹果 5斤装", text(page, R.id.tv_detail_name));

        UserTaps.tap(couponButton(page));
        expectToast("领取成功");

        UserTaps.tap(page.findViewById(R.id.tv_add_car));
        expectToast("加入购物车成功");
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_red_point).getVisibility());
    }

    @Test
    public void goodsWithAnExpertsArticleShowTheExpertAndTheirRecommendations() throws Exception {
        Activity main = ShopIndexFragmentTest.openShopTab("13900000036").getActivity();
        UserTaps.tap(withText(main.findViewById(R.id.shop_index_tablayout), "粮油调味"));
        QuickLoginTest.waitFor(() -> withText(main.getWindow().getDecorView(), "东北五常大米 5kg") != null);
        UserTaps.tap(withText(main.getWindow().getDecorView(), "东北五常大米 5kg"));
        Intent next = shadowOf(main).getNextStartedActivity();
        while (!"hs.shop.um.detail".equals(next.getAction())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        ShopDetailNormalActivity page = Robolectric.buildActivity(ShopDetailNormalActivity.class, next).setup().get();
        TextView expert = page.findViewById(R.id.tv_detail_identity);
        QuickLoginTest.waitFor(() -> expert.length() > 0);
        UserTaps.reach(expert);
        assertEquals("王师傅", expert.getText().toString());
        UserTaps.reach(page.findViewById(R.id.tv_introduce));
        assertEquals("二十年家常菜厨师", text(page, R.id.tv_introduce));

        // 达人推荐 shows the expert's article and the other expert's goods
        UserTaps.tap(page.findViewById(R.id.ll_recommend_main));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_include_recommend).getVisibility());
        RecyclerView related = page.findViewById(R.id.rv_recommend);
        View oil = withText(related, "压榨花生油 5L");
        while (oil.getParent() != related) {
            oil = (View) oil.getParent();
        }
        TextView name = oil.findViewById(R.id.tv_item_name);
        UserTaps.reach(name);
        assertEquals("李老师", name.getText().toString());
    }

    @Test
    public void aTakenCouponIsMarkedAndRefusedAgainAndUnknownGoodsShowTheShopsAnswer() throws Exception {
        ShopDetailNormalActivity page = openApples("13900000032");
        UserTaps.tap(couponButton(page));
        expectToast("领取成功");

        ShopDetailNormalActivity again = Robolectric.buildActivity(ShopDetailNormalActivity.class,
                page.getIntent()).setup().get();
        QuickLoginTest.waitFor(() -> again.findViewById(R.id.ll_coupon).getVisibility() == View.VISIBLE);
        TextView taken = couponButton(again);
        assertEquals("已领取", taken.getText().toString());
        UserTaps.tap(taken);
        expectToast("该兑换码已兑换");

        Intent unknown = new Intent(page.getIntent()).putExtra("skuId", "99999");
        Robolectric.buildActivity(ShopDetailNormalActivity.class, unknown).setup();
        expectToast("商品不存在");
    }
}
