package com.hs.answer;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.hs.ranking.RankingActivity;
import com.hs.ranking.RankingAndMedalTest;
import com.hs.zhidao_home_3.view.ZhidaoCardView;
import com.hs.zhidao_homepager.AnswerRecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static com.hs.answer.TrainingQuizTest.views;
import static com.hs.answer.TrainingQuizTest.zhidaoTab;
import static com.hs.life_main.LifePagesTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The zhidao tab's timed card: it opens once the training levels are passed, and its round runs against the clock. */
@RunWith(RobolectricTestRunner.class)
public class TimedQuizTest {

    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
        // the quiz stand-in forgets the test's players, so the next test's board ranks only its own
        java.lang.reflect.Field players = Class.forName("standin.AnswerService").getDeclaredField("PLAYERS");
        players.setAccessible(true);
        ((java.util.Map<?, ?>) players.get(null)).clear();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lets the app's clock run on. */
    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** The timed round as the quiz opens it: the questions arrive, then the three-second countdown runs. */
    private static Activity start(Intent timing) throws Exception {
        Activity quiz = Robolectric.buildActivity(TimingAnswerActivity.class, timing).setup().get();
        waitFor(() -> !views(quiz, R.id.btn_answer_item).isEmpty());
        for (int i = 0; i < 10 && text(quiz, R.id.tv_answer_num).isEmpty(); i++) {
            idle(Duration.ofMillis(500));
        }
        return quiz;
    }

    /** Lets the round's clock run on for some seconds: it reads the device's time, and ticks each second. */
    private static void run(Activity quiz, int seconds) throws Exception {
        for (int s = 0; s < seconds && !quiz.isFinishing(); s++) {
            Thread.sleep(1000);
            idle(Duration.ofSeconds(1));
        }
    }

    /** Answers each question of the round with its right option, as the question comes. */
    private static void answerRight(Activity quiz) throws Exception {
        for (int q = 1; q <= 3; q++) {
            String question = "第" + q + "题";
            waitFor(() -> text(quiz, R.id.tv_question_title).endsWith(question));
            for (TextView option : views(quiz, R.id.btn_answer_item)) {
                if (("选项" + q).contentEquals(option.getText())) {
                    UserTaps.tap(option);
                }
            }
            idle(Duration.ofMillis(500));
        }
    }

    /** Passes the three training levels; each round's result screen commits it. */
    private static void passTraining() throws Exception {
        for (int level = 1; level <= 3; level++) {
            Activity passed = Robolectric.buildActivity(ChallengeSuccessActivity.class,
                    TrainingQuizTest.playLevel(level, true)).setup().get();
            waitFor(() -> passed.findViewById(R.id.tv_success_notice).getVisibility() == View.GONE);
        }
    }

    /**
     * Taps the challenge of a timed card of the tab, lets the round's clock run some seconds, answers it right and
     * opens the success screen, once its board of timed rounds has come.
     */
    private static Activity passTimed(NewMainActivity main, View challenge, int seconds) throws Exception {
        UserTaps.tap(challenge);
        Activity quiz = start(next(main, "hs.act.timing"));
        run(quiz, seconds);
        answerRight(quiz);
        Activity success = Robolectric.buildActivity(ChallengeSuccessActivity.class,
                shadowOf(quiz).getNextStartedActivity()).setup().get();
        RecyclerView board = success.findViewById(R.id.list);
        waitFor(() -> board.getChildCount() > 0);
        return success;
    }

    /** Passes the three training levels and the timed fourth. */
    private static void passUpToThePrizeLevel() throws Exception {
        passTraining();
        NewMainActivity main = zhidaoTab();
        passTimed(main, views(main, R.id.btn_challenge_card).get(3), 0);
    }

    /** The card whose view of that id reads so, or null. */
    private static View card(Activity a, int id, String text) {
        for (TextView shown : views(a, id)) {
            if (text.contentEquals(shown.getText())) {
                View card = shown;
                while (!(card instanceof ZhidaoCardView)) {
                    card = (View) card.getParent();
                }
                return card;
            }
        }
        return null;
    }

    /** The fifth card, the prize level, on the third page of the tab's cards: the user pages on to it. */
    private static View prizeCard(NewMainActivity main) throws Exception {
        UserTaps.reach(views(main, R.id.img_type_card).get(3));
        waitFor(() -> card(main, R.id.text_title_card, "第5关") != null);
        View card = card(main, R.id.text_title_card, "第5关");
        UserTaps.reach(card);
        return card;
    }

    /** The text of the view of that id, reached as a user reaches it. */
    private static String shown(View root, int id) {
        TextView view = root.findViewById(id);
        UserTaps.reach(view);
        return view.getText().toString();
    }

    @Test
    public void theTimedLevelOpensAfterTheTrainingAndEndsWhenItsTimeIsUp() throws Exception {
        QuickLoginTest.logIn();
        // the fourth card, the timed level, is locked
        NewMainActivity tab = zhidaoTab();
        assertEquals("限时", views(tab, R.id.img_type_card).get(3).getText().toString());
        assertEquals(View.GONE, views(tab, R.id.btn_challenge_card).get(3).getVisibility());
        passTraining();
        NewMainActivity main = zhidaoTab();
        TextView challenge = views(main, R.id.btn_challenge_card).get(3);
        assertEquals(View.VISIBLE, challenge.getVisibility());
        UserTaps.tap(challenge);
        Intent timing = next(main, "hs.act.timing");

        // the clock starts at the level's 15 s (shown 15, or 14 once a millisecond has passed on the device's time);
        // left unanswered, the round ends when they run out
        Activity late = start(timing);
        assertTrue(text(late, R.id.tv_answer_num).matches("1[45]"));
        run(late, 13);
        assertEquals(false, late.isFinishing());
        run(late, 5);
        assertEquals(true, late.isFinishing());
        Intent timeUp = shadowOf(late).getNextStartedActivity();
        Activity failed = Robolectric.buildActivity(ChallengeFailedActivity.class, timeUp).setup().get();
        assertEquals("时间到", text(failed, R.id.tv_answer_title));

        // played again and answered in time, the round passes the level
        UserTaps.tap(failed.findViewById(R.id.iv_again));
        Activity quiz = start(shadowOf(failed).getNextStartedActivity());
        answerRight(quiz);
        Activity success = Robolectric.buildActivity(ChallengeSuccessActivity.class,
                shadowOf(quiz).getNextStartedActivity()).setup().get();
        assertEquals("恭喜你通过了厨房安全第4关", text(success, R.id.tv_answer_title));
        // the round's time and the level's board of timed rounds, the user's own row in it
        RecyclerView board = success.findViewById(R.id.list);
        waitFor(() -> board.getChildCount() == 1);
        String time = text(success, R.id.tv_success_time);
        assertTrue(time, time.matches("用时\\d+\\.\\d秒，排名第1"));
        View row = board.getChildAt(0);
        assertEquals("138****5678", ((TextView) row.findViewById(R.id.tv_ranking_user_name)).getText().toString());
        assertEquals(time.substring(2, time.indexOf('，')), ((TextView) row.findViewById(R.id.tv_ranking_time)).getText().toString());
        List<TextView> cards = views(zhidaoTab(), R.id.btn_challenge_card);
        waitFor(() -> "再次挑战".contentEquals(cards.get(3).getText()));
        assertEquals("再次挑战", cards.get(3).getText().toString());
    }

    @Test
    public void thePrizeLevelShowsItsPrizeAndItsBoardRanksTheFasterPlayerFirst() throws Exception {
        // the fifth card, the prize level, shows its prize and stays locked until the timed level is passed
        QuickLoginTest.logIn("13900000041");
        View locked = prizeCard(zhidaoTab());
        assertEquals("有奖", shown(locked, R.id.img_type_card));
        assertEquals(View.GONE, locked.findViewById(R.id.btn_challenge_card).getVisibility());
        passUpToThePrizeLevel();
        NewMainActivity main = zhidaoTab();
        View prize = prizeCard(main);
        assertEquals("有奖", shown(prize, R.id.img_type_card));
        assertEquals("东北五常大米 5kg", shown(prize, R.id.text_prize2_card));
        // passed in some seconds: the user's time and place, the challenge's end and how many win the prize
        Activity slow = passTimed(main, prize.findViewById(R.id.btn_challenge_card), 5);
        assertEquals("挑战截止2030-12-31，前3名可获奖励", shown(slow.getWindow().getDecorView(), R.id.tv_success_notice));
        String slowTime = shown(slow.getWindow().getDecorView(), R.id.tv_success_time);
        assertTrue(slowTime, slowTime.matches("用时\\d+\\.\\d秒，排名第1"));

        // another user passes it faster and ranks first, the first user after
        QuickLoginTest.logIn("13900000042");
        passUpToThePrizeLevel();
        NewMainActivity other = zhidaoTab();
        Activity fast = passTimed(other, prizeCard(other).findViewById(R.id.btn_challenge_card), 0);
        String fastTime = shown(fast.getWindow().getDecorView(), R.id.tv_success_time);
        assertTrue(fastTime, fastTime.matches("用时\\d+\\.\\d秒，排名第1"));
        RecyclerView board = fast.findViewById(R.id.list);
        assertEquals(2, board.getChildCount());
        assertEquals("139****0042", shown(board.getChildAt(0), R.id.tv_ranking_user_name));
        assertEquals("139****0041", shown(board.getChildAt(1), R.id.tv_ranking_user_name));

        // a winner's cards add the prize's 兑换 card; 领取 gives the prize, the card goes and the round's record reads 已领取
        NewMainActivity winner = zhidaoTab();
        prizeCard(winner);
        View exchange = card(winner, R.id.btn_challenge_card, "领取");
        assertEquals("东北五常大米 5kg", shown(exchange, R.id.text_prize2_card));
        assertEquals("兑换截止日期2031-01-31", shown(exchange, R.id.text_endtime_card));
        UserTaps.tap(exchange.findViewById(R.id.btn_challenge_card));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        assertEquals("获奖以优惠券的形式发放到您的账户，是否立即兑换？", shown(ShadowDialog.getLatestDialog().getWindow()
                .getDecorView(), android.R.id.message));
        assertNull(card(winner, R.id.btn_challenge_card, "领取"));
        RankingActivity ranking = RankingAndMedalTest.ranking();
        UserTaps.tap(ranking.findViewById(R.id.tv_record));
        Activity records = Robolectric.buildActivity(AnswerRecordActivity.class,
                next(ranking, "hs.act.xxc.answer.record")).setup().get();
        waitFor(() -> !views(records, R.id.iarl_answer_record_result).isEmpty());
        assertEquals("已领取", shown(records.getWindow().getDecorView(), R.id.iarl_answer_record_result));
    }
}
