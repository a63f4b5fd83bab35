package com.hs.life_main;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.activity.post.PostedActivity;
import com.galdarix.uhome.activity.post.ReleaseActivity;
import com.hs.life_main.activity.ExpertActivity;
import com.hs.life_main.activity.MyCourseActivity;
import com.hs.life_main.activity.TutorialDetailActivity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.hs.life_main.activity.InforFlowDetailActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static com.hs.life_main.CourseTest.views;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The life tab's expert page, my courses, and the pictures of a new post. */
@RunWith(RobolectricTestRunner.class)
public class LifePagesTest {

    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    public static NewMainActivity courses() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.quanquan));
        waitFor(() -> views(main.getWindow().getDecorView(), R.id.ll_expert).size() == 2);
        return main;
    }

    public static Intent next(Activity a, String action) {
        Intent intent;
        do {
            intent = shadowOf(a).getNextStartedActivity();
        } while (!action.equals(intent.getAction()));
        return intent;
    }

    private static List<String> titles(View page) {
        List<String> found = new ArrayList<>();
        for (View title : views(page, R.id.title)) {
            found.add(((TextView) title).getText().toString());
        }
        return found;
    }

    @Test
    public void theExpertPageShowsTheExpertAndTheSeries() throws Exception {
        QuickLoginTest.logIn();
        NewMainActivity main = courses();
        UserTaps.tap(views(main.getWindow().getDecorView(), R.id.ll_expert).get(0));
        Activity expert = Robolectric.buildActivity(ExpertActivity.class, next(main, "com.hs.ExpertActivity"))
                .setup().get();
        TextView name = expert.findViewById(R.id.text_name);
        waitFor(() -> name.length() > 0 && views(expert.findViewById(R.id.recycler), R.id.title).size() == 1);
        assertEquals("王师傅", name.getText().toString());
        assertEquals("二十年家常菜厨师", ((TextView) expert.findViewById(R.id.text_desc)).getText().toString());
        assertEquals("[家常菜入门]", titles(expert.findViewById(R.id.recycler)).toString());
        // the goods block lists the expert's goods article
        View goods = expert.findViewById(R.id.recycler_goods);
        waitFor(() -> views(goods, R.id.goods_desc).size() == 1);
        assertEquals(View.VISIBLE, expert.findViewById(R.id.ll_goods_layout).getVisibility());
        assertEquals("五常大米的三种吃法", ((TextView) views(goods, R.id.goods_desc).get(0)).getText().toString());

        // an unknown expert shows no course block
        Activity unknown = Robolectric.buildActivity(ExpertActivity.class,
                new Intent("com.hs.ExpertActivity").putExtra("connoisseur_id", "99")).setup().get();
        waitFor(() -> unknown.findViewById(R.id.ll_hiscourse_layout).getVisibility() == View.GONE);
        assertEquals(View.GONE, unknown.findViewById(R.id.ll_hiscourse_layout).getVisibility());
        assertEquals("", ((TextView) unknown.findViewById(R.id.text_name)).getText().toString());
    }

    @Test
    public void aJoinedCourseIsInMyCoursesUntilFinished() throws Exception {
        QuickLoginTest.logIn();
        NewMainActivity main = courses();
        TutorialDetailActivity detail = CourseTest.lesson(CourseTest.series(main, 0), 0);
        UserTaps.tap(detail.findViewById(R.id.ll_add_class));
        waitFor(() -> detail.findViewById(R.id.ll_add_finish).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_add_finish).getVisibility());

        // the user scrolls back up to the my-courses header
        RecyclerView list = CourseTest.courseList(main);
        list.scrollToPosition(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        UserTaps.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_mycourse));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), open.getComponent().getClassName());
        Activity mine = Robolectric.buildActivity(MyCourseActivity.class, open).setup().get();
        waitFor(() -> views(mine.getWindow().getDecorView(), R.id.ll_item).size() == 1);
        List<View> pages = views(mine.getWindow().getDecorView(), R.id.recycler);
        assertEquals("[刀工基础]", titles(pages.get(0)).toString());
        assertEquals("[]", titles(pages.get(1)).toString());

        UserTaps.tap(detail.findViewById(R.id.ll_add_finish));
        waitFor(() -> detail.findViewById(R.id.ll_study_finish).getVisibility() == View.VISIBLE);
        Activity again = Robolectric.buildActivity(MyCourseActivity.class, open).setup().get();
        waitFor(() -> views(again.getWindow().getDecorView(), R.id.ll_item).size() == 1);
        pages = views(again.getWindow().getDecorView(), R.id.recycler);
        assertEquals("[]", titles(pages.get(0)).toString());
        assertEquals("[刀工基础]", titles(pages.get(1)).toString());
    }

    @Test
    public void aHeadlineIsLikedOnceAndOpens() throws Exception {
        QuickLoginTest.logIn();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.quanquan));
        ShadowLooper.idleMainLooper();
        UserTaps.tap(((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).view);
        View decor = main.getWindow().getDecorView();
        waitFor(() -> views(decor, R.id.text_ifh_title).size() == 3);
        assertEquals("#美食#三分钟学会番茄炒蛋", ((TextView) views(decor, R.id.text_ifh_title).get(0)).getText().toString());
        TextView like = (TextView) views(decor, R.id.text_like_count).get(0);
        assertEquals("0喜欢", like.getText().toString());
        // no headline is pinned: the row's footer shows no 置顶
        assertEquals(false, views(decor, R.id.text_ifh_sticky_footer).get(0).isShown());
        UserTaps.tap(like);
        waitFor(like::isSelected);
        assertEquals("1喜欢", like.getText().toString());

        UserTaps.tap(views(decor, R.id.ll_all).get(0));
        Intent detail = next(main, "com.galdarix.detail");
        assertEquals("三分钟学会番茄炒蛋", detail.getStringExtra("title"));
        assertEquals(3001L, detail.getLongExtra("subject_id", 0));
        assertEquals(true, detail.getBooleanExtra("is_support", false));

        // the like is kept by the service: a new feed shows it, a second like takes it back
        NewMainActivity again = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(again.findViewById(R.id.quanquan));
        ShadowLooper.idleMainLooper();
        UserTaps.tap(((TabLayout) again.findViewById(R.id.tab_layout)).getTabAt(2).view);
        waitFor(() -> views(again.getWindow().getDecorView(), R.id.text_like_count).size() == 3);
        TextView kept = (TextView) views(again.getWindow().getDecorView(), R.id.text_like_count).get(0);
        assertEquals("1喜欢", kept.getText().toString());
        UserTaps.tap(kept);
        waitFor(() -> !kept.isSelected());
        assertEquals("0喜欢", kept.getText().toString());
    }

    @Test
    public void theWebPageOpensTheLinkWithItsTitle() throws Exception {
        // as the quiz tab's banner and the splash ad open a link
        Intent link = new Intent("com.hs.InforFlowDetailActivity").putExtra("outUrl", "http://content-service.example/post/3001.html")
                .putExtra("title", "番茄炒蛋");
        Activity page = Robolectric.buildActivity(InforFlowDetailActivity.class, link).setup().get();
        assertEquals("番茄炒蛋", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals("http://content-service.example/post/3001.html",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        UserTaps.tap(page.findViewById(R.id.back_btn));
        assertEquals(true, page.isFinishing());
    }

    @Test
    public void aPictureChosenForAPostIsTakenOffByItsCloseButton() throws Exception {
        QuickLoginTest.logIn();
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.quanquan));
        waitFor(() -> views(main.getWindow().getDecorView(), R.id.iv_post).size() == 1);
        UserTaps.tap(views(main.getWindow().getDecorView(), R.id.iv_post).get(0));
        PostedActivity posted = Robolectric.buildActivity(PostedActivity.class, next(main, "com.galdarix.postac")).setup().get();
        UserTaps.tap(posted.findViewById(R.id.ll_select_image));
        // the picker answers with two pictures, each with its compressed copy
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File photo = new File(posted.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            LocalMedia media = new LocalMedia(photo.getPath());
            media.setCompressed(true);
            media.setCompressPath(photo.getPath());
            picked.add(media);
        }
        shadowOf(posted).receiveResult(shadowOf(posted).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_result_media", picked));
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class,
                shadowOf(posted).getNextStartedActivity()).setup().get();
        GridView images = release.findViewById(R.id.release_images);
        UserTaps.reach(images);
        assertEquals(2, images.getChildCount());

        UserTaps.tap(images.getChildAt(0).findViewById(R.id.imageView_close));
        UserTaps.reach(images);
        assertEquals(1, images.getChildCount());
    }
}
