package com.smart.haier.zhenwei.ui.activity;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.galdarix.uhome.activity.main.AdvertisementActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.smart.haier.zhenwei.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;

import static com.hs.shop.index.ShopIndexFragmentTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The grocery mall: a product link opens the product from the shop, it goes into the cart, the cart shows it. */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailsActivityTest {

    /** The app's preference singletons of this test are not left to the next test class. */
    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }


    @Test
    public void aProductLinkShowsTheProductAndItGoesIntoTheCart() throws Exception {
        QuickLoginTest.logIn("13900000005");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xinxiaochu://goods?skuid=20004"));
        Activity splash = Robolectric.buildActivity(AdvertisementActivity.class, link).setup().get();
        UserTaps.tap(splash.findViewById(com.galdarix.uhome.appliance.R.id.buttonjump));
        ShopDetailsActivity product = Robolectric.buildActivity(ShopDetailsActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        TextView title = product.findViewById(R.id.text_shop_title);
        QuickLoginTest.waitFor(() -> title.length() > 0);
        assertEquals("有机西兰花 500g", title.getText().toString());
        assertEquals("￥9.9", ((TextView) product.findViewById(R.id.tv_price)).getText().toString());

        UserTaps.tap(product.findViewById(R.id.btn_addto_cart));
        QuickLoginTest.waitFor(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());

        UserTaps.tap(product.findViewById(R.id.img_shopping_cart));
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class,
                shadowOf(product).getNextStartedActivity()).setup().get();
        QuickLoginTest.waitFor(() -> withText(cart.getWindow().getDecorView(), "有机西兰花 500g") != null);
        assertNotNull(withText(cart.getWindow().getDecorView(), "有机西兰花 500g"));
        assertEquals("￥ 9.90", ((TextView) cart.findViewById(R.id.tv_money)).getText().toString());

        // buying confirms the cart's goods as an order
        UserTaps.tap(cart.findViewById(R.id.tv_buy));
        Intent[] started = new Intent[1];
        String confirmClass = com.smart.haier.zhenwei.new_.ui.activity.ConfirmOrderActivity.class.getName();
        QuickLoginTest.waitFor(() -> {
            for (Intent i = shadowOf(cart).getNextStartedActivity(); i != null; i = shadowOf(cart).getNextStartedActivity()) {
                if (i.getComponent() != null && confirmClass.equals(i.getComponent().getClassName())) {
                    started[0] = i;
                }
            }
            return started[0] != null;
        });
        com.smart.haier.zhenwei.new_.ui.activity.ConfirmOrderActivity confirm = Robolectric.buildActivity(
                com.smart.haier.zhenwei.new_.ui.activity.ConfirmOrderActivity.class, started[0]).setup().get();
        TextView pay = confirm.findViewById(R.id.tv_pay_money);
        QuickLoginTest.waitFor(() -> pay.length() > 0);
        assertEquals("￥ 9.90", pay.getText().toString());
    }

    @Test
    public void goodsPutInTheCartBeforeLoggingInGoInOnce() throws Exception {
        StandInServer.start();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xinxiaochu://goods?skuid=20004"));
        Activity splash = Robolectric.buildActivity(AdvertisementActivity.class, link).setup().get();
        UserTaps.tap(splash.findViewById(com.galdarix.uhome.appliance.R.id.buttonjump));
        ShopDetailsActivity product = Robolectric.buildActivity(ShopDetailsActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        TextView title = product.findViewById(R.id.text_shop_title);
        QuickLoginTest.waitFor(() -> title.length() > 0);
        UserTaps.tap(product.findViewById(R.id.btn_addto_cart));
        QuickLoginTest.waitFor(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));

        // logged in, the cart sends the goods kept on the phone to the user's cart once
        QuickLoginTest.logIn("13900000015");
        UserTaps.tap(product.findViewById(R.id.img_shopping_cart));
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class,
                shadowOf(product).getNextStartedActivity()).setup().get();
        TextView money = cart.findViewById(R.id.tv_money);
        QuickLoginTest.waitFor(() -> "￥ 19.80".equals(money.getText().toString()));
        assertEquals("￥ 9.90", money.getText().toString());
    }

    @Test
    public void aProductOpenedAgainShowsTheCountAlreadyInTheCart() throws Exception {
        QuickLoginTest.logIn("13900000017");
        ShopDetailsActivity product = com.smart.haier.zhenwei.order.MallOrdersTest.openGoods("20004");
        UserTaps.tap(product.findViewById(R.id.tv_add));
        TextView num = product.findViewById(R.id.tv_num);
        QuickLoginTest.waitFor(() -> "1".equals(num.getText().toString()));
        assertEquals("1", num.getText().toString());

        TextView again = com.smart.haier.zhenwei.order.MallOrdersTest.openGoods("20004").findViewById(R.id.tv_num);
        UserTaps.reach(again);
        assertEquals("1", again.getText().toString());
    }
}
