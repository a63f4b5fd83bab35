package com.smart.haier.zhenwei.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.smart.haier.zhenwei.ui.body.ZhenWeiUserInfoConstant;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

/** The grocery mall's orders: the list shows the user's placed order, its details show where it goes. */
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

    /** The user's order of two bunches of bananas, placed from the cart as the mall's confirm screen does. */
    public static String placeOrder(String phone) throws Exception {
        QuickLoginTest.logIn(phone);
        call("cart/usercart.sku.list.update", new JSONObject().put("sku_list", new JSONArray()
                .put(new JSONObject().put("sku_id", "20002").put("num", "2"))));
        String aid = call("userAddress/user.address.add", new JSONObject().put("receiver", "王芳")
                .put("phone", "13900000012").put("province", "山东省").put("city", "青岛市").put("area", "崂山区")
                .put("detail", "海尔路1号")).getJSONObject("data").getString("address_id");
        String toid = call("order/torder.create", new JSONObject()).getJSONObject("data").getString("toid");
        return call("order/order.create", new JSONObject().put("toid", toid).put("aid", aid))
                .getJSONObject("data").getString("order_ids");
    }

    /** The next screen of the given type that the app has started. */
    private static <T extends android.app.Activity> T next(Class<T> type) throws Exception {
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
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    @Test
    public void aListedOrderIsNotPaidByAnEmptyBalanceNorByTheAlipayCashier() throws Exception {
        placeOrder("13900000014");
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        QuickLoginTest.waitFor(() -> view(list, "待付款") != null);
        list.findViewById(com.smart.haier.zhenwei.R.id.btn_pay).performClick();
        OrderPaySelectedActivity select = next(OrderPaySelectedActivity.class);
        QuickLoginTest.waitFor(() -> view(select, "余额支付 0.00") != null);
        select.findViewById(com.smart.haier.zhenwei.R.id.text_balance).performClick();
        PayResultActivity result = next(PayResultActivity.class);
        assertEquals("支付失败,余额不足", ((TextView) result.findViewById(com.smart.haier.zhenwei.R.id.text_result)).getText().toString());

        OrderPaySelectedActivity again = Robolectric.buildActivity(OrderPaySelectedActivity.class,
                select.getIntent()).setup().get();
        again.findViewById(com.smart.haier.zhenwei.R.id.text_alipay).performClick();
        PayResultActivity cashier = next(PayResultActivity.class);
        assertEquals("支付失败", ((TextView) cashier.findViewById(com.smart.haier.zhenwei.R.id.text_result)).getText().toString());
        OrderListActivity after = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        QuickLoginTest.waitFor(() -> view(after, "待付款") != null);
        assertNotNull(view(after, "待付款"));
    }

    @Test
    public void aPlacedOrderIsListedUnpaidAndItsDetailsShowTheAddress() throws Exception {
        placeOrder("13900000012");

        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        QuickLoginTest.waitFor(() -> view(list, "海南香蕉 3斤装") != null);
        assertNotNull(view(list, "海南香蕉 3斤装"));
        assertNotNull(view(list, "待付款"));

        list.findViewById(com.smart.haier.zhenwei.R.id.check_order).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        OrderDetailsActivity detail = Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get();
        QuickLoginTest.waitFor(() -> view(detail, "王芳") != null);
        assertNotNull(view(detail, "山东省青岛市崂山区海尔路1号"));
        assertNotNull(view(detail, "海南香蕉 3斤装"));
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
    public void aShippedOrderShowsItsCarrierOnTheLogisticsScreen() throws Exception {
        String order = placeOrder("13900000039");
        call("userAccount/account.card.active.check", new JSONObject().put("card_password", "8800123456785678"));
        call("pay/payment.yue", new JSONObject().put("order_ids", order));
        standin.ShopService.ship(ZhenWeiUserInfoConstant.getNew_userid());

        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        QuickLoginTest.waitFor(() -> view(list, "待收货") != null);
        View button = list.findViewById(com.smart.haier.zhenwei.R.id.check_shipping);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        com.smart.haier.zhenwei.ui.activity.Logistics.SeeLogisticsActivity track =
                next(com.smart.haier.zhenwei.ui.activity.Logistics.SeeLogisticsActivity.class);
        assertEquals("小厨优选配送", ((TextView) track.findViewById(com.smart.haier.zhenwei.R.id.delivery_commpany)).getText().toString());
        assertEquals("XC" + order, ((TextView) track.findViewById(com.smart.haier.zhenwei.R.id.delivery_num)).getText().toString());
    }
}
