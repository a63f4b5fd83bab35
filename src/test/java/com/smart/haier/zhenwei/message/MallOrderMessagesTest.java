package com.smart.haier.zhenwei.message;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.hs.personal.PersonalPagesTest;
import com.hs.shop.index.ShopIndexFragmentTest;
import com.smart.haier.zhenwei.order.MallOrdersTest;
import com.smart.haier.zhenwei.order.OrderDetailsActivity;
import com.smart.haier.zhenwei.ui.body.ZhenWeiUserInfoConstant;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.hs.shop.index.ShopIndexFragmentTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Mall 24: the shop tab's message button (marked while any is unread) lists the user's order messages; a tapped one opens its order and is read. */
@RunWith(RobolectricTestRunner.class)
public class MallOrderMessagesTest {

    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    private static View view(Activity a, String text) {
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        return withText(a.getWindow().getDecorView(), text);
    }

    /** Taps the message button of the shop tab and opens the screen it asks for. */
    private static MessageActivity openMessages(String phone, boolean withOrder) throws Exception {
        Activity main = ShopIndexFragmentTest.openShopTab(phone).getActivity();
        if (withOrder) {
            MallOrdersTest.placeOrder(phone);
        }
        return openMessages(main);
    }

    private static MessageActivity openMessages(Activity main) throws Exception {
        UserTaps.tap(main.findViewById(com.galdarix.uhome.appliance.R.id.iv_msg));
        Intent next = shadowOf(main).getNextStartedActivity();
        while (!"com.hs.zhenwei.MessageActivity".equals(next.getAction())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        return Robolectric.buildActivity(MessageActivity.class, next).setup().get();
    }

    @Test
    public void anOrderMessageMarksTheShopTabAndOpensItsOrderAndIsThenRead() throws Exception {
        MessageActivity messages = openMessages("13900000041", true);
        Activity again = ShopIndexFragmentTest.openShopTab("13900000041").getActivity();
        View bell = again.findViewById(com.galdarix.uhome.appliance.R.id.iv_msg);
        QuickLoginTest.waitFor(() -> shadowOf(bell.getBackground()).getCreatedFromResId()
                == com.galdarix.uhome.appliance.R.mipmap.icon_message_unread);
        assertEquals(com.galdarix.uhome.appliance.R.mipmap.icon_message_unread,
                shadowOf(bell.getBackground()).getCreatedFromResId());

        QuickLoginTest.waitFor(() -> view(messages, "订单已提交") != null);
        View cell = view(messages, "订单已提交");
        while (!(cell.getParent() instanceof RecyclerView)) {
            cell = (View) cell.getParent();
        }
        UserTaps.tap(cell);
        Intent order = shadowOf(messages).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());

        String[] status = new String[1];
        QuickLoginTest.waitFor(() -> {
            try {
                status[0] = MallOrdersTest.call("message/message.list.get", new JSONObject())
                        .getJSONObject("data").getJSONArray("message_list").getJSONObject(0).getString("message_status");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return "1".equals(status[0]);
        });
        assertEquals("1", status[0]);
    }

    @Test
    public void withoutOrdersThereAreNoMessages() throws Exception {
        MessageActivity messages = openMessages("13900000042", false);
        QuickLoginTest.waitFor(() -> view(messages, "暂无数据") != null);
        assertNotNull(view(messages, "暂无数据"));
    }

    @Test
    public void theShippedMessageOpensItsOrderFromAPushedListWhileAnEarlierListIsOpen() throws Exception {
        PersonalPagesTest.topUp("13900000044", "8800123456785678");
        MallOrdersTest.placeOrder("13900000044", true);
        // the paid order's message opens the order; the list stays open under it
        MessageActivity earlier = openMessages(ShopIndexFragmentTest.openShopTab("13900000044").getActivity());
        QuickLoginTest.waitFor(() -> view(earlier, "订单支付成功") != null);
        UserTaps.tap(row(view(earlier, "订单支付成功")));
        assertEquals(OrderDetailsActivity.class.getName(),
                shadowOf(earlier).getNextStartedActivity().getComponent().getClassName());

        // the warehouse ships it, and its push opens the message list (the push is outside the app)
        standin.ShopService.ship(ZhenWeiUserInfoConstant.getNew_userid());
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class,
                new Intent("com.hs.zhenwei.MessageActivity")).setup().get();
        QuickLoginTest.waitFor(() -> view(messages, "订单已发货") != null);
        View cell = row(view(messages, "订单已发货"));
        UserTaps.tap(cell);
        Intent order = shadowOf(messages).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        // the read receipt comes back and the list marks the message read
        View unread = cell.findViewById(com.smart.haier.zhenwei.R.id.message_red);
        QuickLoginTest.waitFor(() -> unread.getVisibility() == View.GONE);
        assertEquals(View.GONE, unread.getVisibility());
    }

    /** The list's row that holds this view. */
    private static View row(View inside) {
        while (!(inside.getParent() instanceof RecyclerView)) {
            inside = (View) inside.getParent();
        }
        return inside;
    }
}
