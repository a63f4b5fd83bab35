package com.galdarix.uhome.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galdarix.uhome.appliance.newVersion.helper.IntentHelper;
import com.galdarix.uhome.common.util.NotificationUtil;
import com.galdarix.uhome.feedbacks.FeedbacksChat;

/**
 * 通知的入口：打开主页面，并在其上打开通知的 jumpType 指向的页面（1002 帖子详情，帖子 id 为 subject_id；1001 意见反馈）
 */
public class WelcomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = IntentHelper.getMainIntent(this);
        int jumpType = getIntent().getIntExtra("jumpType", -1);
        if (jumpType == NotificationUtil.NOTIFIACTION_TYPE_BBS) {
            Intent topic = new Intent("com.galdarix.detail").putExtra("subject_id", getIntent().getLongExtra("subject_id", 0));
            startActivities(new Intent[]{intent, topic});
        } else if (jumpType == NotificationUtil.NOTIFIACTION_TYPE_FEEDBACK) {
            startActivities(new Intent[]{intent, new Intent(this, FeedbacksChat.class)});
        } else {
            startActivity(intent);
        }
        finish();
    }
}
