package com.smart.haier.zhenwei.order;

import com.galdarix.uhome.appliance.UserTaps;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.activity.main.AdvertisementActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.hs.personal.PersonalPagesTest;
import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.coupon.CouponsActivity;
import com.smart.haier.zhenwei.new_.ui.activity.ConfirmOrderActivity;
import com.smart.haier.zhenwei.ui.activity.AddressListActivity;
import com.smart.haier.zhenwei.ui.activity.MallAddressBookTest;
import com.smart.haier.zhenwei.ui.activity.ShoppingCartActivity;
import com.smart.haier.zhenwei.ui.body.ZhenWeiUserInfoConstant;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import static com.hs.shop.index.ShopIndexFragmentTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The grocery mall's orders: placed from the confirm screen, listed, their details show where they go and what to do next. */
@RunWith(RobolectricTestRunner.class)
public class MallOrdersTest {

    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    /** Calls the mall service as the mall's own client does (the BJ envelope with the signed-in user). */
    public static JSONObject call(String method, JSONObject data) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://ecommerce.shop.example/v1/" + method).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        JSONObject body = new JSONObject().put("data", data).put("verify_info", new JSONObject()
                .put("app", new JSONObject().put("userId", ZhenWeiUserInfoConstant.getNew_userid())));
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
    }

    /** The screens show an answer after a short delay: the looper's clock moves on while waiting. */
    private static View view(android.app.Activity a, String text) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return withText(a.getWindow().getDecorView(), text);
    }

    /** A goods link opens the goods page from the splash (the browser's step); the goods' page, once shown. */
    public static com.smart.haier.zhenwei.ui.activity.ShopDetailsActivity openGoods(String skuId) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xinxiaochu://goods?skuid=" + skuId));
        android.app.Activity splash = Robolectric.buildActivity(AdvertisementActivity.class, link).setup().get();
        UserTaps.tap(splash.findViewById(com.galdarix.uhome.appliance.R.id.buttonjump));
        com.smart.haier.zhenwei.ui.activity.ShopDetailsActivity goods =
                next(com.smart.haier.zhenwei.ui.activity.ShopDetailsActivity.class);
        QuickLoginTest.waitFor(() -> ((TextView) goods.findViewById(R.id.text_shop_title)).length() > 0);
        return goods;
    }

    /** Taps + or - on the goods page and waits until it shows this count. */
    private static void tapCount(android.app.Activity goods, int button, String count) throws Exception {
        Thread.sleep(150); // the buttons take one tap in 100 ms
        UserTaps.tap(goods.findViewById(button));
        TextView num = goods.findViewById(R.id.tv_num);
        QuickLoginTest.waitFor(() -> count.equals(num.getText().toString()));
        assertEquals(count, num.getText().toString());
    }

    /**
     * The user's order of two bunches of bananas: counted on the goods page, bought from the cart, sent to a new
     * address made on the confirm screen (its place found by the place search) and submitted by Alipay (the cashier
     * leaves it unpaid) or by the balance; with a coupon, the user redeems the code XC5 (5 yuan off any order) on the
     * confirm screen's coupons and applies it. The pay result screen that follows.
     */
    public static PayResultActivity placeOrder(String phone, boolean byBalance) throws Exception {
        return placeOrder(phone, byBalance, false);
    }

    public static PayResultActivity placeOrder(String phone, boolean byBalance, boolean withCoupon) throws Exception {
        QuickLoginTest.logIn(phone);
        com.smart.haier.zhenwei.ui.activity.ShopDetailsActivity goods = openGoods("20002");
        tapCount(goods, R.id.tv_add, "1");
        tapCount(goods, R.id.tv_add, "2");
        tapCount(goods, R.id.tv_add, "3");
        tapCount(goods, R.id.tv_delete, "2");
        UserTaps.tap(goods.findViewById(R.id.img_shopping_cart));
        ShoppingCartActivity cart = next(ShoppingCartActivity.class);
        QuickLoginTest.waitFor(() -> view(cart, "海南香蕉 3斤装") != null);
        assertEquals("￥ 39.80", ((TextView) cart.findViewById(R.id.tv_money)).getText().toString());
        UserTaps.tap(cart.findViewById(R.id.tv_buy));
        ConfirmOrderActivity confirm = next(ConfirmOrderActivity.class);
        TextView pay = confirm.findViewById(R.id.tv_pay_money);
        QuickLoginTest.waitFor(() -> pay.length() > 0);
        assertEquals("￥ 39.80", pay.getText().toString());
        if (withCoupon) {
            TextView coupons = confirm.findViewById(R.id.tv_coupons_num);
            UserTaps.reach(coupons);
            assertEquals("没有可用优惠券", coupons.getText().toString());
            UserTaps.tap(confirm.findViewById(R.id.rl_coupons));
            CouponsActivity pick = next(CouponsActivity.class);
            com.smart.haier.zhenwei.coupon.MallCouponsTest.redeem(pick, "XC5", "成功");
            QuickLoginTest.waitFor(() -> view(pick, "无门槛") != null
                    && UserTaps.unreachable(pick.findViewById(R.id.text_face_value)) == null);
            View card = pick.findViewById(R.id.text_face_value);
            while (!(card.getParent() instanceof RecyclerView)) {
                card = (View) card.getParent();
            }
            UserTaps.tap(card);
            QuickLoginTest.waitFor(() -> "无门槛券 5".equals(coupons.getText().toString()));
            UserTaps.reach(coupons);
            assertEquals("无门槛券 5", coupons.getText().toString());
        }

        UserTaps.tap(confirm.findViewById(R.id.rl_post));
        ActivityController<AddressListActivity> book = Robolectric.buildActivity(AddressListActivity.class,
                nextIntent(AddressListActivity.class)).setup();
        MallAddressBookTest.addFromForm(book.get(), "王芳", "13900000012", "望京", "1号楼101");
        book.pause().stop().start().resume();
        QuickLoginTest.waitFor(() -> view(book.get(), "王芳") != null);
        UserTaps.tap(((View) view(book.get(), "王芳").getParent()).findViewById(R.id.rl_container));
        QuickLoginTest.waitFor(() -> ((TextView) confirm.findViewById(R.id.tv_user_address)).length() > 0);
        assertEquals("北京市朝阳区望京花园1号楼101",
                ((TextView) confirm.findViewById(R.id.tv_user_address)).getText().toString());

        if (byBalance) {
            UserTaps.tap(confirm.findViewById(R.id.tv_pay_balance));
        }
        Thread.sleep(1100); // the button takes one tap a second
        UserTaps.tap(confirm.findViewById(R.id.tv_commit));
        PayResultActivity result = next(PayResultActivity.class);
        assertEquals(byBalance ? "支付成功" : "支付失败",
                ((TextView) result.findViewById(R.id.text_result)).getText().toString());
        return result;
    }

    /** Placed by Alipay, so unpaid. */
    public static PayResultActivity placeOrder(String phone) throws Exception {
        return placeOrder(phone, false);
    }

    /** The order list that the pay result's button opens, once it lists the order. */
    private static OrderListActivity orders(PayResultActivity result) throws Exception {
        Thread.sleep(1100); // the button takes one tap a second
        UserTaps.tap(result.findViewById(R.id.text_btn));
        OrderListActivity list = next(OrderListActivity.class);
        QuickLoginTest.waitFor(() -> view(list, "海南香蕉 3斤装") != null);
        return list;
    }

    /** The intent of the next screen of the given type that the app has started. */
    private static Intent nextIntent(Class<?> type) throws Exception {
        Intent[] found = new Intent[1];
        QuickLoginTest.waitFor(() -> {
            for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
                 i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        assertNotNull(type.getSimpleName(), found[0]);
        return found[0];
    }

    /** The view of the details' rows with this id, once the user has scrolled down to the order's buttons and it is shown. */
    private static View shown(OrderDetailsActivity detail, int id) throws Exception {
        QuickLoginTest.waitFor(() -> {
            RecyclerView rows = detail.findViewById(R.id.recycler_view);
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            ShadowLooper.idleMainLooper();
            return detail.findViewById(id).getVisibility() == View.VISIBLE;
        });
        assertEquals(View.VISIBLE, detail.findViewById(id).getVisibility());
        return detail.findViewById(id);
    }

    /** The next screen of the given type that the app has started. */
    public static <T extends android.app.Activity> T next(Class<T> type) throws Exception {
        return Robolectric.buildActivity(type, nextIntent(type)).setup().get();
    }

    @Test
    public void aListedOrderIsNotPaidByAnEmptyBalanceNorByTheAlipayCashier() throws Exception {
        OrderListActivity list = orders(placeOrder("13900000014"));
        assertNotNull(view(list, "待付款"));
        UserTaps.tap(list.findViewById(R.id.btn_pay));
        OrderPaySelectedActivity select = next(OrderPaySelectedActivity.class);
        QuickLoginTest.waitFor(() -> view(select, "余额支付 0.00") != null);
        UserTaps.tap(select.findViewById(R.id.text_balance));
        PayResultActivity result = next(PayResultActivity.class);
        assertEquals("支付失败,余额不足", ((TextView) result.findViewById(R.id.text_result)).getText().toString());

        OrderPaySelectedActivity again = Robolectric.buildActivity(OrderPaySelectedActivity.class,
                select.getIntent()).setup().get();
        UserTaps.tap(again.findViewById(R.id.text_alipay));
        PayResultActivity cashier = next(PayResultActivity.class);
        assertEquals("支付失败", ((TextView) cashier.findViewById(R.id.text_result)).getText().toString());
        OrderListActivity after = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        QuickLoginTest.waitFor(() -> view(after, "待付款") != null);
        assertNotNull(view(after, "待付款"));
    }

    @Test
    public void aPlacedOrderIsListedUnpaidAndItsDetailsShowTheAddressAndPay() throws Exception {
        OrderListActivity list = orders(placeOrder("13900000012"));
        assertNotNull(view(list, "待付款"));

        UserTaps.tap(list.findViewById(R.id.check_order));
        OrderDetailsActivity detail = next(OrderDetailsActivity.class);
        QuickLoginTest.waitFor(() -> view(detail, "王芳") != null);
        assertNotNull(view(detail, "北京市北京市朝阳区望京花园1号楼101"));
        assertNotNull(view(detail, "海南香蕉 3斤装"));
        UserTaps.tap(shown(detail, R.id.btn_pay));
        OrderPaySelectedActivity select = next(OrderPaySelectedActivity.class);
        assertEquals(((TextView) detail.findViewById(R.id.text_oid)).getText().toString(),
                select.getIntent().getStringExtra("oid"));
        assertEquals(39.8, select.getIntent().getDoubleExtra("price", 0), 0.001);
    }

    @Test
    public void aCouponAppliedOnTheConfirmScreenIsShownThereAndOnTheOrdersDetails() throws Exception {
        OrderListActivity list = orders(placeOrder("13900000046", false, true));
        UserTaps.tap(list.findViewById(R.id.check_order));
        OrderDetailsActivity detail = next(OrderDetailsActivity.class);
        QuickLoginTest.waitFor(() -> view(detail, "王芳") != null);
        TextView coupon = detail.findViewById(R.id.text_coupon_price);
        UserTaps.reach(coupon);
        assertEquals("—￥ 5.00", coupon.getText().toString());
    }

    @Test
    public void withNoOrdersTheListIsEmptyAndAnUnknownOrderShowsNoDetails() throws Exception {
        QuickLoginTest.logIn("13900000013");
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        QuickLoginTest.waitFor(() -> view(list, "暂无数据") != null);
        assertNotNull(view(list, "暂无数据"));

        OrderDetailsActivity detail = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("oid", "999")).setup().get();
        QuickLoginTest.waitFor(() -> view(detail, "暂无数据") != null);
        assertNotNull(view(detail, "暂无数据"));
    }

    @Test
    public void anOrderPaidFromTheBalanceIsShippedItsDetailsShowTheCarrierAndItsReceiptIsConfirmed() throws Exception {
        PersonalPagesTest.topUp("13900000039", "8800123456785678");
        PayResultActivity paid = placeOrder("13900000039", true);
        standin.ShopService.ship(ZhenWeiUserInfoConstant.getNew_userid());

        OrderListActivity list = orders(paid);
        QuickLoginTest.waitFor(() -> view(list, "待收货") != null);
        View button = list.findViewById(R.id.check_shipping);
        assertEquals(View.VISIBLE, button.getVisibility());
        UserTaps.tap(list.findViewById(R.id.check_order));
        OrderDetailsActivity detail = next(OrderDetailsActivity.class);
        QuickLoginTest.waitFor(() -> view(detail, "小厨优选配送已发出，送往北京市朝阳区望京花园") != null);
        assertNotNull(view(detail, "小厨优选配送已发出，送往北京市朝阳区望京花园"));
        View track = shown(detail, R.id.check_shipping);
        String order = ((TextView) detail.findViewById(R.id.text_oid)).getText().toString();
        UserTaps.tap(track);
        com.smart.haier.zhenwei.ui.activity.Logistics.SeeLogisticsActivity logistics =
                next(com.smart.haier.zhenwei.ui.activity.Logistics.SeeLogisticsActivity.class);
        assertEquals("小厨优选配送", ((TextView) logistics.findViewById(R.id.delivery_commpany)).getText().toString());
        assertEquals("XC" + order, ((TextView) logistics.findViewById(R.id.delivery_num)).getText().toString());

        // back on the details, the user confirms receipt: the order is done
        View confirm = shown(detail, R.id.confirm_order);
        Thread.sleep(1100); // the button takes one tap a second
        UserTaps.tap(confirm);
        QuickLoginTest.waitFor(() -> confirm.getVisibility() == View.GONE);
        assertEquals("您已确认收货", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        OrderListActivity after = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        QuickLoginTest.waitFor(() -> view(after, "已完成") != null);
        assertNotNull(view(after, "已完成"));
    }
}
