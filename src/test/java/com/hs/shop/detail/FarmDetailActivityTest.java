package com.hs.shop.detail;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.hs.shop.commoditylist.ShopFarmFragmen;
import com.hs.shop.index.ShopIndexFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static com.hs.shop.index.ShopIndexFragmentTest.expectToast;
import static com.hs.shop.index.ShopIndexFragmentTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** S4: a farm of the shop tab opens its page, which lists the farm's goods and adds them to the cart. */
@RunWith(RobolectricTestRunner.class)
public class FarmDetailActivityTest {

    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    private static RecyclerView goods(FarmDetailActivity page) {
        ShadowLooper.idleMainLooper();
        return page.findViewById(R.id.rcy_content);
    }

    private static View row(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (withText(rows.getChildAt(i), text) != null) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    private static void addToCart(RecyclerView rows, String title) {
        UserTaps.tap(row(rows, title).findViewById(R.id.commodity_img_shoping_cart));
    }

    @Test
    public void aFarmListsItsGoodsWhichGoToTheCart() throws Exception {
        Activity main = ShopIndexFragmentTest.openShopTab("13900000035").getActivity();
        RecyclerView farms = ShopIndexFragmentTest.openPage(main, 4, ShopFarmFragmen.class);
        UserTaps.tap(row(farms, "[崂山有机农场]"));
        Intent next = shadowOf(main).getNextStartedActivity();
        while (!"hs.shop.good.farm.detail".equals(next.getAction())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        FarmDetailActivity page = Robolectric.buildActivity(FarmDetailActivity.class, next).setup().get();
        QuickLoginTest.waitFor(() -> page.<RecyclerView>findViewById(R.id.rcy_content).getAdapter() != null);
        RecyclerView rows = goods(page);
        assertNotNull(withText(rows, "有机西兰花 500g"));
        assertNotNull(withText(rows, "山东大葱 1kg"));

        addToCart(rows, "有机西兰花 500g");
        expectToast("加入购物车成功");
    }

    @Test
    public void withoutASignedInUserTheCartAsksForTheLogin() throws Exception {
        FarmDetailActivity page = Robolectric.buildActivity(FarmDetailActivity.class, new Intent("hs.shop.good.farm.detail")
                .putExtra("categoryId", 5L).putExtra("mid", 1002L).putExtra("wid", 58L)).setup().get();
        QuickLoginTest.waitFor(() -> page.<RecyclerView>findViewById(R.id.rcy_content).getAdapter() != null);
        addToCart(goods(page), "山东大葱 1kg");
        assertEquals("com.hs.before.login", shadowOf(page).getNextStartedActivity().getAction());
    }
}
