/*
 * Drives a refrigerator cleaning screen through three states stored as an int under a
 * SharedPreferences key. State 0 shows a looping normal-clean animation, state 1 runs a 30-minute
 * strong clean with a dial, a hand and a countdown, and state 2 shows a finish screen for three
 * seconds. onResume reads the stored state and calls one of the switchTo...UI methods, each of
 * which sets the visibility of the same six areas and starts or stops the matching animations.
 * Starting a strong clean stores both the state and its start time, so the dial and countdown are
 * rebuilt from that time after a pause. A countdown timer moves the state to 2, a second timer
 * moves it back to 0, and onPause cancels every animation and timer.
 */
package com.welrerio.haier.refrigerator.ui.activity.health;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

import com.welrerio.haier.refrigerator.ui.swipeback.SwipeBackActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;

/**
 * Activity holding all cleaning-screen state in fields; the inner timers, listeners and dialog
 * reach it through the enclosing instance.
 */
public class HealthGuard extends SwipeBackActivity {

    Context context;
    /**
     * Preference key for the screen state written by saveFridgeStatus and read by getFridgeStatus;
     * the value is 0, 1 or 2 as listed on mFridgeStatus.
     */
    private final static String SharePreferencKey_fridge_status = "hg_clean_fridge_status";
    /**
     * Preference key for the strong-clean start time in epoch milliseconds; the default 0 means no
     * strong clean has been started.
     */
    private final static String SharePreferencKey_strong_clean_start_time = "hg_strong_clean_st";
    private uSDKDevice mDevice;
    private LinearLayout mNormal_clean_info_area;
    private LinearLayout mStrong_clean_info_area;
    private LinearLayout mClean_finish_info_area;

    private ImageView mCleaning_circle;
    private ImageView mBtnStartStrongClean;
    private ImageView mBtnStopStrongClean;

    private int mFridgeStatus = 0; // 0:Normal;1:Cleaning;2:Finished
    /**
     * In-memory copy of the stored start time; startStrongCleaningAnim loads it from preferences
     * only while it is still 0, and the start button overwrites it with the current time.
     */
    private long mStrongCleanStartTimeStamp = 0;
    /**
     * Rotation for the normal-clean circle, created once in onCreate and configured again each
     * time startCleaningAnim runs.
     */
    private Animation animCleaningFridge = null;

    private RelativeLayout mNormal_clean_ani_area;
    private RelativeLayout mStrong_clean_ani_area;
    private TextView mStrong_clean_left_day;
    private ImageView mClean_center_circle;
    private ImageView mClean_hand;
    private ImageView mClean_round_panel;
    private ImageView mClean_round_bg;
    /**
     * The center circle spins once per second, the hand and panel rotation is rebuilt on every
     * start so it begins at the elapsed angle, the panel alpha pulses, and animCleanRoundBg is
     * replaced by a frame animation built in startStrongCleaningAnim.
     */
    private Animation animStrongCleanCenterCircleRotate;
    private Animation animStrongCleanHandAndPanelRotate;
    private Animation animStrongCleanPanelAlpha;
    private AnimationDrawable animCleanRoundBg;
    private TextView mStrongCleanRunningInfo;
    private TextView mStrongCleanLeftTime;
    private RelativeLayout mStrong_clean_finish_area;

    private int mStrongCleanDayCount = 0;
    /**
     * Ticks once a second while a strong clean runs; a new instance is made each time the dial is
     * rebuilt.
     */
    private StrongCleanCountDownTimer countDownTimer;
    /**
     * Dot phase 1 to 3, shared by the normal animation listener and the strong-clean tick, so both
     * cycle the same suffix on mStrongCleanRunningInfo.
     */
    private int dotCount = 1;
    /**
     * Base text read from the layout in onCreate; dots are appended to this copy so they never
     * pile up on the view's current text.
     */
    private String mStrongCleanRunningInfoStr = "";
    /**
     * Inputs to the stop-confirmation message; mLeftMins is set on each countdown tick by
     * millSecondsToStr.
     */
    private int mLeftHours = 0;
    private int mLeftMins = 0;
    /**
     * Every dial, frame and countdown value is derived from this: 30 minutes gives 1,800,000 ms in
     * all and 150,000 ms per background frame.
     */
    private int mStrongCleanTime = 30;// strong clean duration in minutes
    /**
     * Three-second timer that takes the finished screen back to the normal state.
     */
    private FinishUICountDownTimer finishCountDownTimer;

    /**
     * Formats a remaining time as mm:ss and, as a side effect, stores the minutes in mLeftMins for
     * the stop dialog. For 754000 ms: seconds = 754 % 60 = 34, minutes = 12, giving "12:34".
     */
    private String millSecondsToStr(long mills) {
        int seconds = (int) (mills / 1000 % 60);
        int mins = (int) (mills / (1000 * 60) % 60);
        int hours = (int) (mills / (1000 * 60 * 60) % 24);

        mLeftMins = mins;

        String secondStr = "";
        String minStr = "";
        String hourStr = "";
        if (hours < 10) {
            hourStr = "0" + Integer.toString(hours);
        } else {
            hourStr = Integer.toString(hours);
        }
        if (mins < 10) {
            minStr = "0" + Integer.toString(mins);
        } else {
            minStr = Integer.toString(mins);
        }
        if (seconds < 10) {
            secondStr = "0" + Integer.toString(seconds);
        } else {
            secondStr = Integer.toString(seconds);
        }

        return minStr + ":" + secondStr;
    }

    /**
     * Binds every view and creates the animation objects once; nothing starts here, since onResume
     * chooses the state and starts the matching animations. Both buttons share one listener
     * instance that dispatches by view id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_guard);

        OnClickListener listener = new OnClickListener();

        mNormal_clean_info_area = (LinearLayout) findViewById(R.id.normal_clean_info_area);
        mStrong_clean_info_area = (LinearLayout) findViewById(R.id.strong_clean_info_area);
        mClean_finish_info_area = (LinearLayout) findViewById(R.id.clean_finish_info_area);

        mCleaning_circle = (ImageView) findViewById(R.id.fridge_cicle);
        mBtnStartStrongClean = (ImageView) findViewById(R.id.start_strong_clean_btn);
        mBtnStartStrongClean.setOnClickListener(listener);
        mBtnStopStrongClean = (ImageView) findViewById(R.id.stop_strong_clean_btn);
        mBtnStopStrongClean.setOnClickListener(listener);

        animCleaningFridge = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        mNormal_clean_ani_area = (RelativeLayout) findViewById(R.id.normal_clean_ani);
        mStrong_clean_ani_area = (RelativeLayout) findViewById(R.id.strong_clean_ani);
        mStrong_clean_left_day = (TextView) findViewById(R.id.strong_clean_left_day);
        mClean_center_circle = (ImageView) findViewById(R.id.clean_center_circle);
        mClean_hand = (ImageView) findViewById(R.id.clean_hand);
        mClean_round_panel = (ImageView) findViewById(R.id.clean_round_panel);
        mClean_round_bg = (ImageView) findViewById(R.id.clean_round_bg);
        animStrongCleanCenterCircleRotate = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animStrongCleanHandAndPanelRotate = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animStrongCleanPanelAlpha = new AlphaAnimation(0.0f, 1.0f);

        // Takes the frame animation from the layout's image so stopStrongCleaningAnim has an
        // object to stop before the first strong clean; startStrongCleaningAnim later replaces it.
        animCleanRoundBg = (AnimationDrawable) mClean_round_bg.getDrawable();
        mStrongCleanRunningInfo = (TextView) findViewById(R.id.strong_clean_info);
        mStrongCleanRunningInfoStr = (String) mStrongCleanRunningInfo.getText();
        
        mStrongCleanLeftTime = (TextView) findViewById(R.id.strong_clean_left_time);
        mStrong_clean_finish_area = (RelativeLayout) findViewById(R.id.strong_clean_finish);

    }

    /**
     * Shows how many whole days have passed since the stored strong-clean start, with the number
     * enlarged 1.8 times. With no stored start the elapsed time stays 0, so 0 days are shown.
     * Example: 3.5 days elapsed is 302,400,000 ms, and dividing by 86,400,000 gives 3.
     */
    private void setStrongCleanDaysInfo() {
        long lastCleanStartTimeStamp = getStrongCleanStartTimeStamp();
        long timeFromLastStrongClean = 0;
        if (lastCleanStartTimeStamp != 0) {
            timeFromLastStrongClean = System.currentTimeMillis() - lastCleanStartTimeStamp;
        }
        int days = (int) (timeFromLastStrongClean / (24 * 3600000));
        String messagefmt = getString(R.string.strong_clean_left_day_info);
        String message = String.format(messagefmt, days);
        // find days char start pos
        int pos = message.indexOf(Integer.toString(days));
        // The span covers the first place the day count's digits appear in the formatted text; for
        // 12 days, pos is where "12" starts and len is 2.
        int len = Integer.toString(days).length();
        
        SpannableString spnString = new SpannableString(message);
        spnString.setSpan(new RelativeSizeSpan(1.8f),pos,pos+len,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mStrong_clean_left_day.setText(spnString,TextView.BufferType.SPANNABLE);
    }

    /**
     * Rebuilds the screen from stored state each time the activity returns, which lets a strong
     * clean continue across a pause: its dial and countdown are recomputed from the saved start
     * time.
     */
    @Override
    public void onResume() {
        super.onResume();

        mFridgeStatus = getFridgeStatus();

        // Initial UI State according to Fridge Status and Cleaning Time
        if (mFridgeStatus == 0 && isCleaningTime()) {
            switchToNormalCleanUI();
        } else if (mFridgeStatus == 1) {
            switchToStrongCleanUI();
        } else if (mFridgeStatus == 2) {
            // State 2 means the clean ended earlier; the finish screen is shown again for three
            // seconds before the timer stores 0. The one-second tick does nothing, because
            // FinishUICountDownTimer.onTick is empty.
            switchToStrongCleanFinishUI();
            finishCountDownTimer = new FinishUICountDownTimer(3000, 1000);
            finishCountDownTimer.start();
        }

    }
    /**
     * Stops the animations and both timers so nothing ticks or writes preferences while paused;
     * the stored state is left as it is, so onResume can continue or finish the clean.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopCleaningAnim();
        stopStrongCleaningAnim();
        // finishCountDownTimer only exists once a clean has finished, hence the null check.
        if(finishCountDownTimer != null){
           finishCountDownTimer.cancel();
        }

    }

    /**
     * commit writes synchronously, so the new state is stored before the UI switch that follows
     * each call.
     */
    private void saveFridgeStatus(int s) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(SharePreferencKey_fridge_status, s);
        editor.commit();
    }

    /**
     * Defaults to 0, the normal state, when nothing has been stored.
     */
    private int getFridgeStatus() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        return settings.getInt(SharePreferencKey_fridge_status, 0);
    }

    private void saveStrongCleanStartTimeStamp(long t) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(SharePreferencKey_strong_clean_start_time, t);
        editor.commit();
    }

    private long getStrongCleanStartTimeStamp() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        return settings.getLong(SharePreferencKey_strong_clean_start_time, 0);

    }

    /**
     * Always true, so stored state 0 always leads to the normal screen in onResume.
     */
    private boolean isCleaningTime() {
        return true;
    }

    /**
     * Spins the normal-clean circle once every 3000 ms at constant speed without end, and uses
     * each repeat to advance the dot suffix, so the dots change every three seconds.
     */
    private void startCleaningAnim() {
        LinearInterpolator lir = new LinearInterpolator();
        animCleaningFridge.setInterpolator(lir);
        animCleaningFridge.setRepeatCount(Animation.INFINITE);
        animCleaningFridge.setDuration(3000);
        animCleaningFridge.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Restarts the dot cycle at one dot; dotCount becomes 2, so the first repeat shows
                // two dots.
                dotCount = 1;
                String dotString = ".  ";
                mStrongCleanRunningInfo.setText(mStrongCleanRunningInfoStr+dotString);
                dotCount++;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                String dotString = "";
                if (dotCount == 1) {
                    dotString = ".  ";
                } else if (dotCount == 2) {
                    dotString = ".. ";
                } else {
                    dotString = "...";
                }
                mStrongCleanRunningInfo.setText(mStrongCleanRunningInfoStr+dotString);
                dotCount++;
                // Wraps after three dots: 1, 2, 3, then back to 1.
                if (dotCount > 3) {
                    dotCount = 1;
                }

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });

        mCleaning_circle.startAnimation(animCleaningFridge);
    }

    private void stopCleaningAnim() {
        animCleaningFridge.cancel();
    }

    /**
     * Background frames for the strong-clean dial, decoded on first use in startStrongCleaningAnim
     * and kept for the life of the activity, so rebuilding the dial does not decode them again.
     */
    BitmapDrawable frame0;
    BitmapDrawable frame1;
    BitmapDrawable frame2;
    BitmapDrawable frame3;
    BitmapDrawable frame4;
    BitmapDrawable frame5;
    BitmapDrawable frame6;
    BitmapDrawable frame7;
    BitmapDrawable frame8;
    BitmapDrawable frame9;
    BitmapDrawable frame10;
    BitmapDrawable frame11;

    /**
     * Decodes a drawable resource as RGB_565, two bytes per pixel with no alpha, which halves
     * memory compared with the default ARGB_8888. The stream is closed in finally whether or not
     * decoding succeeds, and a failure to close is ignored.
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Builds the whole strong-clean dial from the start time and the current clock, so it shows
     * the right position whenever it is called during the 30 minutes. It also starts the
     * countdown, or goes straight to the finish screen when less than a second is left.
     */
    private void startStrongCleaningAnim() {
        // After a restart the field is 0, so the start time comes from preferences.
        if (mStrongCleanStartTimeStamp == 0) {
            mStrongCleanStartTimeStamp = getStrongCleanStartTimeStamp();
        }

        LinearInterpolator lir = new LinearInterpolator();
        // Center Circle
        animStrongCleanCenterCircleRotate.setInterpolator(lir);
        // One full turn per second, repeated without end.
        animStrongCleanCenterCircleRotate.setRepeatCount(Animation.INFINITE);
        animStrongCleanCenterCircleRotate.setDuration(1000);

        // Panel
        animStrongCleanPanelAlpha.setInterpolator(lir);
        animStrongCleanPanelAlpha.setRepeatCount(Animation.INFINITE);
        // REVERSE makes the panel fade in over 2000 ms, then out over 2000 ms, back and forth.
        animStrongCleanPanelAlpha.setRepeatMode(Animation.REVERSE);
        animStrongCleanPanelAlpha.setDuration(2000);

        mClean_center_circle.startAnimation(animStrongCleanCenterCircleRotate);

        // Start Hand Rotate Pos
        long currenttimemillis = System.currentTimeMillis();
        // Elapsed share of the 30 minutes, as degrees, computed in long integer maths before the
        // float cast. Example: 450,000 ms elapsed gives 360 * 450000 / 1800000 = 90 degrees.
        float angle = (float) (360 * (currenttimemillis - mStrongCleanStartTimeStamp) / (mStrongCleanTime * 60 * 1000));
        // The rotation property places the hand and panel at the elapsed angle; the animation
        // below turns them further from there.
        mClean_hand.setRotation(angle);
        mClean_round_panel.setRotation(angle);

        // The previous rotation is cancelled and dropped because its end angle and duration were
        // fixed for an earlier moment.
        animStrongCleanHandAndPanelRotate.cancel();
        animStrongCleanHandAndPanelRotate = null;

        // Turns the remaining 360 - angle degrees; at 90 degrees that is 270, completing one full
        // turn when the clean ends.
        animStrongCleanHandAndPanelRotate = new RotateAnimation(0.0f, 360.0f - angle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        animStrongCleanHandAndPanelRotate.setInterpolator(lir);
        animStrongCleanHandAndPanelRotate.setRepeatCount(Animation.INFINITE);

        // Remaining time is the start time plus 30 minutes minus now: 1,800,000 - 450,000 =
        // 1,350,000 ms in the example.
        long leftTime = mStrongCleanStartTimeStamp + +mStrongCleanTime * 60 * 1000 - currenttimemillis;

        // Time over
        if (leftTime < 0) {
            // Clamped because Animation.setDuration rejects a negative value, which occurs once
            // more than 30 minutes have passed.
            leftTime = 0;
        }
        animStrongCleanHandAndPanelRotate.setDuration(leftTime);
        mClean_hand.startAnimation(animStrongCleanHandAndPanelRotate);

        // The panel gets both the rotation and the alpha pulse in one set; passing false means the
        // set does not share an interpolator, so each animation keeps its own.
        AnimationSet s = new AnimationSet(false);
        s.addAnimation(animStrongCleanHandAndPanelRotate);
        s.addAnimation(animStrongCleanPanelAlpha);

        mClean_round_panel.startAnimation(s);

        // Round BG
        if (frame0 == null) {
            frame0 = new BitmapDrawable(getResources(), readBitMap(getApplicationContext(), R.drawable.hg_clean_round_bg_00));
        }
       
        if (frame1 == null) {
            frame1 = new BitmapDrawable(getResources(), readBitMap(getApplicationContext(), R.drawable.hg_clean_round_bg_01));
        }
        
        if (frame2 == null) {
            frame2 = new BitmapDrawable(getResources(), readBitMap(getApplicationContext(), R.drawable.hg_clean_round_bg_02));
        }
        
        if (frame3 == null) {
            frame3 = new BitmapDrawable(getResources(), readBitMap(getApplicationContext(), R.drawable.hg_clean_round_bg_03));
        }
        
        if (frame4 == null) {
            frame4 = new BitmapDrawable(getResources(), readBitMap(getApplicationContext(), R.drawable.hg_clean_round_bg_04));
        }
        
        if (frame5 == null) {
            frame5 = new BitmapDrawable(getResources(), readBitMap(getApplicationContext(), R.drawable.hg_clean_round_bg_05));
        }
        
        if (frame6 == null) {
            frame6 = new BitmapDrawable(getResources(), readBitMap(getApplicationContext(), R.drawable.hg_clean_round_bg_06));
        }
        
        if (frame7 == null) {
            frame7 = new BitmapDrawable(getResources(), readBitMap(getApplicationContext(), R.drawable.hg_clean_round_bg_07));
        }
        
        if (frame8 == null) {
            frame8 = new BitmapDrawable(getResources(), readBitMap(getApplicationContext(), R.drawable.hg_clean_round_bg_08));
        }
        
        if (frame9 == null) {
            frame9 = new BitmapDrawable(getResources(), readBitMap(getApplicationContext(), R.drawable.hg_clean_round_bg_09));
        }
        
        if (frame10 == null) {
            frame10 = new BitmapDrawable(getResources(), readBitMap(getApplicationContext(), R.drawable.hg_clean_round_bg_10));
        }
        
        if (frame11 == null) {
            frame11 = new BitmapDrawable(getResources(), readBitMap(getApplicationContext(), R.drawable.hg_clean_round_bg_11));
        }
        
        animCleanRoundBg = null;
        // A new frame animation is built each time, so frames from an earlier run are not kept.
        animCleanRoundBg = new AnimationDrawable();
        // Loops instead of stopping on the last frame.
        animCleanRoundBg.setOneShot(false);
        
        int picCutCount = 12;
        // Each of the 12 frames covers one twelfth of the clean: 1,800,000 / 12 = 150,000 ms,
        // matching 30 degrees of the dial.
        int perPicTime = mStrongCleanTime*60*1000 / picCutCount;
        
        // Counts the frames added so far; a frame gets the shortened first duration only while
        // this is 0.
        int picCount = 0;
        
        // Frame k is added only while the angle is at most k * 30 degrees (integer maths: 360 / 12
        // = 30), so frames the dial has already passed are left out. The first frame added gets
        // only the time left until that frame ends; later frames get a full perPicTime.
        if(angle<=1*360/picCutCount) {
            // Example: 400,000 ms elapsed gives an angle of 80, so frames 0 and 1 are skipped.
            // Frame 2 gets 3 * 150,000 - 400,000 = 50,000 ms, and frames 3 to 11 get 150,000 ms
            // each, 1,400,000 ms in all, which equals the time left.
            animCleanRoundBg.addFrame(frame0, (int)(perPicTime-(currenttimemillis-mStrongCleanStartTimeStamp)));
            picCount++;
        }
        if(angle<=2*360/picCutCount) {
            if(picCount == 0) {
                animCleanRoundBg.addFrame(frame1, (int)(2*perPicTime-(currenttimemillis-mStrongCleanStartTimeStamp)));
            }else {
                animCleanRoundBg.addFrame(frame1, perPicTime);
            }
            picCount++;
        }
        if(angle<=3*360/picCutCount) {
            if(picCount == 0) {
                animCleanRoundBg.addFrame(frame2, (int)(3*perPicTime-(currenttimemillis-mStrongCleanStartTimeStamp)));
            }else {
                animCleanRoundBg.addFrame(frame2, perPicTime);
            }
            picCount++;
        }
        if(angle<=4*360/picCutCount) {
            if(picCount == 0) {
                animCleanRoundBg.addFrame(frame3, (int)(4*perPicTime-(currenttimemillis-mStrongCleanStartTimeStamp)));
            }else {
                animCleanRoundBg.addFrame(frame3, perPicTime);
            }
            picCount++;
        }
        if(angle<=5*360/picCutCount) {
            if(picCount == 0) {
                animCleanRoundBg.addFrame(frame4, (int)(5*perPicTime-(currenttimemillis-mStrongCleanStartTimeStamp)));
            }else {
                animCleanRoundBg.addFrame(frame4, perPicTime);
            }
            picCount++;
        }
        if(angle<=6*360/picCutCount) {
            if(picCount == 0) {
                animCleanRoundBg.addFrame(frame5, (int)(6*perPicTime-(currenttimemillis-mStrongCleanStartTimeStamp)));
            }else {
                animCleanRoundBg.addFrame(frame5, perPicTime);
            }
            picCount++;
        }
        if(angle<=7*360/picCutCount) {
            if(picCount == 0) {
                animCleanRoundBg.addFrame(frame6, (int)(7*perPicTime-(currenttimemillis-mStrongCleanStartTimeStamp)));
            }else {
                animCleanRoundBg.addFrame(frame6, perPicTime);
            }
            picCount++;
        }
        if(angle<=8*360/picCutCount) {
            if(picCount == 0) {
                animCleanRoundBg.addFrame(frame7, (int)(8*perPicTime-(currenttimemillis-mStrongCleanStartTimeStamp)));
            }else {
                animCleanRoundBg.addFrame(frame7, perPicTime);
            }
            picCount++;
        }
        if(angle<=9*360/picCutCount) {
            if(picCount == 0) {
                animCleanRoundBg.addFrame(frame8, (int)(9*perPicTime-(currenttimemillis-mStrongCleanStartTimeStamp)));
            }else {
                animCleanRoundBg.addFrame(frame8, perPicTime);
            }
            picCount++;
        }
        if(angle<=10*360/picCutCount) {
            if(picCount == 0) {
                animCleanRoundBg.addFrame(frame9, (int)(10*perPicTime-(currenttimemillis-mStrongCleanStartTimeStamp)));
            }else {
                animCleanRoundBg.addFrame(frame9, perPicTime);
            }
            picCount++;
        }
        if(angle<=11*360/picCutCount) {
            if(picCount == 0) {
                animCleanRoundBg.addFrame(frame10, (int)(11*perPicTime-(currenttimemillis-mStrongCleanStartTimeStamp)));
            }else {
                animCleanRoundBg.addFrame(frame10, perPicTime);
            }
            picCount++;
        }
        // The last threshold is written as 360, the same as 12 * 360 / 12.
        if(angle<=360) {
            if(picCount == 0) {
                animCleanRoundBg.addFrame(frame11, (int)(12*perPicTime-(currenttimemillis-mStrongCleanStartTimeStamp)));
            }else {
                animCleanRoundBg.addFrame(frame11, perPicTime);
            }
            picCount++;
        }
        
        // The frames are set as the image's background, then the image is centered with 100-pixel
        // side margins; -1 is the value of RelativeLayout.TRUE.
        mClean_round_bg.setBackgroundDrawable(animCleanRoundBg);
        RelativeLayout.LayoutParams imageLayoutParams =  (RelativeLayout.LayoutParams) mClean_round_bg.getLayoutParams();
        imageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
        imageLayoutParams.setMargins(100,0,100,0);
        mClean_round_bg.setLayoutParams(imageLayoutParams);
        animCleanRoundBg.start();
        
        // Count down the remaining time, or finish right away when it is used up
        if (leftTime >= 1000) {
            if (countDownTimer == null) {
                countDownTimer = new StrongCleanCountDownTimer(leftTime, 1000);
            } else {
                // The older timer is cancelled first so that two timers never update the same
                // views.
                countDownTimer.cancel();
                countDownTimer = null;
                countDownTimer = new StrongCleanCountDownTimer(leftTime, 1000);
            }
            countDownTimer.start();
        } else {
            // Same steps as StrongCleanCountDownTimer.onFinish: the finish screen is shown, state
            // 2 is saved, and a three-second timer leads back to normal.
            switchToStrongCleanFinishUI();
            mFridgeStatus = 2;
            saveFridgeStatus(mFridgeStatus);
            finishCountDownTimer = new FinishUICountDownTimer(3000, 1000);
            finishCountDownTimer.start();
        }
    }

    /**
     * Cancels the three view animations and stops the frame loop and the countdown. It can be
     * called before any strong clean has started, since the frame animation is null-checked and
     * the countdown exists only after one.
     */
    private void stopStrongCleaningAnim() {

        animStrongCleanCenterCircleRotate.cancel();
        animStrongCleanHandAndPanelRotate.cancel();
        animStrongCleanPanelAlpha.cancel();
        if(animCleanRoundBg != null){
            animCleanRoundBg.stop();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * The strong areas are shown before startStrongCleaningAnim runs, because that call may
     * replace them with the finish screen when the time is already up.
     */
    private void switchToStrongCleanUI() {
        stopCleaningAnim();
        mNormal_clean_info_area.setVisibility(View.GONE);
        mStrong_clean_info_area.setVisibility(View.VISIBLE);
        mClean_finish_info_area.setVisibility(View.GONE);

        mNormal_clean_ani_area.setVisibility(View.GONE);
        mStrong_clean_ani_area.setVisibility(View.VISIBLE);
        mStrong_clean_finish_area.setVisibility(View.GONE);

        startStrongCleaningAnim();
        mStrongCleanRunningInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Refreshes the days-since-clean text each time the normal screen appears, then swaps the
     * strong-clean animations for the normal spinning circle.
     */
    private void switchToNormalCleanUI() {
        setStrongCleanDaysInfo();

        stopStrongCleaningAnim();
        mNormal_clean_info_area.setVisibility(View.VISIBLE);
        mStrong_clean_info_area.setVisibility(View.GONE);
        mClean_finish_info_area.setVisibility(View.GONE);
        startCleaningAnim();

        mNormal_clean_ani_area.setVisibility(View.VISIBLE);
        mStrong_clean_ani_area.setVisibility(View.GONE);
        mStrong_clean_finish_area.setVisibility(View.GONE);
        
        mStrongCleanRunningInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the strong-clean animations and countdown and shows only the finish areas; the running
     * text is set to INVISIBLE so it keeps its space in the layout.
     */
    private void switchToStrongCleanFinishUI() {
        stopStrongCleaningAnim();
        mNormal_clean_info_area.setVisibility(View.GONE);
        mStrong_clean_info_area.setVisibility(View.GONE);
        mClean_finish_info_area.setVisibility(View.VISIBLE);

        mNormal_clean_ani_area.setVisibility(View.GONE);
        mStrong_clean_ani_area.setVisibility(View.GONE);
        mStrong_clean_finish_area.setVisibility(View.VISIBLE);
        mStrongCleanRunningInfo.setVisibility(View.INVISIBLE);
    }

    private class OnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (!isFridgeCanControl()) {
                Toast.makeText(context,
                        context.getResources().getString(R.string.refrigerator_not_ready_not_operation_of_refrigerator),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            switch (v.getId()) {
            case R.id.start_strong_clean_btn:
                // The state and the start time are both stored before the UI switch, because
                // startStrongCleaningAnim computes the dial from the start time.
                mFridgeStatus = 1;
                saveFridgeStatus(mFridgeStatus);
                mStrongCleanStartTimeStamp = System.currentTimeMillis();
                saveStrongCleanStartTimeStamp(mStrongCleanStartTimeStamp);
                switchToStrongCleanUI();
                break;
            case R.id.stop_strong_clean_btn:
                // Stopping waits for confirmation, and only OK returns to state 0. The stored
                // start time is kept, so the days text counts from this stopped clean.
                ConfirmDialogListener listener = new ConfirmDialogListener() {
                    @Override
                    public void onClick(boolean result) {
                        if (result) {
                            mFridgeStatus = 0;
                            saveFridgeStatus(mFridgeStatus);
                            switchToNormalCleanUI();
                        }
                    }
                };
                String messageFormat = getString(R.string.stop_strong_clean_confirm_info1);
                String message = String.format(messageFormat, mLeftHours, mLeftMins);
                // When the hour count is 0, the shorter message with only minutes is used;
                // mLeftMins holds the minutes from the last countdown tick.
                if (mLeftHours == 0) {
                    messageFormat = getString(R.string.stop_strong_clean_confirm_info2);
                    message = String.format(messageFormat, mLeftMins);
                }
                showStopStrongCleanDialog(listener, message);
                break;
            }
        }

        // The device status is queried, but control is always allowed
        private boolean isFridgeCanControl() {
            if (mDevice == null || (mDevice.getStatus() == uSDKDeviceStatusConst.STATUS_ONLINE
                    || mDevice.getStatus() == uSDKDeviceStatusConst.STATUS_READY)) {
            }
            return true;
        }

    }

    /**
     * Counts down the remaining strong-clean time: onTick advances the dots and shows mm:ss, and
     * onFinish moves to state 2. CountDownTimer delivers both callbacks on the thread that created
     * it, here the UI thread.
     */
    public class StrongCleanCountDownTimer extends CountDownTimer {

        public StrongCleanCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // run when finished
            switchToStrongCleanFinishUI();
            // Both the in-memory and the stored state are set to 2, so a resume during the next
            // three seconds shows the finish screen again.
            mFridgeStatus = 2;
            saveFridgeStatus(mFridgeStatus);
            finishCountDownTimer = new FinishUICountDownTimer(3000, 1000);
            finishCountDownTimer.start();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // run with time ticking
            String dotString = "";
            // Same dot cycle as the normal animation's repeat handler, sharing dotCount with it.
            if (dotCount == 1) {
                dotString = ".  ";
            } else if (dotCount == 2) {
                dotString = ".. ";
            } else {
                dotString = "...";
            }
            mStrongCleanRunningInfo.setText(mStrongCleanRunningInfoStr+dotString);
            dotCount++;
            if (dotCount > 3) {
                dotCount = 1;
            }
            // This call also refreshes mLeftMins for the stop dialog.
            mStrongCleanLeftTime.setText(millSecondsToStr(millisUntilFinished));
        }
    }

    /**
     * Ends the finish screen after its duration; only onFinish acts, since onTick is empty.
     */
    public class FinishUICountDownTimer extends CountDownTimer {

        public FinishUICountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Stores 0 before switching, so a later resume shows the normal screen.
            saveFridgeStatus(0);
            switchToNormalCleanUI();

        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

    }

    /**
     * Result callback for the stop dialog: true for OK, false for close.
     */
    private abstract interface ConfirmDialogListener {
        public abstract void onClick(boolean result);
    }

    /**
     * The message is stored before show(), because the dialog's onCreate, which runs on the first
     * show, copies it into the text view; a message set after that would not reach the view.
     */
    private void showStopStrongCleanDialog(ConfirmDialogListener listener, String message) {
        ConfirmDialog dialog = new ConfirmDialog(this, R.style.NoTitleDialogTheme);
        dialog.setContentView(R.layout.dialog_base_text_info);
        dialog.setListener(listener);
        dialog.setMessage(message);
        dialog.show();
    }

    /**
     * Two-button dialog whose layout is set by showStopStrongCleanDialog before show, so the views
     * looked up in onCreate exist by then.
     */
    private class ConfirmDialog extends Dialog {
        private ConfirmDialogListener listener;
        private String message;

        public ConfirmDialog(Context context, int theme) {
            super(context, theme);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            View leftView = findViewById(R.id.btn_ok);
            leftView.setOnClickListener(onClickListener);

            View rightView = findViewById(R.id.btn_close);
            rightView.setOnClickListener(onClickListener);

            TextView view = (TextView) findViewById(R.id.tv_info);

            view.setText(message);
        }

        public void setListener(ConfirmDialogListener listener) {
            this.listener = listener;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        private View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Any other id reports false, the same as close.
                boolean result = false;
                switch (view.getId()) {
                case R.id.btn_ok:
                    result = true;
                    break;
                case R.id.btn_close:
                    result = false;
                    break;
                }
                // The listener has to be set before a click; the dialog closes after reporting the
                // result.
                listener.onClick(result);
                dismiss();
            }

        };
    }
}
