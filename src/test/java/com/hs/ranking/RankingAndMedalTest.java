package com.hs.ranking;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.hs.answer.ChallengeSuccessActivity;
import com.hs.answer.TrainingQuizTest;
import com.hs.shop.index.ShopIndexFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static com.hs.life_main.CourseTest.views;
import static com.hs.life_main.LifePagesTest.next;
import static org.junit.Assert.assertEquals;

/** The quiz's medals and rankings, both won by passing a level. */
@RunWith(RobolectricTestRunner.class)
public class RankingAndMedalTest {

    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The rankings, opened from the quiz tab, once the circles have come (they replace the board shown). */
    public static RankingActivity ranking() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.zhidao));
        ShadowLooper.idleMainLooper();
        UserTaps.tap(main.findViewById(R.id.answer_record));
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class, next(main, "hs.zhidao.rank"))
                .setup().get();
        waitFor(() -> text(ranking.getWindow().getDecorView(), R.id.tv_social_circle).length() > 0);
        return ranking;
    }

    /** Level one of the first subject, answered right; the quiz tab shows it passed once the round is committed. */
    private static void passLevelOne() throws Exception {
        // the round's result screen commits it
        Robolectric.buildActivity(ChallengeSuccessActivity.class, TrainingQuizTest.playLevel(1, true)).setup();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.zhidao));
        ShadowLooper.idleMainLooper();
        waitFor(() -> !views(main.getWindow().getDecorView(), R.id.btn_challenge_card).isEmpty()
                && "再次挑战".contentEquals(((TextView) views(main.getWindow().getDecorView(), R.id.btn_challenge_card).get(0)).getText()));
    }

    private static NewMainActivity meTab() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.ll_information_flow));
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void aPassedLevelIsAMedalThatBecomesTheTitle() throws Exception {
        QuickLoginTest.logIn("13900000021");
        NewMainActivity main = meTab();
        UserTaps.tap(main.findViewById(R.id.iv_xunzhang));
        Activity none = Robolectric.buildActivity(MedalActivity.class, next(main, "hs.zhidao.medal")).setup().get();
        waitFor(() -> none.findViewById(R.id.rl_nodata_medal_list).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, none.findViewById(R.id.rl_nodata_medal_list).getVisibility());

        passLevelOne();
        UserTaps.tap(main.findViewById(R.id.iv_xunzhang));
        Activity medals = Robolectric.buildActivity(MedalActivity.class, next(main, "hs.zhidao.medal")).setup().get();
        waitFor(() -> views(medals.getWindow().getDecorView(), R.id.tv_medal_item_name).size() == 1);
        assertEquals("1", text(medals.getWindow().getDecorView(), R.id.tv_medal_num));
        UserTaps.reach(medals.findViewById(R.id.tv_medal_name));
        assertEquals("139****0021", text(medals.getWindow().getDecorView(), R.id.tv_medal_name));
        View medal = views(medals.getWindow().getDecorView(), R.id.tv_medal_item_name).get(0);
        assertEquals("厨房安全第1关", ((TextView) medal).getText().toString());
        UserTaps.tap(((View) medal.getParent()));

        NewMainActivity again = meTab();
        waitFor(() -> "厨房安全第1关".equals(text(again.getWindow().getDecorView(), R.id.gctv_level)));
        assertEquals("厨房安全第1关", text(again.getWindow().getDecorView(), R.id.gctv_level));
    }

    @Test
    public void aLevelsBoardRanksItsPlayersAndThePrizeBoardIsEmpty() throws Exception {
        QuickLoginTest.logIn("13900000022");
        passLevelOne();
        Activity ranking = ranking();
        View root = ranking.findViewById(R.id.fl_container);
        waitFor(() -> !views(root, R.id.tv_item_name).isEmpty());
        assertEquals("厨房达人圈", text(ranking.getWindow().getDecorView(), R.id.tv_social_circle));
        // the user's row (others who passed the level may share the board) and the user's own line
        View mine = null;
        for (View name : views(root, R.id.tv_item_name)) {
            mine = "139****0022".contentEquals(((TextView) name).getText()) ? (View) name.getParent() : mine;
        }
        assertEquals("通关1次", text(mine, R.id.tv_item_win));
        assertEquals(text(mine, R.id.tv_item_num), text(root, R.id.tv_circle_myself_num));
        assertEquals("通关1次", text(root, R.id.tv_circle_myself_title));

        UserTaps.tap(ranking.findViewById(R.id.rl_pass_through));
        waitFor(() -> views(root, R.id.rl_nodata_list).size() == 2
                && views(root, R.id.rl_nodata_list).get(1).getVisibility() == View.VISIBLE);
        List<View> empty = views(root, R.id.rl_nodata_list);
        assertEquals(View.VISIBLE, empty.get(1).getVisibility());
    }

    @Test
    public void anotherCircleChosenInTheCoverLeavesTheHeaderOpeningItAgain() throws Exception {
        QuickLoginTest.logIn("13900000023");
        RankingActivity ranking = ranking();
        View cover = ranking.findViewById(R.id.rl_cover_container);
        UserTaps.tap(ranking.findViewById(R.id.rl_social_circle));
        assertEquals(View.VISIBLE, cover.getVisibility());
        // the user swipes the circles' row to the second circle
        ((RecyclerView) ranking.findViewById(R.id.rv_social_circle)).scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        TextView circle = (TextView) ShopIndexFragmentTest.withText(cover, "营养健康圈");
        UserTaps.tap(circle);
        assertEquals(View.GONE, cover.getVisibility());
        assertEquals(circle.getText().toString(), text(ranking.getWindow().getDecorView(), R.id.tv_social_circle));

        UserTaps.tap(ranking.findViewById(R.id.rl_social_circle));
        assertEquals(View.VISIBLE, cover.getVisibility());
    }
}
