package com.galdarix.uhome.activity.speed;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.FoodSelectActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FoodTabTest.foodTab;
import static com.galdarix.uhome.appliance.newVersion.module.food.foodManager.FoodTabTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Voice add-food: with the speech service unavailable a held-and-released record button chooses nothing, and the service's error is shown. */
@RunWith(RobolectricTestRunner.class)
public class SpeedRecognitionTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void withTheSpeechServiceUnavailableNoFoodIsChosen() throws Exception {
        NewMainActivity main = foodTab();
        UserTaps.tap(main.findViewById(R.id.foodmanager_addfood));
        Activity select = open(main, FoodSelectActivity.class);
        UserTaps.tap(select.findViewById(R.id.food_voice_select));
        SpeedRecognition voice = open(select, SpeedRecognition.class);

        UserTaps.reach(voice.findViewById(R.id.iv_record_before));
        voice.findViewById(R.id.iv_record_before).performLongClick();
        ShadowLooper.idleMainLooper(); // the recognizer answers with its error
        long now = SystemClock.uptimeMillis();
        voice.findViewById(R.id.iv_record_before).dispatchTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));

        assertEquals(R.drawable.speed_01, shadowOf(voice.findViewById(R.id.frd_Chart).getBackground()).getCreatedFromResId());
        GridView chosen = voice.findViewById(R.id.food_choose_gridview);
        assertEquals(0, chosen.getAdapter() == null ? 0 : chosen.getAdapter().getCount());
        assertFalse(voice.isFinishing());
    }

    @Test
    public void theSpeechServiceErrorIsShown() throws Exception {
        NewMainActivity main = foodTab();
        UserTaps.tap(main.findViewById(R.id.foodmanager_addfood));
        Activity select = open(main, FoodSelectActivity.class);
        UserTaps.tap(select.findViewById(R.id.food_voice_select));
        SpeedRecognition voice = open(select, SpeedRecognition.class);

        UserTaps.reach(voice.findViewById(R.id.iv_record_before));
        voice.findViewById(R.id.iv_record_before).performLongClick();
        ShadowLooper.idleMainLooper(); // the recognizer answers with its error

        String shown = ShadowToast.getTextOfLatestToast();
        assertTrue(String.valueOf(shown), shown != null && shown.contains("语音服务不可用"));
    }
}
