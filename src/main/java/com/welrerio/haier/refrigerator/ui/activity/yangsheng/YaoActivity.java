/*
 * Runs a shake screen driven by SensorUtil, which receives this activity's handler and is
 * registered in onResume and unregistered in onPause. Message 650 clears isSensorSuccess and calls
 * playRockStart. That method starts a sound, vibrates, restarts the animation and opens
 * healthylunchActivity. When that sound completes it posts 656, which sets isSensorSuccess and
 * plays again through playRockOver. Both play methods share mp_start, which is released and set to
 * null on completion so that the next call creates a new player.
 */
package com.welrerio.haier.refrigerator.ui.activity.yangsheng;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.haier.refrigerator.ui.activity.ShakeListener.SensorUtil;
import com.welrerio.haier.refrigerator.ui.activity.tool.BaseActivity;
import com.galdarix.uhome.appliance.R;

public class YaoActivity extends BaseActivity {

    Context context;
    SensorUtil sensorUtil;
    View ll_number_picker;
    /**
     * Static, so it is shared across instances; false after message 650 and true after 656.
     */
    public static boolean isSensorSuccess = false;

    TextView tv_wucan;
    ImageView imageView1;
    View btn_right;
    View iv_margin_top, iv_margin_bottom;
    View btn_left;
    View menu;
    private MediaPlayer mp_start;
    private AnimationDrawable draw;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                // 650 starts the start-sound sequence and resets the flag.
                case 650:
                    isSensorSuccess = false;
                    playRockStart();
                    break;

                // 656 is posted by playRockStart when its sound ends or fails, and marks the
                // sequence done.
                case 656:
                    isSensorSuccess = true;
                    playRockOver();
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void updateView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yaoyiyao);
        initTitle();
        // The handler is created on the main thread, so the messages posted through it are handled
        // there.
        sensorUtil = new SensorUtil(this, mHandler);
        imageView1 = (ImageView) findViewById(R.id.imageView1);
        // Assumes the image's drawable is an AnimationDrawable; addVibrator restarts it on each
        // shake.
        draw = (AnimationDrawable) imageView1.getDrawable();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorUtil != null) {
            // Stops sensor callbacks while the screen is not in the foreground.
            sensorUtil.unRegeditListener();
        }
    }

    ;

    @Override
    protected void onResume() {
        super.onResume();
        if (sensorUtil != null) {
            sensorUtil.regeditListener();
        }
    }

    ;

    // Plays the shake sound; when it ends, the "over" sound follows
    private void playRockStart() {
        try {
            // A new player is created only after the previous one was released and set to null.
            if (mp_start == null)
                mp_start = MediaPlayer.create(this, null);
            // While a sound is still playing, the call does nothing: no vibration, no screen
            // change and no 656 message, so repeated shakes are ignored.
            if (!mp_start.isPlaying()) {
                mp_start.start();
                mp_start.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Releasing and setting to null makes the next call build a fresh player
                        // instead of reusing a released one.
                        mp.release();
                        mp_start = null;
                        mHandler.sendEmptyMessage(656);
                        Log.i("lxg", "rock start completion");
                    }
                });
                addVibrator(200);
            }
        } catch (Exception e) {
            // Without the sound the shake is still handled and the follow-up message still sent.
            Log.e("lxg", "rock start failed", e);
            addVibrator(200);
            mHandler.sendEmptyMessage(656);
        }
    }

    private void playRockOver() {
        try {
            if (mp_start == null)
                mp_start = MediaPlayer.create(this, null);
            // Same rule as playRockStart: a sound that is still playing is not restarted.
            if (!mp_start.isPlaying()) {
                mp_start.start();
                mp_start.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        mp_start = null;
                        Log.i("lxg", "rock start completion");
                    }
                });
            }
        } catch (Exception e) {
            Log.e("lxg", "rock over failed", e);
        }
    }

    /**
     * Vibrates, restarts the shake animation and opens the healthy lunch screen.
     *
     * @param milliseconds vibration duration
     */
    private void addVibrator(long milliseconds) {
        try {

            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(milliseconds);
            // Calling stop before start makes the animation restart from its first frame even if
            // it is already running.
            draw.stop();
            draw.start();
            // Each call opens the healthy lunch screen; any error in this block is printed and
            // ignored.
            Intent intent = new Intent(getApplicationContext(),
                    healthylunchActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initTitle() {
        ((TextView) findViewById(R.id.tv_title_info)).setText(R.string.healthy_lunch);
        btn_left = (Button) findViewById(R.id.btn_left);
        btn_left.setBackgroundResource(R.drawable.erqi_btn_home_title);

        btn_left.setVisibility(View.VISIBLE);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

}
