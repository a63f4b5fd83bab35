package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.community.addsubject.SubjectAddActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.MineScreens;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.TopicDetailActivity;
import com.galdarix.uhome.db.FridgeDBHelper;
import com.hs.utils.UserUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import standin.StandInServer;

import java.io.File;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * My posts from the Me tab: the user's post page, whose detail links open the topic detail screen with the topic and
 * its comments, where the user writes one.
 */
@RunWith(RobolectricTestRunner.class)
public class MySubjectActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** The topic detail that a detail link of the user's post page opens, from the Me tab. */
    public static TopicDetailActivity detailFromMyPosts(Activity main, String id) throws Exception {
        MineScreens.tapEntry(main, "帖子");
        MySubjectActivity posts = MineScreens.open(main, MySubjectActivity.class);
        WebView web = posts.findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://api.example/community/ndetail.html?id=" + id);
        return MineScreens.open(posts, TopicDetailActivity.class);
    }

    /** The user writes this comment on the topic detail through its comment button. */
    public static void writeComment(TopicDetailActivity detail, String words) throws Exception {
        UserTaps.tap(detail.findViewById(R.id.tv_topic_comment));
        SubjectAddActivity reply = org.robolectric.Robolectric.buildActivity(SubjectAddActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        EditText text = reply.findViewById(R.id.edit2);
        shadowOf(reply).setCurrentFocus(text); // the user taps the field (Robolectric keeps the focus for the activity)
        text.setText(words);
        UserTaps.tap(reply.findViewById(R.id.nav_head_right_tv));
        waitFor(reply::isFinishing);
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
        TopicDetailActivity detail = detailFromMyPosts(main, "9990");
        TextView content = detail.findViewById(R.id.tv_topic_content);
        waitFor(() -> content.length() > 0);
        assertEquals("帖子不存在", content.getText().toString());
        assertEquals(0, ((TextView) detail.findViewById(R.id.tv_topic_title)).length());
    }

    @Test
    public void aCommentWrittenOnTheDetailIsListedUnderIt() throws Exception {
        Activity main = MineScreens.meTab();
        TopicDetailActivity detail = detailFromMyPosts(main, "1240");
        ListView comments = detail.findViewById(R.id.lv_topic_comments);
        waitFor(() -> comments.getAdapter() != null);
        assertEquals(0, comments.getAdapter().getCount());

        UserTaps.tap(detail.findViewById(R.id.tv_topic_comment));
        Intent write = shadowOf(detail).getNextStartedActivity();
        SubjectAddActivity reply = org.robolectric.Robolectric.buildActivity(SubjectAddActivity.class, write).setup().get();
        UserTaps.tap(reply.findViewById(R.id.nav_head_right_tv));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        EditText text = reply.findViewById(R.id.edit2);
        shadowOf(reply).setCurrentFocus(text); // the user taps the field (Robolectric keeps the focus for the activity)
        text.setText("看起来很好吃");
        UserTaps.tap(reply.findViewById(R.id.nav_head_right_tv));
        waitFor(reply::isFinishing);
        shadowOf(detail).receiveResult(write, shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        waitFor(() -> comments.getAdapter().getCount() == 1);
        android.view.View row = comments.getAdapter().getView(0, null, comments);
        assertEquals("看起来很好吃", ((TextView) row.findViewById(R.id.commentItemContent)).getText().toString());
        assertEquals("138****5678", ((TextView) row.findViewById(R.id.commentNickname)).getText().toString());
    }

    @Test
    public void aCommentIsWrittenOverTheForumCacheOfAnOlderVersion() throws Exception {
        // The forum cache as the app's first database version left it: the activities table alone.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("Activities.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL(FridgeDBHelper.CREATE_TABLE_ACTIVITIES_LIST);
        old.setVersion(1);
        old.close();

        TopicDetailActivity detail = detailFromMyPosts(MineScreens.meTab(), "1230");
        writeComment(detail, "收纳得真整齐");
    }
}
