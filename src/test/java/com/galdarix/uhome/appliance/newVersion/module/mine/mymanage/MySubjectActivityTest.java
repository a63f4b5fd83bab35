package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage;

import android.app.Activity;
import android.webkit.WebView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.mine.MineScreens;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.TopicDetailActivity;
import com.hs.utils.UserUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My posts from the Me tab: the user's post page, whose detail links open the topic detail screen. */
@RunWith(RobolectricTestRunner.class)
public class MySubjectActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void showsTheUsersPostsAndOpensADetailLink() throws Exception {
        Activity main = MineScreens.meTab();
        MineScreens.tapEntry(main, "帖子");
        MySubjectActivity posts = MineScreens.open(main, MySubjectActivity.class);
        ShadowWebView page = shadowOf((WebView) posts.findViewById(R.id.webView));
        assertEquals("https://api.example/community/mysubject.html?userId=" + UserUtils.userId() + "&phoneNumber="
                + UserUtils.getUserRealName() + "#", page.getLastLoadedUrl());

        page.getWebViewClient().shouldOverrideUrlLoading((WebView) posts.findViewById(R.id.webView),
                "https://api.example/community/ndetail.html?id=1234");
        TopicDetailActivity detail = MineScreens.open(posts, TopicDetailActivity.class);
        assertEquals(123, detail.getIntent().getLongExtra("subject_id", 0));
    }
}
