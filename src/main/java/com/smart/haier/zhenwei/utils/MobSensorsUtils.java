package com.smart.haier.zhenwei.utils;

import android.content.Context;

import java.util.Map;

public class MobSensorsUtils {

  private static final String onEventMap = "onEventMap";
  private static final String onEventWithoutPro = "onEventWithoutPro";
  private static final String className = "com.galdarix.uhome.common.util.MallMobEventHelper";

  /**
   * 添加事件 map 集合存储属性
   *
   * @param eventId 事件id
   * @param map 事件Map集合属性
   */
  public static void onEventMap(Context context, String eventId, Map map) {
    ReflectUtils.invokeStatic(className, onEventMap, new Object[]{context, eventId, map});
  }

  /**
   * 事件添加
   *
   * @param context 事件Context
   * @param eventId 事件Id
   */
  public static void onEventWithoutPro(Context context, String eventId) {
    ReflectUtils.invokeStatic(className, onEventWithoutPro, new Object[]{context, eventId});
  }


}
