package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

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

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My posts from the Me tab: the user's post page, whose detail links open the topic detail screen with the topic. */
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
        TextView title = detail.findViewById(R.id.tv_topic_title);
        waitFor(() -> title.length() > 0);
        assertEquals("冰箱收纳小技巧", title.getText().toString());
        assertEquals("厨房达人", ((TextView) detail.findViewById(R.id.tv_topic_author)).getText().toString());
    }

    @Test
    public void aRemovedTopicShowsTheServiceAnswer() throws Exception {
        Activity main = MineScreens.meTab();
        MineScreens.tapEntry(main, "帖子");
        MySubjectActivity posts = MineScreens.open(main, MySubjectActivity.class);
        WebView web = posts.findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://api.example/community/ndetail.html?id=9990");
        TopicDetailActivity detail = MineScreens.open(posts, TopicDetailActivity.class);
        TextView content = detail.findViewById(R.id.tv_topic_content);
        waitFor(() -> content.length() > 0);
        assertEquals("帖子不存在", content.getText().toString());
        assertEquals(0, ((TextView) detail.findViewById(R.id.tv_topic_title)).length());
    }
}
