package com.hs.emigrated;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.hs.life_main.BannerTest;
import com.hs.ranking.RankingActivity;
import com.hs.ranking.RankingAndMedalTest;
import com.hs.zhidao_home_3.InputInviteCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.QuizSocketService;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static com.hs.life_main.LifePagesTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The live knockout quiz: before its round the countdown, the players in the room, its chat; then a round played. */
@RunWith(RobolectricTestRunner.class)
public class EmigratedTest {

    @Before
    public void sounds() {
        // the room's sounds, as the device's media player would find them in the app
        for (int sound : new int[]{R.raw.emigrate_timedown, R.raw.emigrate_answer, R.raw.emigrate_right, R.raw.emigrate_wrong}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + RuntimeEnvironment.getApplication().getPackageName() + "/" + sound), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    private ActivityController<EmigratedActivity> room;

    @After
    public void forget() throws Exception {
        // the player leaves the room (its sockets close)
        if (room != null) {
            room.pause().stop().destroy();
        }
        QuickLoginTest.forgetThisTest();
    }

    /**
     * The room as the quiz tab's banner opens it for the logged-in user, once the server has counted the player in and
     * the countdown to the round shows (a start time that came after the round's first question would hide it).
     */
    private EmigratedActivity enter() throws Exception {
        Intent knockout = BannerTest.tap(BannerTest.tab(R.id.zhidao), 1).get(0);
        room = Robolectric.buildActivity(EmigratedActivity.class, knockout).setup();
        waitFor(() -> "1".equals(text(room.get(), R.id.tv_person_count)) && text(room.get(), R.id.tv_countdown_time).length() > 0);
        return room.get();
    }

    /** Waits for question n and picks the option that reads so. */
    private static void answer(EmigratedActivity quiz, String n, String option) throws Exception {
        waitFor(() -> n.equals(text(quiz, R.id.tv_quiz_order)) && quiz.findViewById(R.id.container_quiz).getVisibility() == View.VISIBLE);
        assertEquals(n, text(quiz, R.id.tv_quiz_order));
        ListView options = quiz.findViewById(R.id.lv_quiz_opts);
        waitFor(() -> options.getChildCount() == options.getAdapter().getCount());
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView row = options.getChildAt(i).findViewById(R.id.tv_opt_title);
            if (option.equals(row.getText().toString())) {
                UserTaps.tap(row);
            }
        }
        waitFor(() -> quiz.findViewById(R.id.container_quiz_result).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.container_quiz_result).getVisibility());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of a view of the screen, reached as a user reaches it. */
    private static String shown(Activity a, int id) {
        UserTaps.reach(a.findViewById(id));
        return text(a, id);
    }

    /** The text of a view of the popup last shown, once it reads so. */
    private static void popup(int id, String expected) throws Exception {
        PopupWindow[] shown = new PopupWindow[1];
        waitFor(() -> (shown[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && expected.equals(((TextView) shown[0].getContentView().findViewById(id)).getText().toString()));
        assertEquals(expected, ((TextView) shown[0].getContentView().findViewById(id)).getText().toString());
    }

    @Test
    public void aRoundAnsweredRightWinsThePrize() throws Exception {
        QuickLoginTest.logIn();
        EmigratedActivity quiz = enter();
        QuizSocketService.startRound();
        answer(quiz, "1", "盖上锅盖");
        assertEquals("炒菜时油锅起火，应该怎么做？", text(quiz, R.id.tv_quiz_result_title));
        answer(quiz, "2", "2~8℃");
        answer(quiz, "3", "带壳的鸡蛋");
        waitFor(() -> text(quiz, R.id.tv_success_notice_1).length() > 0);
        assertEquals("1人找到海尔兄", text(quiz, R.id.tv_success_notice_1));
        popup(R.id.tv_success_notice, "恭喜你瓜分到￥10000.00");

        // the rankings' 闯关 board: the winner by what the round paid, and the user's own place and winnings
        RankingActivity ranking = RankingAndMedalTest.ranking();
        UserTaps.tap(ranking.findViewById(R.id.rl_pass_through));
        waitFor(() -> ranking.findViewById(R.id.tv_item_win) != null);
        assertEquals("138****5678", shown(ranking, R.id.tv_item_name));
        assertEquals("¥ 10000.00", shown(ranking, R.id.tv_item_win));
        assertEquals("1", shown(ranking, R.id.tv_pass_through_myself_num));
        assertEquals("¥ 10000.00", shown(ranking, R.id.tv_pass_through_myself_title));
    }

    /** The invite page, opened from the quiz tab once the tab has the user's quiz profile. */
    private static Activity invitePage() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.zhidao));
        ShadowLooper.idleMainLooper();
        waitFor(() -> text(main, R.id.relive_card_num).length() > 0);
        UserTaps.tap(main.findViewById(R.id.ll_get_relive));
        return Robolectric.buildActivity(InputInviteCodeActivity.class, next(main, "com.hs.emigrated.invite")).setup().get();
    }

    @Test
    public void aWrongAnswerSpendsAReviveCardThenKnocksThePlayerOut() throws Exception {
        // a friend's invitation code wins the player one revive card
        QuickLoginTest.logIn("13900000021");
        String friend = text(invitePage(), R.id.tv_share_code).replace(" ", "");
        QuickLoginTest.logIn("13900000022");
        Activity invite = invitePage();
        ((EditText) invite.findViewById(R.id.et_code)).setText(friend);
        UserTaps.tap(invite.findViewById(R.id.bt_confirm));
        waitFor(() -> "获得1张复活卡".equals(ShadowToast.getTextOfLatestToast()));

        EmigratedActivity quiz = enter();
        QuizSocketService.startRound();
        answer(quiz, "1", "往锅里浇水");
        popup(R.id.tv_card_used_notice, "已自动消耗掉一张复活卡");
        answer(quiz, "2", "2~8℃");
        answer(quiz, "3", "米饭");
        popup(R.id.tv_card_used_notice, "分享得复活卡");
        // knocked out at the last question: nobody wins the round
        waitFor(() -> text(quiz, R.id.tv_success_notice_1).length() > 0);
        assertEquals("0人找到海尔兄", text(quiz, R.id.tv_success_notice_1));
    }

    @Test
    public void theRoomCountsDownAndCountsItsPlayers() throws Exception {
        QuickLoginTest.logIn();
        EmigratedActivity quiz = enter();
        assertEquals("1", text(quiz, R.id.tv_person_count));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.container_countdown).getVisibility());
        assertTrue(text(quiz, R.id.tv_countdown_time).matches("\\d\\d:\\d\\d"));

        ActivityController<EmigratedActivity> second = Robolectric.buildActivity(EmigratedActivity.class,
                new Intent("hs.act.emigrated")).setup();
        waitFor(() -> "2".equals(text(quiz, R.id.tv_person_count)));
        assertEquals("2", text(quiz, R.id.tv_person_count));

        // a chat line reaches everybody in the room
        UserTaps.tap(quiz.findViewById(R.id.et_msg_input));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_msg_input)).setText("大家好");
        UserTaps.tap(input.findViewById(R.id.iv_msg_send));
        ListView chat = second.get().findViewById(R.id.lv_msg_list);
        waitFor(() -> chat.getChildCount() == 1);
        View line = chat.getChildAt(0);
        assertEquals("138****5678:", ((TextView) line.findViewById(R.id.tv_user_name_item)).getText().toString());
        assertEquals("大家好", ((TextView) line.findViewById(R.id.tv_msg_content_item)).getText().toString());
        second.pause().stop().destroy();
        waitFor(() -> "1".equals(text(quiz, R.id.tv_person_count)));
        assertEquals("1", text(quiz, R.id.tv_person_count));
    }
}
