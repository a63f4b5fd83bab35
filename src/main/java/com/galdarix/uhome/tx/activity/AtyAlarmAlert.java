package com.galdarix.uhome.tx.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.db.greenBean.AlarmBean;
import com.galdarix.uhome.db.greenBean.CountDownBean;
import com.galdarix.uhome.db.operateDao.CountDownDao;
import com.galdarix.uhome.db.operateDao.TaskAlarmDao;
import com.galdarix.uhome.tx.service.AlarmKlaxon;

/**
 * 闹钟、倒计时到点的提醒界面（锁屏上也显示）。参数："type" 0 任务闹钟（"TASK_ID"），1 倒计时（"COUNT_DOWN_ID"），
 * "uuid" 对应通知的 id。响铃中又有提醒到点时（ActionAlarmRepeat 广播）换成新的提醒。点“知道了”停止响铃并关闭。
 */
public class AtyAlarmAlert extends Activity {
    public static final String ACTION_ALARM_REPEAT = "com.galdarix.uhome.tx.activity.AtyAlarmAlert.ActionAlarmRepeat";

    private TextView tvContent;
    private int mUuid;

    private final BroadcastReceiver mRepeatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            cancelNotification();
            showAlert(intent.getExtras());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_alarm_alert);
        tvContent = (TextView) findViewById(R.id.tv_alarm_alert_content);
        findViewById(R.id.btn_alarm_alert_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAlert();
            }
        });
        showAlert(getIntent().getExtras());
        registerReceiver(mRepeatReceiver, new IntentFilter(ACTION_ALARM_REPEAT));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        cancelNotification();
        showAlert(intent.getExtras());
    }

    private void showAlert(Bundle extras) {
        if (extras == null) {
            return;
        }
        mUuid = extras.getInt("uuid", 0);
        String content = null;
        if (extras.getInt("type", 0) == 0) {
            AlarmBean alarm = TaskAlarmDao.queryTaskAlarmById(extras.getLong("TASK_ID", -1));
            if (alarm != null) {
                content = alarm.getContent();
            }
        } else {
            CountDownBean countDown = CountDownDao.CuroseById(extras.getLong("COUNT_DOWN_ID", -1));
            if (countDown != null) {
                content = countDown.getContent();
            }
        }
        tvContent.setText(content == null ? getString(R.string.alarm_notify_text) : content);
    }

    private void cancelNotification() {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancel(mUuid);
        }
    }

    private void closeAlert() {
        stopService(new Intent(this, AlarmKlaxon.class));
        cancelNotification();
        finish();
    }

    @Override
    public void onBackPressed() {
        closeAlert();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mRepeatReceiver);
        super.onDestroy();
    }
}
