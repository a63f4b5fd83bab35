package com.hs.personal;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.OtherPersonCenterActivity;
import com.hs.utils.UserUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static com.hs.life_main.CourseTest.views;
import static com.hs.life_main.LifePagesTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The own profile page, the wallet and its experience cards. */
@RunWith(RobolectricTestRunner.class)
public class PersonalPagesTest {

    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void theOwnProfileOpensFromTheUsersPage() throws Exception {
        QuickLoginTest.logIn();
        Activity page = Robolectric.buildActivity(OtherPersonCenterActivity.class,
                new Intent().putExtra("userId", UserUtils.userId())).setup().get();
        Activity own = Robolectric.buildActivity(PersonalActivity.class, next(page, "com.hs.personal.index"))
                .setup().get();
        waitFor(() -> text(own, R.id.tv_nick).length() > 0 && text(own, R.id.text_account).length() > 0);
        assertEquals("138****5678", text(own, R.id.tv_nick));
        assertEquals("0", text(own, R.id.tv_follow_num));
        assertEquals("0.00", text(own, R.id.text_account));
        UserTaps.tap(own.findViewById(R.id.ll_follow));
        assertEquals(UserUtils.userId(), next(own, "follow.list").getStringExtra("userid"));
    }

    @Test
    public void theOwnProfileClosesWithoutALoggedInUser() throws Exception {
        QuickLoginTest.forgetEarlierTests();
        Activity own = Robolectric.buildActivity(PersonalActivity.class, new Intent("com.hs.personal.index"))
                .setup().get();
        assertEquals(true, own.isFinishing());
    }

    @Test
    public void anExperienceCardIsExchangedOnceAndActivatedWithItsInvoice() throws Exception {
        QuickLoginTest.logIn();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.ll_information_flow));
        ShadowLooper.idleMainLooper();
        waitFor(() -> "0.00元".equals(text(main, R.id.text_account)));
        UserTaps.tap(main.findViewById(R.id.ll_wallet));
        Activity wallet = Robolectric.buildActivity(WalletActivity.class, next(main, "com.hs.wallet")).setup().get();
        assertEquals("0.00元", text(wallet, R.id.text_balance));
        UserTaps.tap(wallet.findViewById(R.id.rl_experience_card));
        Activity cards = Robolectric.buildActivity(ExperienceCardActivity.class, next(wallet, "com.hs.experiencecard"))
                .setup().get();

        for (String[] tried : new String[][]{{"TY00000000", "卡号不存在"}, {"TY20260001", "兑换成功"},
                {"TY20260001", "该卡已被兑换"}}) {
            ((EditText) cards.findViewById(R.id.edit_number)).setText(tried[0]);
            UserTaps.tap(cards.findViewById(R.id.btn_change));
            waitFor(() -> tried[1].equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(tried[1], ShadowToast.getTextOfLatestToast());
        }
        View unused = cards.findViewById(R.id.container_exchange);
        waitFor(() -> views(unused, R.id.card_name).size() == 1);
        View card = (View) views(unused, R.id.card_name).get(0).getParent();
        assertEquals("50元体验卡", text(card, R.id.card_name));
        assertEquals("未激活", text(card, R.id.text_card_state));

        // activation needs the invoice's picture and a phone number
        UserTaps.tap(card.findViewById(R.id.btn_active));
        assertEquals("请上传发票", ShadowToast.getTextOfLatestToast());
        UserTaps.tap(card.findViewById(R.id.upload_bill));
        Intent pick = shadowOf(cards).getNextStartedActivityForResult().intent;
        shadowOf(cards).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/DCIM/invoice.jpg")));
        ((EditText) card.findViewById(R.id.edit_phone)).setText("13812345678");
        UserTaps.tap(card.findViewById(R.id.btn_active));
        waitFor(() -> "激活成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "已激活".equals(text((View) views(unused, R.id.card_name).get(0).getParent(), R.id.text_card_state)));
        assertEquals("已激活", text((View) views(unused, R.id.card_name).get(0).getParent(), R.id.text_card_state));
    }

    /** Tops the user's balance up with a shopping card from the Me tab's 充值; the main screen, on the Me tab. */
    public static NewMainActivity topUp(String phone, String card) throws Exception {
        QuickLoginTest.logIn(phone);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.ll_information_flow));
        ShadowLooper.idleMainLooper();
        UserTaps.tap(main.findViewById(R.id.ll_recharge));
        Activity recharge = Robolectric.buildActivity(com.hs.shop.coupons.ShopRechargeActivity.class,
                next(main, "hs.shop.recharge")).setup().get();
        ((EditText) recharge.findViewById(R.id.et_recharge)).setText(card);
        UserTaps.tap(recharge.findViewById(R.id.tv_recharge));
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_recharge_msg) != null);
        return main;
    }

    @Test
    public void aTopUpShowsInTheMeTabsBalanceAndTheWallet() throws Exception {
        NewMainActivity main = topUp("13900000043", "8800123456785678");
        // back on the main screen, the user turns to another tab and back to the Me tab
        UserTaps.tap(main.findViewById(R.id.shop));
        UserTaps.tap(main.findViewById(R.id.ll_information_flow));
        waitFor(() -> "50.00元".equals(text(main, R.id.text_account)));
        assertEquals("50.00元", text(main, R.id.text_account));
        UserTaps.tap(main.findViewById(R.id.ll_wallet));
        Activity wallet = Robolectric.buildActivity(WalletActivity.class, next(main, "com.hs.wallet")).setup().get();
        assertEquals("50.00元", text(wallet, R.id.text_balance));
    }
}
