package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.video;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.mine.MineScreens;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.MySubjectActivity;
import com.galdarix.uhome.constant.UserLoginConstant;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.StandInServer;
import standin.VideoPostService;

import static com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video detail (27): a video post of the user's posts opens the video feed; like and comment reach the service. */
@RunWith(RobolectricTestRunner.class)
public class InformationFlowVideoTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    private static View firstRow(Activity videos) {
        RecyclerView rows = videos.findViewById(R.id.recyclerview);
        return rows == null || rows.getChildCount() == 0 ? null : rows.getChildAt(0);
    }

    /** Opens the video post of this link from the Me tab's posts. */
    private static InformationFlowVideoActivity openVideoPost(String link) throws Exception {
        Activity main = MineScreens.meTab();
        MineScreens.tapEntry(main, "帖子");
        MySubjectActivity posts = MineScreens.open(main, MySubjectActivity.class);
        WebView web = posts.findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        return MineScreens.open(posts, InformationFlowVideoActivity.class);
    }

    @Test
    public void aVideoPostOpensTheFeedWhereItIsLikedAndCommented() throws Exception {
        InformationFlowVideoActivity videos = openVideoPost("https://api.example/community/mysubject.html?id=301&videopost=1");
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return firstRow(videos) != null;
        });
        View row = firstRow(videos);
        assertEquals("厨房达人", ((TextView) row.findViewById(R.id.text_name)).getText().toString());

        UserTaps.tap(row.findViewById(R.id.img_like));
        waitFor(() -> row.findViewById(R.id.img_like).isSelected());
        assertEquals("1", ((TextView) row.findViewById(R.id.text_like_count)).getText().toString());
        assertTrue(VideoPostService.likes(301).contains(UserLoginConstant.getNew_userid()));

        ((EditText) row.findViewById(R.id.edit_comment)).setText("看起来很好吃");
        UserTaps.tap(row.findViewById(R.id.text_send));
        waitFor(() -> !VideoPostService.comments(301).isEmpty());
        assertEquals(UserLoginConstant.getNew_userid() + ":看起来很好吃", VideoPostService.comments(301).get(0));
    }

    @Test
    public void aCommentSentOnTheFirstVideoShowsUnderIt() throws Exception {
        InformationFlowVideoActivity videos = openVideoPost("https://api.example/community/mysubject.html?id=302&videopost=1");
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return firstRow(videos) != null;
        });
        View row = firstRow(videos);
        assertEquals("小厨娘", ((TextView) row.findViewById(R.id.text_name)).getText().toString());

        ((EditText) row.findViewById(R.id.edit_comment)).setText("豆浆真香");
        UserTaps.tap(row.findViewById(R.id.text_send));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_comment).getVisibility());
        assertEquals("豆浆真香", ((TextView) row.findViewById(R.id.text_0)).getText().toString());
    }

    @Test
    public void aRemovedVideoPostShowsNoFeed() throws Exception {
        InformationFlowVideoActivity videos = openVideoPost("https://api.example/community/mysubject.html?id=999&videopost=1");
        RecyclerView rows = videos.findViewById(R.id.recyclerview);
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return !((SmartRefreshLayout) videos.findViewById(R.id.refreshLayout)).isRefreshing()
                    && rows.getAdapter() != null;
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
