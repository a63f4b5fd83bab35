package com.galdarix.uhome.activity.main;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.TopicDetailActivity;
import com.galdarix.uhome.common.util.NotificationUtil;
import com.galdarix.uhome.feedbacks.FeedbacksChat;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A community or feedback notification, tapped, opens the post or the feedback chat over the main screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @After
    public void forget() throws Exception {
        QuickLoginTest.forgetThisTest();
    }

    /** The screens that tapping the notification of this id starts, from the top one down, with implicit intents resolved. */
    private static Intent[] tap(int id) {
        Application app = RuntimeEnvironment.getApplication();
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                shadowOf(shown.contentIntent).getSavedIntent()).setup().get();
        Intent[] started = {shadowOf(welcome).getNextStartedActivity(), shadowOf(welcome).getNextStartedActivity()};
        for (Intent intent : started) {
            if (intent.getComponent() == null) {
                ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        return started;
    }

    @Test
    public void aCommunityPushOpensThePostOverTheMainScreen() throws Exception {
        QuickLoginTest.logIn();
        Robolectric.buildActivity(NewMainActivity.class).setup();
        UMessage message = new UMessage();
        message.title = "你关注的帖子有了新回复";
        message.custom = "{\"topicId\":123}";
        PushAgent.deliver(RuntimeEnvironment.getApplication(), message);
        ShadowLooper.idleMainLooper();

        Intent[] started = tap(NotificationUtil.NOTIFIACTION_TYPE_BBS);
        assertEquals(NewMainActivity.class.getName(), started[1].getComponent().getClassName());
        TopicDetailActivity post = Robolectric.buildActivity(TopicDetailActivity.class, started[0]).setup().get();
        TextView title = post.findViewById(R.id.tv_topic_title);
        QuickLoginTest.waitFor(() -> title.length() > 0);
        assertEquals("冰箱收纳小技巧", title.getText().toString());
    }

    @Test
    public void aFeedbackReplyOpensTheFeedbackChat() throws Exception {
        QuickLoginTest.logIn();
        NotificationUtil.showNotifyFeedBack(RuntimeEnvironment.getApplication(), "客服回复了您的反馈");
        Intent[] started = tap(NotificationUtil.NOTIFIACTION_TYPE_FEEDBACK);
        assertEquals(FeedbacksChat.class.getName(), started[0].getComponent().getClassName());
        assertEquals(NewMainActivity.class.getName(), started[1].getComponent().getClassName());
    }

    @Test
    public void aFeedbackReplyStillOpensAfterACommunityPush() throws Exception {
        QuickLoginTest.logIn();
        Robolectric.buildActivity(NewMainActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        NotificationUtil.showNotifyFeedBack(app, "客服回复了您的反馈");
        UMessage message = new UMessage();
        message.title = "你关注的帖子有了新回复";
        message.custom = "{\"topicId\":123}";
        PushAgent.deliver(app, message);
        ShadowLooper.idleMainLooper();

        // the user taps the feedback notification
        shadowOf(app).clearNextStartedActivities();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(NotificationUtil.NOTIFIACTION_TYPE_FEEDBACK).contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(NotificationUtil.NOTIFIACTION_TYPE_FEEDBACK, opened.getIntExtra("jumpType", 0));
    }
}
