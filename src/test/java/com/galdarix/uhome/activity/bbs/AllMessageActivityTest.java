package com.galdarix.uhome.activity.bbs;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.appliance.newVersion.module.mine.MineScreens;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.TopicDetailActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.MySubjectActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.MySubjectActivityTest;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.OtherPersonCenterActivity;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.hs.zhidaokeyboard.uploadpicture.DemoActivityWechatUploadPicture;
import com.hs.zhidaokeyboard.uploadpicture.yaoqinghuida.chooseyemian.ChooseYaoqingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre from the Me tab: official notices, likes of and comments on the user's posts with their read
 * receipts and clearing, and invitations to answer a question.
 */
@RunWith(RobolectricTestRunner.class)
public class AllMessageActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    private static MessageActivity officialNotices(Activity centre) throws Exception {
        UserTaps.tap(centre.findViewById(R.id.ll_official));
        Intent intent = shadowOf(centre).getNextStartedActivity();
        MessageActivity notices = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        ListView list = notices.findViewById(R.id.list_message);
        QuickLoginTest.waitFor(() -> list.getAdapter() != null);
        return notices;
    }

    private static int unreadDot(MessageActivity notices, int row) {
        ListView list = notices.findViewById(R.id.list_message);
        return list.getAdapter().getView(row, null, list).findViewById(R.id.message_red).getVisibility();
    }

    @Test
    public void aReadNoticeLosesItsDotAndClearedNoticesAreGone() throws Exception {
        Activity main = MineScreens.meTab();
        UserTaps.tap(main.findViewById(com.hs.personal.R.id.fl_message));
        AllMessageActivity centre = MineScreens.open(main, AllMessageActivity.class);

        MessageActivity notices = officialNotices(centre);
        ListView list = notices.findViewById(R.id.list_message);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, unreadDot(notices, 0));
        UserTaps.tapItem(list, 0);
        assertEquals(TopicDetailActivity.class.getName(),
                shadowOf(notices).getNextStartedActivity().getComponent().getClassName());
        notices.finish();

        notices = officialNotices(centre);
        assertEquals(View.GONE, unreadDot(notices, 0));
        assertEquals(View.VISIBLE, unreadDot(notices, 1));

        UserTaps.tap(notices.findViewById(R.id.btn_right));
        UserTaps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dia_sure));
        QuickLoginTest.waitFor(() -> "消息已清空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("消息已清空", ShadowToast.getTextOfLatestToast());
        notices.finish();

        notices = officialNotices(centre);
        assertEquals(View.VISIBLE, notices.findViewById(R.id.message_acit_lines).getVisibility());
        assertEquals(null, ((ListView) notices.findViewById(R.id.list_message)).getAdapter());
    }

    /** The author of topic 123 has an account; the test user opens the topic from the post page. */
    private static TopicDetailActivity topicOfAnotherUser() throws Exception {
        Thread.sleep(600); // the send-code button ignores a tap within 500 ms of the last one
        QuickLoginTest.logIn("13800000123");
        Activity main = MineScreens.meTab();
        MineScreens.tapEntry(main, "帖子");
        MySubjectActivity posts = MineScreens.open(main, MySubjectActivity.class);
        WebView web = posts.findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://api.example/community/ndetail.html?id=1230");
        TopicDetailActivity detail = MineScreens.open(posts, TopicDetailActivity.class);
        QuickLoginTest.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_topic_title)).length() > 0);
        return detail;
    }

    /** The author's messages of one kind (the message centre's row), after the author has logged in again. */
    private static MessageActivity messages(int row) throws Exception {
        Activity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        UserTaps.tap(main.findViewById(R.id.ll_information_flow));
        ShadowLooper.idleMainLooper();
        UserTaps.tap(main.findViewById(com.hs.personal.R.id.fl_message));
        AllMessageActivity centre = MineScreens.open(main, AllMessageActivity.class);
        UserTaps.tap(centre.findViewById(row));
        return Robolectric.buildActivity(MessageActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aLikeOfMyPostReachesMeAsALikeMessage() throws Exception {
        TextView like = topicOfAnotherUser().findViewById(R.id.tv_topic_like);
        UserTaps.tap(like);
        QuickLoginTest.waitFor(like::isSelected);

        Thread.sleep(600);
        QuickLoginTest.logIn("13800000123");
        MessageActivity likes = messages(R.id.ll_support);
        ListView list = likes.findViewById(R.id.list_message);
        QuickLoginTest.waitFor(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("138****5678", ((TextView) row.findViewById(R.id.message_reply_person)).getText().toString());
        assertEquals("冰箱收纳小技巧", ((TextView) row.findViewById(com.hs.biz.R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.message_red).getVisibility());
        UserTaps.tapItem(list, 0);
        assertEquals(123, shadowOf(likes).getNextStartedActivity().getLongExtra("subject_id", 0));

        MessageActivity again = messages(R.id.ll_support);
        ListView read = again.findViewById(R.id.list_message);
        QuickLoginTest.waitFor(() -> read.getAdapter().getCount() == 1);
        assertEquals(View.GONE, read.getAdapter().getView(0, null, read).findViewById(R.id.message_red).getVisibility());
        UserTaps.tap(again.findViewById(R.id.btn_right));
        UserTaps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dia_sure));
        QuickLoginTest.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, messages(R.id.ll_support).<ListView>findViewById(R.id.list_message).getAdapter().getCount());
    }

    /** A finger pulls the message list down from its top and lets go: the first page reloads. */
    private static void pullDown(MessageActivity messages) {
        View pull = messages.findViewById(R.id.replay_pull);
        UserTaps.reach(pull);
        int slop = ViewConfiguration.get(pull.getContext()).getScaledTouchSlop();
        float x = pull.getWidth() / 2f;
        float y = pull.getHeight() / 4f;
        float end = y + pull.getHeight();
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] at = {y, y + slop + 1, y + 2 * slop, end, end, end}; // past the slop, a little, then far
        long[] when = {t, t + 20, t + 100, t + 300, t + 500, t + 500};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, when[i], actions[i], x, at[i], 0);
            pull.dispatchTouchEvent(event);
            event.recycle();
        }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void aLikeAfterClearingTheLikesStillShowsAsALike() throws Exception {
        TextView like = topicOfAnotherUser().findViewById(R.id.tv_topic_like);
        UserTaps.tap(like);
        QuickLoginTest.waitFor(like::isSelected);

        Thread.sleep(600);
        QuickLoginTest.logIn("13800000123");
        MessageActivity likes = messages(R.id.ll_support);
        ListView list = likes.findViewById(R.id.list_message);
        QuickLoginTest.waitFor(() -> list.getAdapter().getCount() == 1);
        UserTaps.tap(likes.findViewById(R.id.btn_right));
        UserTaps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dia_sure));
        QuickLoginTest.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));

        // the same reader takes the like back and likes the post again: a new like message
        TextView again = topicOfAnotherUser().findViewById(R.id.tv_topic_like);
        UserTaps.tap(again);
        QuickLoginTest.waitFor(() -> !again.isSelected());
        UserTaps.tap(again);
        QuickLoginTest.waitFor(again::isSelected);

        Thread.sleep(600);
        QuickLoginTest.logIn("13800000123");
        pullDown(likes);
        QuickLoginTest.waitFor(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        TextView title = row.findViewById(com.hs.biz.R.id.title);
        assertNotNull("the like is shown as a comment", title);
        assertEquals("冰箱收纳小技巧", title.getText().toString());
        assertEquals("138****5678", ((TextView) row.findViewById(R.id.message_reply_person)).getText().toString());
    }

    @Test
    public void aCommentOnMyPostReachesMeAsAReplyMessage() throws Exception {
        TopicDetailActivity detail = topicOfAnotherUser();
        MySubjectActivityTest.writeComment(detail, "收纳得真整齐");

        Thread.sleep(600);
        QuickLoginTest.logIn("13800000123");
        MessageActivity replies = messages(R.id.ll_reply);
        ListView list = replies.findViewById(R.id.list_message);
        QuickLoginTest.waitFor(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("138****5678评论了你的帖子", ((TextView) row.findViewById(R.id.message_reply_sender)).getText().toString());
        assertEquals("“冰箱收纳小技巧”", ((TextView) row.findViewById(R.id.reply_title)).getText().toString());
    }

    @Test
    public void aQuestionInvitingMeReachesMyZhidaoMessages() throws Exception {
        Thread.sleep(600); // the send-code button ignores a tap within 500 ms of the last one
        QuickLoginTest.logIn("13800000123");
        String invitee = UserLoginConstant.getNew_userid();
        Thread.sleep(600);
        QuickLoginTest.logIn("13812345678");
        Activity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        OtherPersonCenterActivity.startActivity(main, invitee, "", "");
        OtherPersonCenterActivity centre = Robolectric.buildActivity(OtherPersonCenterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        UserTaps.tap(centre.findViewById(R.id.tv_follow));
        QuickLoginTest.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));

        DemoActivityWechatUploadPicture ask = Robolectric.buildActivity(DemoActivityWechatUploadPicture.class,
                new Intent("hs.act.zhidaouploadpicturelx")).setup().get();
        ((EditText) ask.findViewById(R.id.ed_content)).setText("剩菜在冰箱里能放几天？");
        UserTaps.tap(ask.findViewById(R.id.ll_yq));
        Intent choose = shadowOf(ask).getNextStartedActivity();
        ChooseYaoqingActivity friends = Robolectric.buildActivity(ChooseYaoqingActivity.class, choose).setup().get();
        ViewGroup page = (ViewGroup) ((ViewGroup) friends.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) page.getChildAt(1);
        QuickLoginTest.waitFor(() -> list.getCount() == 1);
        UserTaps.tapItem(list, 0);
        UserTaps.tap(((ViewGroup) page.getChildAt(0)).getChildAt(2)); // 确定
        shadowOf(ask).receiveResult(choose, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
        UserTaps.tap(ask.findViewById(R.id.tv_tijiao));
        QuickLoginTest.waitFor(ask::isFinishing);

        Thread.sleep(600);
        QuickLoginTest.logIn("13800000123");
        MessageActivity invites = messages(R.id.ll_zhidao);
        ListView rows = invites.findViewById(R.id.list_message);
        QuickLoginTest.waitFor(() -> rows.getAdapter() != null);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("138****5678邀请你回答：剩菜在冰箱里能放几天？", ((TextView) rows.getAdapter().getView(0, null, rows)
                .findViewById(R.id.tv_content)).getText().toString());

        // a zhidao push (1202), opened, shows the zhidao messages: the same invitation
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"page\":0,\"type\":1202}"));
        ShadowLooper.idleMainLooper();
        Intent pushed;
        do {
            pushed = shadowOf(app).getNextStartedActivity();
        } while (!"com.hs.zhidaomessage".equals(pushed.getAction()));
        ZhiDaoMessageActivity zhidao = Robolectric.buildActivity(ZhiDaoMessageActivity.class, pushed).setup().get();
        RecyclerView lines = zhidao.findViewById(R.id.recycler_view);
        QuickLoginTest.waitFor(() -> lines.getChildCount() == 1);
        TextView line = lines.getChildAt(0).findViewById(R.id.title);
        UserTaps.reach(line);
        assertEquals("138****5678邀请你回答：剩菜在冰箱里能放几天？", line.getText().toString());
    }

    @Test
    public void aLongTextPastedPastAQuestionsLimitIsCutToIt() throws Exception {
        DemoActivityWechatUploadPicture ask = Robolectric.buildActivity(DemoActivityWechatUploadPicture.class,
                new Intent("hs.act.zhidaouploadpicturelx")).setup().get();
        EditText content = ask.findViewById(R.id.ed_content);
        UserTaps.reach(content);
        String typed = new String(new char[3000]).replace('\0', '问');
        content.setText(typed);
        content.setSelection(3000);
        String pasted = new String(new char[4000]).replace('\0', '答');
        content.getText().insert(content.getSelectionStart(), pasted);
        assertEquals("限制输入5000字!", ShadowToast.getTextOfLatestToast());
        assertEquals(typed + pasted.substring(0, 2000), content.getText().toString());
    }
}
