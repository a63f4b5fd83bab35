/*
 * Static helpers for an appliance app. They build two-color text from string resources, parse and
 * format times and temperatures, and hold lookup tables for kettle mode codes. They also save
 * kettle settings and a liked model as JSON in preferences, run view animations, open the phone
 * dialer and toggle the soft keyboard. The kettle tables are static maps filled once in the static
 * initializer; the lookup getters and saveMode(Context, int) read them. timeConvert writes
 * "HHh:MMm" strings, which getContainHour and getContainMin split back into numbers.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.AnimRes;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.appliance.newVersion.base.BaseBean;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceKettle;
import com.galdarix.uhome.appliance.newVersion.module.device.HttpAsynTask;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.bean.ZhenWeiLikeModel;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.ColorPhrase;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.GlobalSPUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.tx.util.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

public class AppHelper {

    /**
     * Name of the SPUtils preferences file that holds each kettle JSON, keyed by the caller's key.
     */
    public static final String SP_TAG = "sp_tag";

    /**
     * SimpleDateFormat patterns for getFormatTime; YYYY_MM_DD2 uses Chinese year, month and day
     * markers as literal text.
     */
    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    public static final String YYYY_MM_DD2 = "yyyy年MM月dd日";
    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

    private static final String TAG = AppHelper.class.getSimpleName();

    /**
     * Fills the string resource's format arguments, then colors it: text between "{}" markers gets
     * color04 and the rest gets the fixed R.color.color_4a4a4a.
     */
    public static CharSequence getTextWithColor(@StringRes int resId, @ColorRes int color04,
                                                @NonNull Object... objects) {
        // Varargs is null only when a caller passes an explicit null array; a fixed placeholder
        // prompt replaces it so formatting still works, and the case is logged.
        if (objects == null) {
            objects = new Object[]{"请输入替换文字"};
            Log.e(TAG, "getTextWithColor: 请输入替换文字");
        }
        String aa = getFormatString(resId, objects);
        return getFormat(color04, R.color.color_4a4a4a, aa);
    }

    /**
     * Same coloring as above, with no format arguments and a caller-chosen outer color.
     */
    public static CharSequence getTextWithColor(@StringRes int resId, @ColorRes int color04, @ColorRes int color4a) {
        String aa = HaierApp.getContext().getString(resId);
        return getFormat(color04, color4a, aa);
    }

    /**
     * ColorPhrase splits aa on the "{}" separator; marked parts get color04 and the surrounding
     * text gets color4a, both resolved from resources through the application context.
     */
    public static CharSequence getFormat(@ColorRes int color04, @ColorRes int color4a, String aa) {
        return ColorPhrase.from(aa)
                .withSeparator("{}")
                .innerColor(HaierApp.getContext().getResources().getColor(color04))
                .outerColor(HaierApp.getContext().getResources().getColor(color4a))
                .format();
    }

    public static CharSequence getTextWithColor2(String aa, @ColorRes int color04, @ColorRes int color4a) {
        return getFormat(color04, color4a, aa);
    }

    public static String getFormatString(@StringRes int resId, @NonNull Object... objects) {
        return HaierApp.getContext().getString(resId, objects);
    }

    /**
     * The digit group is "*", so the empty string, "+" and "-" all match. A match also says
     * nothing about int range, so Integer.parseInt can still fail on a long digit run.
     */
    public static boolean isInteger(String val) {
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(val).matches();
    }

    /**
     * Uses R.anim.anim_load_binding as the default animation.
     */
    public static void startViewAnim(Context context, View view) {
        startViewAnim(context, view, R.anim.anim_load_binding);
    }

    public static void startViewAnim(Context context, View view, @AnimRes int resourceId) {
        // Clears any running animation first, so repeated calls restart the animation instead of
        // stacking.
        view.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(context, resourceId);
        view.startAnimation(animation);
    }

    public static void stopViewAnim(View waterView) {
        waterView.clearAnimation();
    }

    /**
     * Interpolates the colors as single hex integers, not per channel. Inputs must be bare hex
     * with no '#', and parts must not be zero. Example: "000000" to "0000FF" with 4 parts gives
     * step 255/4 = 63 and returns "0", "3f", "7e", "bd"; the end color itself is never reached.
     */
    public static List<String> getXDashBoardColor(String startColor, String endColor, int parts) {
        List<String> colors = new ArrayList<>();
        int startInt = Integer.parseInt(startColor.toUpperCase(), 16);
        int endInt = Integer.parseInt(endColor.toUpperCase(), 16);
        // Integer division, so each step drops the remainder, and the last entry stops one step
        // before endColor.
        int step = (endInt - startInt) / parts;
        for (int i = 0; i < parts; i++) {
            int nextI = startInt + step * i;
            // toHexString adds no zero padding and no '#', so small values give short strings such
            // as "0".
            String aa = Integer.toHexString(nextI);
            colors.add(aa);
        }
        return colors;
    }

    /**
     * Returns a new list of fifty fixed "#RRGGBB" strings on every call, so callers may change
     * their copy freely.
     */
    public static List<String> getXDashBoardColor() {
        List<String> mXMediumPrintList = new ArrayList<>();
        mXMediumPrintList.add("#4DA0B0");
        mXMediumPrintList.add("#51A0A6");
        mXMediumPrintList.add("#59A69D");
        mXMediumPrintList.add("#5FA596");
        mXMediumPrintList.add("#65A68D");
        mXMediumPrintList.add("#6FAA83");
        mXMediumPrintList.add("#75AC78");
        mXMediumPrintList.add("#7EAD6F");
        mXMediumPrintList.add("#87AD65");
        mXMediumPrintList.add("#90B05A");
        mXMediumPrintList.add("#9AB251");
        mXMediumPrintList.add("#A1B448");
        mXMediumPrintList.add("#AAB740");
        mXMediumPrintList.add("#B5B73A");
        mXMediumPrintList.add("#B8B431");
        mXMediumPrintList.add("#958D21");
        mXMediumPrintList.add("#8C821B");
        mXMediumPrintList.add("#B7A01B");
        mXMediumPrintList.add("#D9B816");
        mXMediumPrintList.add("#E7BF14");
        mXMediumPrintList.add("#EFC310");
        mXMediumPrintList.add("#F3C40B");
        mXMediumPrintList.add("#FCC30A");
        mXMediumPrintList.add("#FDC50A");
        mXMediumPrintList.add("#FCC209");
        mXMediumPrintList.add("#FEC609");
        mXMediumPrintList.add("#FDC30A");
        mXMediumPrintList.add("#FCC10B");
        mXMediumPrintList.add("#FABC0C");
        mXMediumPrintList.add("#FAB50E");
        mXMediumPrintList.add("#F9B011");
        mXMediumPrintList.add("#F8A813");
        mXMediumPrintList.add("#F8A118");
        mXMediumPrintList.add("#F39A1B");
        mXMediumPrintList.add("#F2941F");
        mXMediumPrintList.add("#EE832A");
        mXMediumPrintList.add("#EB7C31");
        mXMediumPrintList.add("#EA7237");
        mXMediumPrintList.add("#E76C3E");
        mXMediumPrintList.add("#E56344");
        mXMediumPrintList.add("#E55B4B");
        mXMediumPrintList.add("#E25453");
        mXMediumPrintList.add("#DF4B58");
        mXMediumPrintList.add("#DC455F");
        mXMediumPrintList.add("#DD3D66");
        mXMediumPrintList.add("#DB376C");
        mXMediumPrintList.add("#DA3174");
        mXMediumPrintList.add("#D7287A");
        mXMediumPrintList.add("#D61E80");
        mXMediumPrintList.add("#D41887");
        return mXMediumPrintList;
    }

    /**
     * 将温度字符串（可带℃）解析成int类型
     */
    public static int getContainTemp(String str) {
        // Without "℃", the whole string goes to Integer.parseInt, so null, empty or non-numeric
        // input throws NumberFormatException. "45℃" gives 45.
        int temp = 0;
        if (!TextUtils.isEmpty(str) && str.contains("℃")) {
            String[] split = str.split("℃");
            if (split != null && split.length > 0) {
                temp = Integer.parseInt(split[0]);
            }
        } else {
            temp = Integer.parseInt(str);
        }
        return temp;
    }

    /**
     * 将当天的时、分转换为毫秒值
     *
     * @param hour
     * @param min
     */
    public static long getHourMinToMillis(String hour, String min) {
        return getHourMinToMillis(Integer.parseInt(hour), Integer.parseInt(min));
    }

    public static long getHourMinToMillis(int hour, int min) {
        // Starts from the current date and time. Only hour and minute are replaced, so the seconds
        // and milliseconds of "now" remain in the result. Example: 8 and 30 give today at 08:30
        // plus the current seconds.
        Calendar calendar = new GregorianCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        long millis = calendar.getTimeInMillis();
        return millis;
    }

    /**
     * 格式化时间--yyyy-MM-dd HH:mm，millis为0时取当前时间
     */
    public static String getFormatTime(long millis) {
        return getFormatTime(millis, YYYY_MM_DD_HH_MM);
    }

    /**
     * 按指定格式格式化时间，millis为0时取当前时间
     */
    public static String getFormatTime(long millis, String patter) {
        // A millis of 0 means "use the current time", so the epoch instant itself can never be
        // formatted.
        long timeMillis = 0;
        if (millis == 0) {
            timeMillis = System.currentTimeMillis();
        } else {
            timeMillis = millis;
        }
        // A new formatter on each call uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(patter);
        Date date = new Date(timeMillis);
        return sdf.format(date);
    }

    /**
     * Parses the hour out of timeConvert output. "01h:02m" splits on ':' to "01h", then on 'h' to
     * "01", giving 1. Input without ':' or without 'h' gives 0.
     */
    public static int getContainHour(String str) {
        int hour = 0;
        if (!TextUtils.isEmpty(str) && str.contains(":")) {
            String real = str.split(":")[0].toLowerCase();
            if (!TextUtils.isEmpty(real) && real.contains("h") && real.length() > 0) {
                real = real.split("h")[0];
                hour = Integer.parseInt(real);
            }
        }
        return hour;
    }

    /**
     * Also accepts date-time text. "2020-01-01 08:30" keeps the part after the first space,
     * "08:30", and the first field "08" has no 'h', so it parses directly to 8.
     */
    public static int getContainHour2(String str) {
        int hour = 0;
        if (!TextUtils.isEmpty(str)) {
            if (str.contains(" ")) {
                // Takes the second space-separated token, so input whose only space is at the end
                // leaves nothing at index 1 and throws ArrayIndexOutOfBoundsException.
                str = str.split(" ")[1];
            }
            if (str.contains(":")) {
                String real = str.split(":")[0].toLowerCase();
                if (!TextUtils.isEmpty(real) && real.contains("h") && real.length() > 0) {
                    real = real.split("h")[0];
                    hour = Integer.parseInt(real);
                } else if (!TextUtils.isEmpty(real) && real.length() > 0) {
                    hour = Integer.parseInt(real);
                }
            }
        }
        return hour;
    }

    /**
     * Minute counterpart of getContainHour. "01h:02m" takes "02m" after ':' and cuts at 'm' to
     * give 2. The minute field is not lowercased here, so an uppercase "M" gives 0.
     */
    public static int getContainMin(String str) {
        int min = 0;
        if (!TextUtils.isEmpty(str) && str.contains(":")) {
            String real = str.split(":")[1];
            if (!TextUtils.isEmpty(real) && real.contains("m") && real.length() > 0) {
                real = real.split("m")[0];
                min = Integer.parseInt(real);
            }
        }
        return min;
    }

    /**
     * Minute counterpart of getContainHour2. "08:30" yields 30, and "01h:02m" yields 2.
     */
    public static int getContainMin2(String str) {
        int min = 0;
        if (!TextUtils.isEmpty(str)) {
            if (str.contains(" ")) {
                str = str.split(" ")[1];
            }
            if (str.contains(":")) {
                String real = str.split(":")[1].toLowerCase();
                if (!TextUtils.isEmpty(real) && real.contains("m") && real.length() > 0) {
                    real = real.split("m")[0];
                    min = Integer.parseInt(real);
                } else if (!TextUtils.isEmpty(real) && real.length() > 0) {
                    min = Integer.parseInt(real);
                }
            }
        }
        return min;
    }

    /**
     * The four Boolean maps list which mode codes show a given setting: target temperature, boil
     * time, brew time or brew temperature. Codes not listed are treated as false by the getters
     * below.
     */
    public static Map<Integer, Boolean> mKettleTargTempMap = new HashMap<>();
    public static Map<Integer, Boolean> mKettleBoilTimeMap = new HashMap<>();
    public static Map<Integer, Boolean> mKettleBrewTimeMap = new HashMap<>();
    public static Map<Integer, Boolean> mKettleBrewTempMap = new HashMap<>();
    /**
     * mKettleModes maps each mode name, in long and short form, to its code. mKettleModeName maps
     * codes back to names. mKettleBoilModes maps codes to the label of their adjustable setting.
     */
    public static Map<String, Integer> mKettleModes = new HashMap<>();
    public static Map<Integer, String> mKettleModeName = new HashMap<>();
    public static Map<Integer, String> mKettleBoilModes = new HashMap<>();

    static {
        mKettleTargTempMap.put(7, true);
        mKettleBoilModes.put(7, "目标温度");
        mKettleBoilTimeMap.put(2, true);
        mKettleBoilTimeMap.put(3, true);
        mKettleBoilTimeMap.put(8, true);
        mKettleBoilModes.put(2, "炖煮时间");
        mKettleBoilModes.put(3, "炖煮时间");
        mKettleBoilModes.put(8, "炖煮时间");
        mKettleBrewTimeMap.put(6, true);
        mKettleBoilModes.put(6, "冲泡时间");
        mKettleBrewTempMap.put(5, true);
        mKettleBoilModes.put(5, "冲泡温度");

        mKettleModes.put("烧水模式", 7);
        // Each code gets two puts into mKettleModeName, and the later short-name put overwrites
        // this one. So getKettleModesName(7) returns the short name, and saveMode(Context, int)
        // stores under short names.
        mKettleModeName.put(7, "烧水模式");
        mKettleModes.put("烧水", 7);
        mKettleModeName.put(7, "烧水");
        mKettleModes.put("养生汤模式", 2);
        mKettleModeName.put(2, "养生汤模式");
        mKettleModes.put("养生汤", 2);
        mKettleModeName.put(2, "养生汤");
        mKettleModes.put("药膳模式", 3);
        mKettleModeName.put(3, "药膳模式");
        mKettleModes.put("药膳", 3);
        mKettleModeName.put(3, "药膳");
        mKettleModes.put("煮茶模式", 6);
        mKettleModeName.put(6, "煮茶模式");
        mKettleModes.put("煮茶", 6);
        mKettleModeName.put(6, "煮茶");
        mKettleModes.put("智能调奶模式", 5);
        mKettleModeName.put(5, "智能调奶模式");
        mKettleModes.put("智能调奶", 5);
        mKettleModeName.put(5, "智能调奶");
        mKettleModes.put("除氯模式", 8);
        mKettleModeName.put(8, "除氯模式");
        mKettleModes.put("除氯", 8);
        mKettleModeName.put(8, "除氯");
    }


    public static boolean getTargTemp(int key) {
        // The containsKey check keeps get() from unboxing a null Boolean, so unknown codes return
        // false instead of throwing.
        return mKettleTargTempMap.containsKey(key) && mKettleTargTempMap.get(key);
    }

    public static boolean getBoilTime(int key) {
        return mKettleBoilTimeMap.containsKey(key) && mKettleBoilTimeMap.get(key);
    }

    public static boolean getBrewTime(int key) {
        return mKettleBrewTimeMap.containsKey(key) && mKettleBrewTimeMap.get(key);
    }

    public static boolean getBrewTemp(int key) {
        return mKettleBrewTempMap.containsKey(key) && mKettleBrewTempMap.get(key);
    }

    /**
     * Returns null, not 0, for names that are not in the table, so unboxing the result into int
     * needs a check first.
     */
    public static Integer getKettleModes(String name) {
        return mKettleModes.get(name);
    }

    public static String getKettleBoilModes(int key) {
        return mKettleBoilModes.get(key);
    }

    public static String getKettleModesName(int key) {
        return mKettleModeName.get(key);
    }

    /**
     * Serializes with Gson into the SP_TAG preferences file under key. getDeviceKettleJSON reads
     * it back with the same key.
     */
    public static void saveDeviceKettleJSON(String key, DeviceKettle deviceKettle) {
        Gson gson = new Gson();
        String toJson = gson.toJson(deviceKettle);
        SPUtils.put(HaierApp.getContext(), SP_TAG, key, toJson);
    }

    public static DeviceKettle getDeviceKettleJSON(String key) {
        DeviceKettle deviceKettle;
        // An empty string, meaning nothing has been saved yet, falls back to the bundled
        // "kettle.json" loaded through HttpAsynTask, so a first read still returns a default
        // configuration.
        String json = (String) SPUtils.get(HaierApp.getContext(), SP_TAG, key, "");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            deviceKettle = gson.fromJson(json, DeviceKettle.class);
        } else {
            deviceKettle = HttpAsynTask.getInstance().getLocalDeviceJson(HaierApp.getContext(), "kettle.json", DeviceKettle.class);
        }
        return deviceKettle;
    }

    /**
     * Same as the overload above, but uses the caller's context for both the preferences read and
     * the asset fallback instead of the application context.
     */
    public static DeviceKettle getDeviceKettleJSON(Context context, String key) {
        DeviceKettle deviceKettle;
        String json = (String) SPUtils.get(context, SP_TAG, key, "");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            deviceKettle = gson.fromJson(json, DeviceKettle.class);
        } else {
            deviceKettle = HttpAsynTask.getInstance().getLocalDeviceJson(context, "kettle.json", DeviceKettle.class);
        }
        return deviceKettle;
    }

    /**
     * Reads the kettle stored under key "100". The first function model whose name appears inside
     * modelName wins, so list order matters when one model name is contained in another. Returns
     * null when nothing matches.
     */
    public static String getModelImage(String modelName) {
        DeviceKettle deviceKettle = AppHelper.getDeviceKettleJSON("100");
        String inNormalImage = null;
        assert deviceKettle != null;
        List<DeviceKettle.FunctionModelsBean> functionModels = deviceKettle.getFunctionModels();
        for (DeviceKettle.FunctionModelsBean model : functionModels) {
            if (modelName.contains(model.getModelName())) {
                inNormalImage = model.getInNormalImage();
                break;
            }
        }
        return inNormalImage;
    }

    /**
     * Recursively fills spa with distinct random values from 0 to size-1, under consecutive keys
     * starting at initPositon. It stops at three entries, or at size entries when size is below 3.
     * Example: size 5, empty spa, initPositon 0 gives keys 0, 1, 2 mapped to three different
     * values.
     */
    public static void random(int initPositon, int size, SparseIntArray spa) {
        int spa_size = spa.size();
        if (spa_size < 3 && spa_size != size) {
            Random random = new Random();
            int cc = random.nextInt(size);
            int index = spa.indexOfValue(cc);
            // A repeated value is skipped without moving initPositon, and the recursion simply
            // draws again. Each call adds at most one entry.
            if (index == -1) {
                spa.put(initPositon, cc);
                initPositon++;
            }
            random(initPositon, size, spa);
        }
    }

    /**
     * Resolves the current user's kettle through DeviceDaoUtils and
     * UserLoginConstant.getRealName(). Nothing is written when no kettle is found.
     */
    public static void saveMode(Context context, String key) {
        DeviceBean deviceBean = DeviceDaoUtils.getKettleDeviceInfo(UserLoginConstant.getRealName());
        if (deviceBean != null) {
            saveMode(key, context, deviceBean.getTypeId());
        }
    }

    public static void saveMode(Context context, int key) {
        DeviceBean deviceBean = DeviceDaoUtils.getKettleDeviceInfo(UserLoginConstant.getRealName());
        if (deviceBean != null) {
            // Converts the mode code to its stored short name through mKettleModeName before
            // marking it.
            String modeName = getKettleModesName(key);
            saveMode(modeName, context, deviceBean.getTypeId());
        }
    }

    /**
     * Uses the device typeId as the preferences file name and the mode name as the key. It only
     * flips a stored "false" to "true"; a missing entry, read as "", is left unwritten.
     */
    private static void saveMode(String realName, Context context, String typeId) {
        String sp_name = typeId;
        String sp_key = realName;
        String childValue = (String) GlobalSPUtil.get(context, sp_name, sp_key, "");
        if (childValue != null && childValue.equals("false")) {
            GlobalSPUtil.put(context, sp_name, sp_key, "true");
        }
        Log.e(TAG, "saveMode: " + childValue + ",sp_key " + sp_key);
    }

    /**
     * Turns seconds into "HHh:MMm" and drops leftover seconds. Example: 3725 gives 1 hour and 125
     * % 3600 / 60 = 2 minutes, so "01h:02m". Hours of 100 or more simply print more digits.
     */
    public static String timeConvert(int time) {
        StringBuffer sb = new StringBuffer();
        int hour = time / 3600;
        sb.append(hour < 10 ? ("0" + hour + "h:") : (hour + "h:"));
        int minute = time % 3600 / 60;
        sb.append(minute < 10 ? ("0" + minute + "m") : (minute + "m"));
        return sb.toString();
    }

    /**
     * Returns null, after logging, for a null string. Non-numeric text throws
     * NumberFormatException from Integer.parseInt.
     */
    public static String timeConvert(String time) {
        String timeStr = null;
        if (time != null) {
            timeStr = timeConvert(Integer.parseInt(time));
        } else {
            Log.e(TAG, "timeConvert: is null");
        }
        return timeStr;
    }

    /**
     * Saves under file "like_list" and key "like_key". getLikeModel reads the same pair.
     */
    public static void saveLikeModel(Context context, ZhenWeiLikeModel realModel) {
        Gson gson = new Gson();
        String toJson = gson.toJson(realModel);
        GlobalSPUtil.put(context, "like_list", "like_key", toJson);
    }

    public static ZhenWeiLikeModel getLikeModel(Context context) {
        String json = (String) GlobalSPUtil.get(context, "like_list", "like_key", "");
        // An empty string is passed on when nothing is saved, so its handling is left to
        // ZhenWeiLikeModel.objectFromData.
        return ZhenWeiLikeModel.objectFromData(json);
    }

    public static void clearLikeModel(Context context) {
        // Clears the whole "like_list" file, not only "like_key".
        GlobalSPUtil.clear(context, "like_list");
    }

    /**
     * Makes one BaseBean per entry, with the key as its type and the value as its id. The list
     * follows the map's iteration order, and a null value throws when unboxed to int.
     */
    public static List<BaseBean> getBaseBeanList(Map<String, Integer> map) {
        List<BaseBean> list = new ArrayList<>();
        for (Map.Entry<String, Integer> stringIntegerEntry : map.entrySet()) {
            BaseBean baseBean = new BaseBean();
            String type = stringIntegerEntry.getKey();
            int id = stringIntegerEntry.getValue();
            baseBean.setId(id);
            baseBean.setType(type);
            list.add(baseBean);
        }
        return list;
    }

    /**
     * ACTION_DIAL only opens the dialer, so no call permission is needed. num must already be a
     * full URI such as "tel:" plus digits, because it is parsed as-is. No FLAG_ACTIVITY_NEW_TASK
     * is set, so context should be an Activity.
     */
    public static void startCall(Context context, String num) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        Uri data = Uri.parse(num);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * Places the call directly with ACTION_CALL, but only when CALL_PHONE is already granted.
     * Otherwise it returns without doing anything and without asking for permission.
     */
    public static void startCallWithPemission(Context context, String num) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(num));
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context,
            // start the call screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }

    public static void toggleSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard if it is hidden and hides it if it is shown. HIDE_NOT_ALWAYS keeps it
        // open when the user forced it to show.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
