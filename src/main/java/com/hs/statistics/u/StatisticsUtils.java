/*
 * Wraps the Sensors Analytics SDK. init keeps the application context and configures the shared
 * SDK instance: server and remote-config URLs, auto-tracked event types, flush network policy and
 * cache size. It then turns on fragment screen tracking and visual tracking. login and logout need
 * init to have run and throw otherwise. The track helpers each build a JSONObject holding the
 * user's bound and logged-in flags plus any caller properties, and send it under the event id
 * using the context passed in. The timer pair brackets a duration event under one id.
 */
package com.hs.statistics.u;

import android.content.Context;
import android.text.TextUtils;

import com.hs.utils.UserUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Desc TODO(神策统计的工具类对话)
 */
public class StatisticsUtils {
    /**
     * Application context set by init; login and logout use it to check that init has run.
     */
    private static Context  context;

    /**
     * Call once before login or logout; config() creates the configured instance before the
     * no-argument sharedInstance() call on the next line uses it.
     */
    public  static void init(Context context){
        // Stores the application context rather than the caller's, so this static field does not
        // keep an Activity alive.
        StatisticsUtils.context = context.getApplicationContext();
        config();
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        SensorsDataAPI.sharedInstance(context).enableEditingVTrack();
    }

    private static void config() {
        //DEBUG_AND_TRACK 模式下会 Crash App，建议仅在 DEBUG 阶段用于验证数据
        //DEBUG_ONLY 打开调试模式，校验数据，但不进行数据导入
        // DEBUG_OFF 关闭调试模式
        SensorsDataAPI.DebugMode mDebugMode = SensorsDataAPI.DebugMode.DEBUG_OFF;
        SensorsDataAPI sa = SensorsDataAPI.sharedInstance(
                context,
                "http://analytics.example:8006/sa?project=demo_project&token=YOUR_SENSORS_TOKEN",
                "http://analytics.example:8006/config/?project=demo_project",
                mDebugMode);

        // Only these four event types are collected automatically; other events need the track
        // helpers below.
        List<SensorsDataAPI.AutoTrackEventType>  evenType = new ArrayList<>();
        evenType.add(SensorsDataAPI.AutoTrackEventType.APP_START);
        evenType.add(SensorsDataAPI.AutoTrackEventType.APP_END);
        evenType.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
        evenType.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK);
        sa.enableAutoTrack(evenType);

        // The network types are bit flags joined with OR, so flushing is allowed on 3G, 4G or
        // WiFi.
        sa.setFlushNetworkPolicy(SensorsDataAPI.NetworkType.TYPE_3G |
                SensorsDataAPI.NetworkType.TYPE_4G|SensorsDataAPI.NetworkType.TYPE_WIFI);
        // 16 * 1024 * 1024 = 16,777,216 bytes, a 16 MB cache limit; the L suffix makes the product
        // a long.
        sa.setMaxCacheSize(16 * 1024 * 1024L);
    }


    /**
     * 登录
     */
    public static  void login(String loginId){
        // Fails fast when init has not stored a context.
        if(context == null){
            throw new RuntimeException("StatisticsUtils must be init");
        }
        SensorsDataAPI.sharedInstance( context).login(loginId);
    }


    /**
     * 登出
     */
    public static void logout(){
        if(context == null){
            throw new RuntimeException("StatisticsUtils must be init");
        }
        SensorsDataAPI.sharedInstance( context).logout();
    }

    /**
     * @desc 行为事件统计采集
     * @param name 事件名称
     */
    public static void onEventNew(Context mcontext, String eventId, String name) {
        try {
            // The event carries name plus the two user flags; on a JSONException the stack trace
            // is printed and nothing is tracked.
            JSONObject properties = new JSONObject();
            properties.put("name", name);
            properties.put("hasBinded", UserUtils.hasBinded());
            properties.put("hasLogined", UserUtils.isUserLogined());
            SensorsDataAPI.sharedInstance(mcontext).track(eventId, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * @desc 行为事件统计采集
     */
    public static void onSensors(Context mcontext, String eventId,Map<String, ?> varParams) {
        // A null or empty map tracks nothing, even though eventId alone could be sent.
        if(varParams== null ||varParams.isEmpty())return;
        try {
            JSONObject properties = new JSONObject();
            properties.put("hasBinded", UserUtils.hasBinded());
            properties.put("hasLogined", UserUtils.isUserLogined());
            // Map entries are put after the flags, so a key named hasBinded or hasLogined replaces
            // the computed value.
            for(Map.Entry<String, ?> entry:varParams.entrySet()){
                properties.put(entry.getKey(),entry.getValue());
            }
            SensorsDataAPI.sharedInstance(mcontext).track(eventId, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * varParams is read as alternating key, value strings.
     */
    public static void onSensors(Context mcontext, String eventId,String... varParams) {
        if(varParams== null ||varParams.length==0)return;
        try {
            JSONObject properties = new JSONObject();
            properties.put("hasBinded", UserUtils.hasBinded());
            properties.put("hasLogined", UserUtils.isUserLogined());

            // 参数按键值对成对出现，奇数个时忽略最后一个
            int len = varParams.length%2==0?varParams.length:varParams.length-1;
            for(int index=0;index<len;index+=2){
                properties.put(varParams[index],varParams[index+1]);
            }
            SensorsDataAPI.sharedInstance(mcontext).track(eventId, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public static void onSensors(Context mcontext, String eventId) {
        // A null or empty event id tracks nothing.
        if(TextUtils.isEmpty(eventId))return;
        try {
            JSONObject properties = new JSONObject();
            properties.put("hasBinded", UserUtils.hasBinded());
            properties.put("hasLogined", UserUtils.isUserLogined());
            SensorsDataAPI.sharedInstance(mcontext).track(eventId, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 时长统计开始
     */
    public static void trackTimeBegin(Context mcontext,String eventId){
      // Starts timing eventId; trackTimeend with the same id ends it.
      SensorsDataAPI.sharedInstance(mcontext).trackTimerBegin(eventId);
    }

    public static void trackTimeend(Context mcontext,String eventId){
        SensorsDataAPI.sharedInstance(mcontext).trackTimerEnd(eventId);
    }
}
