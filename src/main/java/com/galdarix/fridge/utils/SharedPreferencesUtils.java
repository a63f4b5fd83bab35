/*
 * Singleton wrapper over the private "food_model" preferences file, storing the selected food
 * model, its start time and three message alert switches. The first getInstance call opens the
 * file and one shared Editor that all setters reuse; each setter commits synchronously and returns
 * whether the write succeeded.
 */
package com.galdarix.fridge.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    private static final String TAG = SharedPreferencesUtils.class.getSimpleName();

    public static final String SHAREDPREFERENCES = "food_model";
    public static final String FOOD_MODEL_INDEX = "food_model_food_model";
    public static final String FOOD_MODEL_START = "food_model_food_model_start";
    public static final String IS_RECEVIE_MSG = "food_model_is_receive_msg";
    public static final String RECEVIE_VOICE = "food_model_receive_voice";
    public static final String RECEVIE_VIBRATION = "food_model_receive_vibration";

    private static SharedPreferences sharedPreferences = null;
    private static SharedPreferencesUtils mSharedPreferencesUtils = null;
    private static SharedPreferences.Editor mEditor = null;

    /**
     * Synchronized so concurrent first calls create only one instance; ctx is used only on that
     * first call.
     */
    public synchronized static SharedPreferencesUtils getInstance(Context ctx) {
        if (mSharedPreferencesUtils == null)
            mSharedPreferencesUtils = new SharedPreferencesUtils(ctx);
        return mSharedPreferencesUtils;
    }

    private SharedPreferencesUtils(Context ctx) {
        if (sharedPreferences == null) {
            sharedPreferences = ctx.getSharedPreferences(SHAREDPREFERENCES, Context.MODE_PRIVATE);
            mEditor = sharedPreferences.edit();
        }
    }

    /**
     * Both values go in one commit, so they are written together.
     */
    public boolean setFoodModel(String model,long start) {
        mEditor.putString(FOOD_MODEL_INDEX, model);
        mEditor.putLong(FOOD_MODEL_START, start);
        return mEditor.commit();
    }

    public boolean setFoodModel(String model) {
        mEditor.putString(FOOD_MODEL_INDEX, model);
        return mEditor.commit();
    }

    public String getFoodModel() {
        // Returns an empty string when no model has been saved or after clearFoodModel.
        String model = sharedPreferences.getString(FOOD_MODEL_INDEX, "");
        return model;
    }

    public long getStartTime() {
        return sharedPreferences.getLong(FOOD_MODEL_START, 0);
    }

    /**
     * Writes the same empty string and zero that the getters return as defaults, so a cleared
     * model and a never-set model read the same.
     */
    public boolean clearFoodModel() {
        mEditor.putString(FOOD_MODEL_INDEX, "");
        mEditor.putLong(FOOD_MODEL_START, 0);
        return mEditor.commit();
    }

    public boolean setRecevieMsg(boolean isReceive) {
        mEditor.putBoolean(IS_RECEVIE_MSG, isReceive);
        // Turning messages off also turns voice and vibration off in the same commit; turning them
        // on leaves both as they were.
        if (!isReceive){
            mEditor.putBoolean(RECEVIE_VOICE, false);
            mEditor.putBoolean(RECEVIE_VIBRATION, false);
        }
        return mEditor.commit();
    }

    public boolean getRecevieMsg() {
        // All three switches read false until set.
        return sharedPreferences.getBoolean(IS_RECEVIE_MSG, false);
    }

    public boolean setRecevieVoice(boolean isReceive) {
        mEditor.putBoolean(RECEVIE_VOICE, isReceive);
        return mEditor.commit();
    }

    public boolean getRecevieVoice() {
        return sharedPreferences.getBoolean(RECEVIE_VOICE, false);
    }

    public boolean setRecevieVibration(boolean isReceive) {
        mEditor.putBoolean(RECEVIE_VIBRATION, isReceive);
        return mEditor.commit();
    }

    public boolean getRecevieVibration() {
        return sharedPreferences.getBoolean(RECEVIE_VIBRATION, false);
    }
}
