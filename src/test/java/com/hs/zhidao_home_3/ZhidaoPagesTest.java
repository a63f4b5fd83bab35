package com.hs.zhidao_home_3;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static com.hs.life_main.CourseTest.views;
import static com.hs.life_main.LifePagesTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The quiz tab's own pages: invitation code, switching the circle. */
@RunWith(RobolectricTestRunner.class)
public class ZhidaoPagesTest {

    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The quiz tab, once the user's quiz profile and subject have arrived. */
    static NewMainActivity zhidaoTab() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.zhidao));
        ShadowLooper.idleMainLooper();
        waitFor(() -> text(main, R.id.relive_card_num).length() > 0 && text(main, R.id.text_match_season).length() > 0);
        return main;
    }

    private static Intent opened;

    private static Activity inviteScreen(NewMainActivity main) {
        UserTaps.tap(main.findViewById(R.id.ll_get_relive));
        opened = next(main, "com.hs.emigrated.invite");
        return Robolectric.buildActivity(InputInviteCodeActivity.class, new Intent(opened)).setup().get();
    }

    private static void enter(Activity invite, String code, String toast) throws Exception {
        ((EditText) invite.findViewById(R.id.et_code)).setText(code);
        UserTaps.tap(invite.findViewById(R.id.bt_confirm));
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFriendsInvitationCodeGivesAReviveCardOnce() throws Exception {
        QuickLoginTest.logIn("13900000011");
        String friend = text(inviteScreen(zhidaoTab()), R.id.tv_share_code).replace(" ", "");
        QuickLoginTest.logIn("13900000012");
        NewMainActivity main = zhidaoTab();
        assertEquals("0", text(main, R.id.relive_card_num));
        Activity invite = inviteScreen(main);
        enter(invite, text(invite, R.id.tv_share_code).replace(" ", ""), "不能填写自己的邀请码");
        enter(invite, "123", "邀请码不存在");
        enter(invite, friend, "获得1张复活卡");
        assertEquals(View.INVISIBLE, invite.findViewById(R.id.ll_edit).getVisibility());

        UserTaps.tap(invite.findViewById(R.id.ll_back));
        shadowOf(main).receiveResult(opened, 1, new Intent());
        waitFor(() -> "1".equals(text(main, R.id.relive_card_num)));
        assertEquals("1", text(main, R.id.relive_card_num));
        // the code was taken: the page opens without its input
        assertEquals(View.INVISIBLE, inviteScreen(main).findViewById(R.id.ll_edit).getVisibility());
    }

    @Test
    public void anotherCircleIsChosenAndTheTabFollowsIt() throws Exception {
        QuickLoginTest.logIn("13900000013");
        NewMainActivity main = zhidaoTab();
        assertEquals("厨房安全", text(main, R.id.text_match_season));
        UserTaps.tap(main.findViewById(R.id.ll_switch_circle));
        Intent switching = next(main, "com.hs.zhidao3.switch");
        Activity circles = Robolectric.buildActivity(SwitchThemActivity.class, new Intent(switching)).setup().get();
        waitFor(() -> views(circles.getWindow().getDecorView(), R.id.rl_container).size() == 2);
        assertEquals(View.VISIBLE, views(circles.getWindow().getDecorView(), R.id.image_select).get(0).getVisibility());
        UserTaps.tap(views(circles.getWindow().getDecorView(), R.id.rl_container).get(1));
        waitFor(() -> views(circles.getWindow().getDecorView(), R.id.image_select).get(1).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, views(circles.getWindow().getDecorView(), R.id.image_select).get(0).getVisibility());

        UserTaps.tap(circles.findViewById(R.id.rl_back));
        shadowOf(main).receiveResult(switching, 2, new Intent());
        waitFor(() -> "食材营养".equals(text(main, R.id.text_match_season)));
        assertEquals("食材营养", text(main, R.id.text_match_season));
        // the service keeps the choice: the tab opens on it again
        assertEquals("食材营养", text(zhidaoTab(), R.id.text_match_season));
    }
}
