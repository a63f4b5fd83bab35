package com.galdarix.uhome.appliance.newVersion.module.mine.myCollect;

import com.galdarix.uhome.appliance.UserTaps;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.RecipesDetailActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.appliance.newVersion.module.mine.MineScreens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.MySubjectActivityTest.detailFromMyPosts;
import static com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.MySubjectActivityTest.writeComment;
import static org.junit.Assert.assertEquals;

/**
 * My collections from the Me tab: a recipe collected on its detail, and a post liked and commented on its detail (its
 * comments counted), show in their lists and are removed from them for good (gone when the list is opened again).
 */
@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aCollectedRecipeIsListedAndRemoved() throws Exception {
        NewMainActivity main = MineScreens.meTab();
        RecipesDetailActivity detail = Robolectric.buildActivity(RecipesDetailActivity.class,
                new Intent().putExtra("cookbook_id", "103")).setup().get();
        View star = detail.findViewById(R.id.recipes_detail_collect);
        waitFor(() -> ((TextView) detail.findViewById(R.id.recipes_detail_name)).length() > 0);
        UserTaps.tap(star);
        waitFor(star::isSelected);

        MyCollectActivity collect = open(main);
        ListView list = collect.findViewById(R.id.lv_recipe_collect);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("(1)", ((TextView) collect.findViewById(R.id.tv_recipeNum)).getText().toString());

        UserTaps.tap(collect.findViewById(R.id.btn_collect_edit));
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next click after the looper has run
        UserTaps.tap(list.getChildAt(0).findViewById(R.id.rl_recipeItem));
        UserTaps.tap(collect.findViewById(R.id.collect_dele_btn));
        waitFor(() -> collect.findViewById(R.id.ll_nodetail).getVisibility() == View.VISIBLE);
        assertEquals("(0)", ((TextView) collect.findViewById(R.id.tv_recipeNum)).getText().toString());

        // opened again, the server no longer lists it
        MyCollectActivity again = open(main);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_nodetail).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.lv_recipe_collect).getVisibility());
    }

    @Test
    public void aUserWithoutCollectionsSeesTheEmptyPartAndCannotEdit() throws Exception {
        QuickLoginTest.logIn("13912340316");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.ll_information_flow));
        ShadowLooper.idleMainLooper();
        MyCollectActivity collect = open(main);
        assertEquals(View.VISIBLE, collect.findViewById(R.id.ll_nodetail).getVisibility());
        assertEquals(View.GONE, collect.findViewById(R.id.lv_recipe_collect).getVisibility());

        UserTaps.tap(collect.findViewById(R.id.btn_collect_edit));
        assertEquals(View.GONE, collect.findViewById(R.id.rl_collect_edit).getVisibility());
    }

    @Test
    public void aPostLikedOnItsDetailIsListedAndRemoved() throws Exception {
        NewMainActivity main = MineScreens.meTab();
        TopicDetailActivity detail = detailFromMyPosts(main, "1240");
        TextView like = detail.findViewById(R.id.tv_topic_like);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_topic_title)).length() > 0);
        assertEquals("0喜欢", like.getText().toString());
        UserTaps.tap(like);
        waitFor(like::isSelected);
        assertEquals("1喜欢", like.getText().toString());
        writeComment(detail, "看起来很好吃");

        MyCollectActivity collect = open(main);
        UserTaps.tap(collect.findViewById(R.id.ll_topicCollect));
        ListView list = collect.findViewById(R.id.lv_topic_collect);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("(1)", ((TextView) collect.findViewById(R.id.tv_topicNum)).getText().toString());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("周末做了番茄牛肉汤", ((TextView) row.findViewById(R.id.tv_topicDesc)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_likeNum)).getText().toString());
        TextView replies = list.getChildAt(0).findViewById(R.id.tv_replyNum);
        UserTaps.reach(replies);
        assertEquals("1", replies.getText().toString()); // the comment written on the detail

        UserTaps.tap(collect.findViewById(R.id.btn_collect_edit));
        ShadowLooper.idleMainLooper();
        UserTaps.tap(list.getChildAt(0).findViewById(R.id.ll_topic1));
        UserTaps.tap(collect.findViewById(R.id.collect_dele_btn));
        waitFor(() -> collect.findViewById(R.id.ll_nodetail).getVisibility() == View.VISIBLE);
        assertEquals("(0)", ((TextView) collect.findViewById(R.id.tv_topicNum)).getText().toString());

        // opened again, the server no longer lists it
        MyCollectActivity again = open(main);
        UserTaps.tap(again.findViewById(R.id.ll_topicCollect));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_nodetail).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.lv_topic_collect).getVisibility());
        assertEquals("(0)", ((TextView) again.findViewById(R.id.tv_topicNum)).getText().toString());
    }

    private static MyCollectActivity open(NewMainActivity main) throws Exception {
        UserTaps.tap(main.findViewById(com.hs.personal.R.id.ll_collect));
        MyCollectActivity collect = MineScreens.open(main, MyCollectActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the loading dialog closes on the answer
        return collect;
    }
}
