package com.hs.answer;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.hs.zhidao_homepager.AnswerRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The zhidao tab's training card: a round answered right passes the level, opens the next and is listed in the
 * answer records; a wrong answer fails.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingQuizTest {

    @Before
    public void logIn() throws Exception {
        QuickLoginTest.logIn();
    }

    static List<TextView> views(Activity a, int id) {
        List<TextView> found = new ArrayList<>();
        collect(a.getWindow().getDecorView(), id, found);
        return found;
    }

    private static void collect(View v, int id, List<TextView> found) {
        if (v.getId() == id) {
            found.add((TextView) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), id, found);
        }
    }

    /** The zhidao tab with its subject cards; the challenge buttons of the three levels come first. */
    static NewMainActivity zhidaoTab() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.zhidao));
        waitFor(() -> views(main, R.id.btn_challenge_card).size() >= 3);
        return main;
    }

    /** Taps the challenge of a level's card and answers each question: the right option, or option 1 throughout. */
    public static Intent playLevel(int level, boolean right) throws Exception {
        NewMainActivity main = zhidaoTab();
        UserTaps.tap(views(main, R.id.btn_challenge_card).get(level - 1));
        Intent training;
        do {
            training = shadowOf(main).getNextStartedActivity();
        } while (!"hs.act.training".equals(training.getAction()));

        Activity quiz = Robolectric.buildActivity(TrainingAnswerActivity.class, training).setup().get();
        TextView title = quiz.findViewById(R.id.tv_question_title);
        for (int q = 1; q <= 3; q++) {
            String question = "第" + q + "题";
            waitFor(() -> title.getText().toString().endsWith(question));
            String option = right ? "选项" + q : "选项1";
            for (TextView o : views(quiz, R.id.btn_answer_item)) {
                if (option.contentEquals(o.getText())) {
                    UserTaps.tap(o);
                }
            }
            PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertEquals(right || q == 1 ? "回答正确" : "回答错误",
                    ((TextView) dialog.getContentView().findViewById(R.id.tv_answer_dialog_title)).getText().toString());
            UserTaps.tap(dialog.getContentView().findViewById(R.id.btn_next));
            ShadowLooper.idleMainLooper();
        }
        return shadowOf(quiz).getNextStartedActivity();
    }

    @Test
    public void aRoundAnsweredRightPassesTheLevelAndOpensTheNext() throws Exception {
        assertEquals("挑战", views(zhidaoTab(), R.id.btn_challenge_card).get(0).getText().toString());
        Intent result = playLevel(1, true);
        assertEquals(ChallengeSuccessActivity.class.getName(), result.getComponent().getClassName());

        Activity success = Robolectric.buildActivity(ChallengeSuccessActivity.class, result).setup().get();
        assertEquals("恭喜你通过了厨房安全第1关",
                ((TextView) success.findViewById(R.id.tv_answer_title)).getText().toString());
        // the result is committed: level 1 can be played again, level 2 is open
        List<TextView> cards = views(zhidaoTab(), R.id.btn_challenge_card);
        waitFor(() -> "再次挑战".contentEquals(cards.get(0).getText()));
        assertEquals("再次挑战", cards.get(0).getText().toString());
        assertEquals(View.VISIBLE, cards.get(1).getVisibility());
        assertEquals(View.GONE, cards.get(2).getVisibility());

        // the answer records (opened by their action, as the rankings screen does) list the round; no PK played
        Activity records = Robolectric.buildActivity(AnswerRecordActivity.class,
                new Intent("hs.act.xxc.answer.record")).setup().get();
        waitFor(() -> !views(records, R.id.iarl_answer_record_content).isEmpty());
        assertEquals("厨房安全第1关 答对3题", views(records, R.id.iarl_answer_record_content).get(0).getText().toString());
        UserTaps.tap(records.findViewById(R.id.tab_two));
        waitFor(() -> records.findViewById(R.id.aar_nodata_rl).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, records.findViewById(R.id.aar_nodata_rl).getVisibility());
    }

    @Test
    public void aWrongAnswerFailsTheRound() throws Exception {
        Intent result = playLevel(1, false);
        assertEquals(ChallengeFailedActivity.class.getName(), result.getComponent().getClassName());
        Activity failed = Robolectric.buildActivity(ChallengeFailedActivity.class, result).setup().get();
        assertEquals("很遗憾，答错了2道题", ((TextView) failed.findViewById(R.id.tv_answer_title)).getText().toString());
    }
}
