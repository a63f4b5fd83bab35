package com.hs.emigrated;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.hs.emigrated.adapter.WatchOnlyOptsAdapter;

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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.QuizSocketService;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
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
        room.pause().stop().destroy();
        QuickLoginTest.forgetThisTest();
    }

    /** The room as the quiz tab's banner opens it, once the server has counted the player in. */
    private EmigratedActivity enter() throws Exception {
        QuickLoginTest.logIn();
        room = Robolectric.buildActivity(EmigratedActivity.class, new Intent("hs.act.emigrated")).setup();
        waitFor(() -> "1".equals(text(room.get(), R.id.tv_person_count)));
        return room.get();
    }

    /** Waits for question n and picks the option that reads so. */
    private static void answer(EmigratedActivity quiz, String n, String option) throws Exception {
        waitFor(() -> n.equals(text(quiz, R.id.tv_quiz_order)) && quiz.findViewById(R.id.container_quiz).getVisibility() == View.VISIBLE);
        assertEquals(n, text(quiz, R.id.tv_quiz_order));
        ListView options = quiz.findViewById(R.id.lv_quiz_opts);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            TextView row = options.getAdapter().getView(i, null, options).findViewById(R.id.tv_opt_title);
            if (option.equals(row.getText().toString())) {
                row.performClick();
            }
        }
        waitFor(() -> quiz.findViewById(R.id.container_quiz_result).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.container_quiz_result).getVisibility());
    }

    private static String popup(int id) {
        return ((TextView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id)).getText().toString();
    }

    @Test
    public void aRoundAnsweredRightWinsThePrize() throws Exception {
        EmigratedActivity quiz = enter();
        QuizSocketService.startRound();
        answer(quiz, "1", "盖上锅盖");
        assertEquals("炒菜时油锅起火，应该怎么做？", text(quiz, R.id.tv_quiz_result_title));
        answer(quiz, "2", "2~8℃");
        answer(quiz, "3", "带壳的鸡蛋");
        waitFor(() -> text(quiz, R.id.tv_success_notice_1).length() > 0);
        assertEquals("1人找到海尔兄", text(quiz, R.id.tv_success_notice_1));
        assertEquals("恭喜你瓜分到￥10000.00", popup(R.id.tv_success_notice));
    }

    @Test
    public void aWrongAnswerWithoutAReviveCardKnocksThePlayerOut() throws Exception {
        EmigratedActivity quiz = enter();
        QuizSocketService.startRound();
        answer(quiz, "1", "往锅里浇水");
        assertEquals("分享得复活卡", popup(R.id.tv_card_used_notice));
        // the rest of the round is only watched, and nobody wins it
        waitFor(() -> text(quiz, R.id.tv_success_notice_1).length() > 0);
        assertEquals("0人找到海尔兄", text(quiz, R.id.tv_success_notice_1));
        assertTrue(((ListView) quiz.findViewById(R.id.lv_quiz_opts)).getAdapter() instanceof WatchOnlyOptsAdapter);
    }

    private static String text(EmigratedActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theRoomCountsDownAndCountsItsPlayers() throws Exception {
        EmigratedActivity quiz = enter();
        waitFor(() -> text(quiz, R.id.tv_countdown_time).length() > 0);
        assertEquals("1", text(quiz, R.id.tv_person_count));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.container_countdown).getVisibility());
        assertTrue(text(quiz, R.id.tv_countdown_time).matches("\\d\\d:\\d\\d"));

        ActivityController<EmigratedActivity> second = Robolectric.buildActivity(EmigratedActivity.class,
                new Intent("hs.act.emigrated")).setup();
        waitFor(() -> "2".equals(text(quiz, R.id.tv_person_count)));
        assertEquals("2", text(quiz, R.id.tv_person_count));

        // a chat line reaches everybody in the room
        quiz.findViewById(R.id.et_msg_input).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_msg_input)).setText("大家好");
        input.findViewById(R.id.iv_msg_send).performClick();
        ListView chat = second.get().findViewById(R.id.lv_msg_list);
        waitFor(() -> chat.getAdapter().getCount() == 1);
        View line = chat.getAdapter().getView(0, null, chat);
        assertEquals("138****5678:", ((TextView) line.findViewById(R.id.tv_user_name_item)).getText().toString());
        assertEquals("大家好", ((TextView) line.findViewById(R.id.tv_msg_content_item)).getText().toString());
        second.pause().stop().destroy();
        waitFor(() -> "1".equals(text(quiz, R.id.tv_person_count)));
        assertEquals("1", text(quiz, R.id.tv_person_count));
    }
}
