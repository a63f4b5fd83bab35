package com.galdarix.uhome.activity.setting.model;

/**
 * 冰箱型号接口的返回，与设备型号接口同形
 */
public class FridgeModelResult<T> extends DeviceModelResult<T> {
}
