package com.galdarix.uhome.tx.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.text.TextUtils;

import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.db.greenBean.AlarmBean;
import com.galdarix.uhome.db.greenBean.CountDownBean;
import com.galdarix.uhome.db.operateDao.CountDownDao;
import com.galdarix.uhome.db.operateDao.TaskAlarmDao;
import com.galdarix.uhome.tx.util.AlarmAlertWakeLock;
import com.galdarix.uhome.tx.util.SPUtils;

/**
 * 闹钟、倒计时响铃：循环播放提醒的铃声（系统铃声的 Uri 或录制的铃声文件），任务闹钟按设置振动。
 * 参数："type" 0 任务闹钟（"TASK_ID"），1 倒计时（"COUNT_DOWN_ID"）。
 * 响铃期间 share_data 的 alarm_klaxon_run 为 true；停止服务或响满 ALARM_TIMEOUT 后停止。
 */
public class AlarmKlaxon extends Service {
    private static final String TAG = "AlarmKlaxon";
    private static final long ALARM_TIMEOUT = 3 * 60 * 1000;
    private static final long[] VIBRATE_PATTERN = new long[]{500, 500};

    private MediaPlayer mMediaPlayer;
    private Vibrator mVibrator;
    private final Handler mHandler = new Handler();
    private final Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
            stopSelf();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String path = null;
        boolean vibrate = false;
        if (intent.getIntExtra("type", 0) == 0) {
            AlarmBean alarm = TaskAlarmDao.queryTaskAlarmById(intent.getLongExtra("TASK_ID", -1));
            if (alarm != null) {
                path = alarm.getAlert();
                vibrate = alarm.getVibrate() != null && alarm.getVibrate() == 1;
            }
        } else {
            CountDownBean countDown = CountDownDao.CuroseById(intent.getLongExtra("COUNT_DOWN_ID", -1));
            if (countDown != null) {
                path = countDown.getPath();
            }
        }
        stop();
        play(path, vibrate);
        SPUtils.put(this, "share_data", "alarm_klaxon_run", true);
        mHandler.removeCallbacks(mTimeout);
        mHandler.postDelayed(mTimeout, ALARM_TIMEOUT);
        return START_NOT_STICKY;
    }

    private void play(String path, boolean vibrate) {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
        mMediaPlayer.setLooping(true);
        try {
            setDataSource(this, mMediaPlayer, path);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            LogUtil.e(TAG, "play alert failed: " + e.getMessage());
            // 铃声不能播放时改用系统默认闹铃
            try {
                mMediaPlayer.reset();
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                mMediaPlayer.setLooping(true);
                mMediaPlayer.setDataSource(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
                mMediaPlayer.prepare();
                mMediaPlayer.start();
            } catch (Exception e1) {
                LogUtil.e(TAG, "play default alert failed: " + e1.getMessage());
            }
        }
        if (vibrate) {
            mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (mVibrator != null) {
                mVibrator.vibrate(VIBRATE_PATTERN, 0);
            }
        }
    }

    private static void setDataSource(Context context, MediaPlayer player, String path) throws Exception {
        if (TextUtils.isEmpty(path)) {
            player.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        } else if (path.startsWith("content:") || path.startsWith("file:") || path.startsWith("android.resource:")) {
            player.setDataSource(context, Uri.parse(path));
        } else {
            player.setDataSource(path);
        }
    }

    private void stop() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                LogUtil.e(TAG, "stop: " + e.getMessage());
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mVibrator != null) {
            mVibrator.cancel();
            mVibrator = null;
        }
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mTimeout);
        stop();
        SPUtils.put(this, "share_data", "alarm_klaxon_run", false);
        AlarmAlertWakeLock.releaseCpuLock();
        super.onDestroy();
    }
}
