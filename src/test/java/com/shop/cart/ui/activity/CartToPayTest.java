package com.shop.cart.ui.activity;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.hs.shop.commoditylist.ShopXxcGoodsFragment;
import com.hs.shop.index.ShopIndexFragmentTest;
import com.hs.shop.order.OrderDetailActivity;
import com.hs.shop.order.OrderListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.hs.shop.index.ShopIndexFragmentTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the shop tab: add to the cart, confirm with a new address, pay by Alipay (the stand-in leaves it unpaid); the
 * unpaid order is listed and opens its details; after a card top-up the balance pays it. The address's 小区 comes from
 * the place search. */
@RunWith(RobolectricTestRunner.class)
public class CartToPayTest {

    /** The app's preference singletons of this test are not left to the next test class. */
    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }


    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until from starts a screen of this class, and opens it with its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent[] started = new Intent[1];
        QuickLoginTest.waitFor(() -> {
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && started[0] == null;
                 i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    started[0] = i;
                }
            }
            return started[0] != null;
        });
        assertNotNull(type.getSimpleName(), started[0]);
        return open(type, started[0]);
    }

    @Test
    public void anOrderFromTheCartIsPlacedAndStaysUnpaidAfterTheAlipayCashier() throws Exception {
        ShopXxcGoodsFragment list = ShopIndexFragmentTest.openShopTab("13900000001");
        Activity main = list.getActivity();
        View apple = withText(list.getRecyclerView(), "烟台红富士苹果 5斤装");
        while (apple.findViewById(R.id.commodity_img_shoping_cart) == null) {
            apple = (View) apple.getParent();
        }
        UserTaps.tap(apple.findViewById(R.id.commodity_img_shoping_cart));
        QuickLoginTest.waitFor(() -> false);

        UserTaps.tap(main.findViewById(R.id.iv_cart));
        CartDetailActivity cart = open(CartDetailActivity.class, shadowOf(main).getNextStartedActivity());
        QuickLoginTest.waitFor(() -> withText(cart.getWindow().getDecorView(), "烟台红富士苹果 5斤装") != null);
        assertEquals("￥39.90", ((TextView) cart.findViewById(R.id.tv_pay_number)).getText().toString());

        UserTaps.tap(cart.findViewById(R.id.tv_pay));
        ConfirmOrderActivity confirm = next(cart, ConfirmOrderActivity.class);
        QuickLoginTest.waitFor(() -> confirm.findViewById(R.id.rl_no_address) != null
                && ((TextView) confirm.findViewById(R.id.tv_number)).length() > 0);
        // no address yet: submitting is refused, the user adds one
        UserTaps.tap(confirm.findViewById(R.id.rl_cumite));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // the address header is the list's first row, above the goods once they have come: the user scrolls up to it
        ((android.widget.ListView) confirm.findViewById(R.id.lv_confirm)).setSelection(0);
        UserTaps.tap(confirm.findViewById(R.id.rl_no_address));
        Intent add = shadowOf(confirm).getNextStartedActivityForResult().intent;
        EditAddressActivity edit = open(EditAddressActivity.class, add);
        ((EditText) edit.findViewById(R.id.et_reciver_name)).setText("张三");
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13812345678");
        ((EditText) edit.findViewById(R.id.et_address_info)).setText("1号楼2单元301");
        UserTaps.tap(edit.findViewById(R.id.rl_city_info));
        PopupWindow cities = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        UserTaps.tap(cities.getContentView().findViewById(R.id.tv_select));
        // the 小区: the place search finds it by name
        UserTaps.tap(edit.findViewById(R.id.rl_city_area));
        PositionActivity place = open(PositionActivity.class, shadowOf(edit).getNextStartedActivity());
        ((EditText) place.findViewById(R.id.et_search)).setText("望京");
        RecyclerView found = place.findViewById(R.id.recycler_view);
        QuickLoginTest.waitFor(() -> found.getChildCount() > 0);
        UserTaps.tap(found.getChildAt(0).findViewById(R.id.ll_container));
        assertEquals("望京花园", ((TextView) edit.findViewById(R.id.tv_area_info)).getText().toString());
        UserTaps.tap(edit.findViewById(R.id.bt_save));
        QuickLoginTest.waitFor(edit::isFinishing);
        shadowOf(confirm).receiveResult(add, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        QuickLoginTest.waitFor(() -> confirm.findViewById(R.id.tv_user_name) != null);
        assertEquals("张三", ((TextView) confirm.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("北京市北京市朝阳区望京花园1号楼2单元301",
                ((TextView) confirm.findViewById(R.id.tv_address_info)).getText().toString());
        // the user holds no coupons
        TextView coupons = confirm.findViewById(R.id.tv_coupons);
        UserTaps.reach(coupons);
        assertEquals("没有可用优惠券", coupons.getText().toString());

        UserTaps.tap(confirm.findViewById(R.id.rl_cumite));
        PayActivity pay = next(confirm, PayActivity.class);
        QuickLoginTest.waitFor(() -> ((TextView) pay.findViewById(R.id.tv_yue_info)).length() > 0);
        // the balance (0.00) does not cover the order
        UserTaps.tap(pay.findViewById(R.id.rl_yue_pay));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        UserTaps.tap(pay.findViewById(R.id.bt_confirm_pay));
        PayStateActivity state = next(pay, PayStateActivity.class);
        assertEquals("支付失败", ((TextView) state.findViewById(R.id.text_result)).getText().toString());

        UserTaps.tap(state.findViewById(R.id.text_btn));
        OrderListActivity orders = open(OrderListActivity.class, shadowOf(state).getNextStartedActivity());
        QuickLoginTest.waitFor(() -> orders.getAdapter().getItemCount() > 0);
        RecyclerView rows = orders.getRecyclerView();
        QuickLoginTest.waitFor(() -> withText(rows, "待付款") != null);
        assertNotNull(withText(rows, "待付款"));
        assertNotNull(withText(rows, "￥39.90"));

        // the order's goods row, as the list first shows it, opens its details, still unpaid
        OrderDetailActivity detail = details(orders);
        TextView payAgain = detail.findViewById(R.id.tv_detail_do);
        QuickLoginTest.waitFor(() -> "去付款".equals(payAgain.getText().toString()));
        assertEquals("去付款", payAgain.getText().toString());
        // the pay countdown shows what is left of the order's 15 minutes, and counts down
        TextView hour = detail.findViewById(R.id.tv_hour), minute = detail.findViewById(R.id.tv_minute),
                second = detail.findViewById(R.id.tv_second);
        UserTaps.reach(hour);
        UserTaps.reach(minute);
        UserTaps.reach(second);
        assertEquals("00", hour.getText().toString());
        String left = minute.getText() + ":" + second.getText();
        assertTrue(left, left.compareTo("15:00") <= 0);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(left, (minute.getText() + ":" + second.getText()).compareTo(left) < 0);

        // a shopping card tops up the balance, and the list pays the same order again, now from the balance
        com.hs.shop.coupons.ShopRechargeActivity recharge = open(com.hs.shop.coupons.ShopRechargeActivity.class,
                new Intent("hs.shop.recharge"));
        ((EditText) recharge.findViewById(R.id.et_recharge)).setText("8800123456781234");
        UserTaps.tap(recharge.findViewById(R.id.tv_recharge));
        QuickLoginTest.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_recharge_msg) != null);
        ShadowLooper.idleMainLooper();
        UserTaps.tap(withText(rows, "去付款"));
        Intent again = shadowOf(orders).getNextStartedActivity();
        assertEquals("com.shop.cart.pay", again.getAction());
        PayActivity repay = open(PayActivity.class, again);
        assertEquals(((TextView) pay.findViewById(R.id.tv_order_id)).getText().toString(),
                ((TextView) repay.findViewById(R.id.tv_order_id)).getText().toString());
        QuickLoginTest.waitFor(() -> "(￥100.00)".equals(((TextView) repay.findViewById(R.id.tv_yue_info)).getText().toString()));
        UserTaps.tap(repay.findViewById(R.id.rl_yue_pay));
        UserTaps.tap(repay.findViewById(R.id.bt_confirm_pay));
        PayStateActivity paid = next(repay, PayStateActivity.class);
        assertEquals("支付成功", ((TextView) paid.findViewById(R.id.text_result)).getText().toString());

        // the paid order's 联系商家 on the list and 联系卖家 on its details show the shop's number
        UserTaps.tap(paid.findViewById(R.id.text_btn));
        OrderListActivity after = open(OrderListActivity.class, shadowOf(paid).getNextStartedActivity());
        QuickLoginTest.waitFor(() -> withText(after.getRecyclerView(), "联系商家") != null);
        UserTaps.tap(withText(after.getRecyclerView(), "联系商家"));
        assertEquals("400-606-1001", contact());
        OrderDetailActivity paidDetail = details(after);
        TextView call = paidDetail.findViewById(R.id.tv_detail_do);
        QuickLoginTest.waitFor(() -> "联系卖家".equals(call.getText().toString()));
        UserTaps.tap(call);
        assertEquals("400-606-1001", contact());
    }

    /** Taps the goods row of the list's first order and returns the order's details. */
    private static OrderDetailActivity details(OrderListActivity orders) throws Exception {
        RecyclerView inside = orders.getRecyclerView().getChildAt(0).findViewById(R.id.rl_list);
        QuickLoginTest.waitFor(() -> withText(inside, "烟台红富士苹果 5斤装") != null);
        View goods = withText(inside, "烟台红富士苹果 5斤装");
        while (goods.getParent() != inside) {
            goods = (View) goods.getParent();
        }
        UserTaps.tap(goods);
        return next(orders, OrderDetailActivity.class);
    }

    /** The text of the contact dialog that has just opened. */
    private static String contact() {
        TextView text = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_des);
        UserTaps.reach(text);
        return text.getText().toString();
    }
}
