package com.hs.personal;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdarix.uhome.activity.mine.UserInfoActivityTest;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.appliance.newVersion.module.mine.MineScreens;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.MinePageActivity;
import com.hs.answer.ChallengeSuccessActivity;
import com.hs.answer.TrainingQuizTest;
import com.hs.answer.activity.CommentActivity;
import com.hs.ranking.MedalActivity;
import com.hs.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static com.hs.life_main.CourseTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Following users from their profiles: the Me tab counts them, the follow list shows each, row under row on the
 * screen, by the name the user gave himself and the title he chose; no fans yet. A followed user's profile, opened
 * from the list, shows his quiz level, his posts and questions counted on its tabs, the questions he asked with his
 * title, their tags, shares and votes counted and their best-liked answer, and the posts he wrote, none of them marked
 * pinned.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity a, String action) {
        Intent intent;
        do {
            intent = shadowOf(a).getNextStartedActivity();
        } while (!action.equals(intent.getAction()));
        return intent;
    }

    /** The logged-in user follows this user from the user's profile page. */
    static void follow(String userId) throws Exception {
        Activity profile = Robolectric.buildActivity(OtherPersonalActivity.class,
                new Intent("com.hs.personal.other").putExtra("userid", userId)).setup().get();
        waitFor(() -> profile.findViewById(R.id.iv_follow).getVisibility() == View.VISIBLE);
        UserTaps.tap(profile.findViewById(R.id.iv_follow));
        waitFor(() -> profile.findViewById(R.id.iv_follow).isSelected());
        assertTrue(profile.findViewById(R.id.iv_follow).isSelected());
    }

    /** The Me tab of the logged-in user, once it counts this many followed users and no fans. */
    static NewMainActivity meTab(String count) throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.ll_information_flow));
        ShadowLooper.idleMainLooper();
        waitFor(() -> count.equals(text(main, R.id.tv_follow_num)));
        assertEquals(count, text(main, R.id.tv_follow_num));
        assertEquals("0", text(main, R.id.tv_fans_num));
        return main;
    }

    /** The follow list that the Me tab's follow count opens, once its rows are laid out. */
    static Activity followList(NewMainActivity main, int rows) throws Exception {
        UserTaps.tap(main.findViewById(R.id.ll_follow));
        Activity follows = Robolectric.buildActivity(FollowListActivity.class, next(main, "follow.list")).setup().get();
        RecyclerView list = follows.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == rows && !list.isLayoutRequested());
        return follows;
    }

    /** The profile that the follow list's first row opens, on its questions tab once the questions are shown. */
    private static Activity questionsTab(Activity follows, RecyclerView rows) throws Exception {
        UserTaps.tap(rows.getChildAt(0));
        Activity profile = Robolectric.buildActivity(OtherPersonalActivity.class, next(follows, "com.hs.personal.other"))
                .setup().get();
        TabLayout tabs = profile.findViewById(R.id.tabLayout);
        waitFor(() -> "提问(1)".contentEquals(tabs.getTabAt(1).getText()));
        UserTaps.tap(tabs.getTabAt(1).view);
        waitFor(() -> !views(profile.findViewById(R.id.vp_content), R.id.tv_list_topic_title).isEmpty());
        return profile;
    }

    /** The text of the first row's view with this id, as the user sees it. */
    private static String shown(View pages, int id) {
        TextView view = (TextView) views(pages, id).get(0);
        UserTaps.reach(view);
        return view.getText().toString();
    }

    @Test
    public void followedUsersAreCountedAndListedRowUnderRow() throws Exception {
        NewMainActivity own = MineScreens.meTab();
        String renamed = UserUtils.userId();
        UserTaps.tap(own.findViewById(R.id.fl_imgs));
        MinePageActivity page = MineScreens.open(own, MinePageActivity.class);
        UserInfoActivityTest.editNickname(page, "厨房小能手");
        waitFor(() -> "厨房小能手".equals(UserInfoActivityTest.nickNameRow(page)));
        QuickLoginTest.logIn("13900000001");
        String other = UserUtils.userId();
        QuickLoginTest.logIn("13900000002");
        follow(other);
        follow(renamed);

        NewMainActivity main = meTab("2");
        Activity follows = followList(main, 2);
        RecyclerView list = follows.findViewById(R.id.list);
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("139****0001", ((TextView) first.findViewById(R.id.tv_item_name)).getText().toString());
        assertEquals("厨房小能手", ((TextView) second.findViewById(R.id.tv_item_name)).getText().toString());
        assertTrue(first.getHeight() > 0 && second.getHeight() > 0);
        assertTrue(first.getBottom() <= second.getTop() && second.getBottom() <= list.getHeight());

        UserTaps.tap(main.findViewById(R.id.ll_fans));
        Activity fans = Robolectric.buildActivity(FansListActivity.class, next(main, "fans.list")).setup().get();
        waitFor(() -> fans.findViewById(R.id.rl_fans_nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, fans.findViewById(R.id.rl_fans_nodata).getVisibility());
    }

    @Test
    public void aFollowedUsersProfileShowsHisLevelHisCountsHisPostsAndHisQuestions() throws Exception {
        QuickLoginTest.logIn("13800000123"); // the phone of the author of a seed topic
        String author = UserUtils.userId();
        QuickLoginTest.logIn("13800005001"); // the phone of the user who asked the seed question
        String asker = UserUtils.userId();
        Activity passed = Robolectric.buildActivity(ChallengeSuccessActivity.class, TrainingQuizTest.playLevel(1, true))
                .setup().get();
        waitFor(() -> passed.findViewById(R.id.tv_success_notice).getVisibility() == View.GONE); // the round is kept
        NewMainActivity own = meTab("0"); // the asker shows the level's medal as his title
        UserTaps.tap(own.findViewById(R.id.iv_xunzhang));
        View medals = Robolectric.buildActivity(MedalActivity.class, next(own, "hs.zhidao.medal")).setup().get()
                .getWindow().getDecorView();
        waitFor(() -> views(medals, R.id.tv_medal_item_name).size() == 1);
        UserTaps.tap((View) views(medals, R.id.tv_medal_item_name).get(0).getParent());
        QuickLoginTest.logIn("13900000004");
        follow(asker);
        follow(author);

        Activity follows = followList(meTab("2"), 2);
        RecyclerView rows = follows.findViewById(R.id.list);
        assertEquals("厨房安全第1关", shown(rows, R.id.tv_item_title));
        Activity profile = questionsTab(follows, rows);
        waitFor(() -> text(profile, R.id.gctv_level).length() > 0);
        assertEquals("厨房安全", text(profile, R.id.gctv_level));
        TabLayout tabs = profile.findViewById(R.id.tabLayout);
        assertEquals("帖子(0)", tabs.getTabAt(0).getText().toString());
        assertEquals("提问(1)", tabs.getTabAt(1).getText().toString());

        View pages = profile.findViewById(R.id.vp_content);
        assertEquals(1, views(pages, R.id.tv_list_topic_title).size());
        assertEquals("炖汤时什么时候放盐最好？", shown(pages, R.id.tv_list_topic_title));
        assertEquals("0", shown(pages, R.id.tv_list_question_share_num)); // no one has shared it yet
        assertEquals("厨房安全第1关", shown(pages, R.id.tv_list_user_level));
        assertEquals("煲汤", shown(pages, R.id.tv_list_topic_tag));

        // an answer and a thumbs-up, both there when the profile is opened again
        UserTaps.tap((View) views(pages, R.id.tv_list_topic_title).get(0).getParent());
        Activity question = Robolectric.buildActivity(CommentActivity.class, next(profile, "hs.act.comment")).setup().get();
        ((EditText) question.findViewById(R.id.ed1)).setText("出锅前放");
        UserTaps.tap(question.findViewById(R.id.tv_send));
        waitFor(() -> "回答成功".equals(ShadowToast.getTextOfLatestToast()));
        UserTaps.tap(views(pages, R.id.iv_list_question_praise).get(0));
        View again = questionsTab(follows, rows).findViewById(R.id.vp_content);
        assertEquals("1", shown(again, R.id.tv_list_question_praise_num));
        assertEquals("出锅前放", shown(again, R.id.tv_list_answer_content));

        // the author's profile: his post on the first tab
        UserTaps.tap(rows.getChildAt(1));
        Activity authors = Robolectric.buildActivity(OtherPersonalActivity.class, next(follows, "com.hs.personal.other"))
                .setup().get();
        TabLayout authorTabs = authors.findViewById(R.id.tabLayout);
        waitFor(() -> "帖子(1)".contentEquals(authorTabs.getTabAt(0).getText()));
        assertEquals("帖子(1)", authorTabs.getTabAt(0).getText().toString());
        assertEquals("提问(0)", authorTabs.getTabAt(1).getText().toString());
        View posts = authors.findViewById(R.id.vp_content);
        waitFor(() -> !views(posts, R.id.text_ifh_title).isEmpty());
        assertEquals(1, views(posts, R.id.text_ifh_title).size());
        TextView title = (TextView) views(posts, R.id.text_ifh_title).get(0);
        UserTaps.reach(title);
        assertEquals("冰箱收纳小技巧", title.getText().toString());
        assertFalse(views(posts, R.id.text_ifh_sticky).get(0).isShown()); // the post is not pinned
    }
}
