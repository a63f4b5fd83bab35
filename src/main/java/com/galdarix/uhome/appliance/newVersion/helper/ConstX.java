/*
 * Holds shared constants: intent extra and storage key names, on/off status strings, file names,
 * appliance category codes and Chinese display names. Nothing here is computed. Each value only
 * matters by matching the string the reading side compares against, so changing a value breaks
 * stored data or intents that still use the old one.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

/**
 * @Description: 常量
 */
public class ConstX {
    public static final String USER_KEY = "user_key";//用户账号
    public static final String P_USER = "example_user";
    public static final String P_PWD = "YOUR_PASSWORD";

    public static final String CHANGE_KEY = "change_key";

    public static String MESSAGE_KEY = "message_key";
    public static final String LIKE_KEY = "like_key";
    public static final String LIKE_LIST = "like_list";
    /**
     * These are intent extra keys, and sender and receiver must use the same constant. The type
     * word in each name (string, arraylist, int, object) tells which put and get pair belongs with
     * it.
     */
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_DATA_STRING = "extra_data_string";
    public static final String EXTRA_DATA_ARRAYLIST = "extra_data_arraylist";
    public static final String EXTRA_DATA_INT = "extra_data_int";
    public static final String EXTRA_DATA_TITLE = "extra_data_title";
    public static final String EXTRA_DATA_OBJECT = "extra_data_object";
    public static final String EXTRA_DATA_OBJECT_LIST = "extra_data_object_list";
    public static final String USER_PROCOTOL = "user_procotol";

    /**
     * On and off each come in two forms, a boolean word and a digit, so a status check against one
     * form alone misses the other.
     */
    public static final String STATUS_ON = "true";//打开设备
    public static final String STATUS_ON_1 = "1";//打开设备
    public static final String STATUS_OFF = "false";//关闭设备
    public static final String STATUS_OFF_0 = "0";//关闭设备

    /**
     * File names of per-appliance JSON data; whatever opens them must find files with exactly
     * these names.
     */
    public static final String LEHUO_POBIJI_XCOOK_JSON = "lehuopobiji_xcook.json";
    public static final String POBIJI_KASARTE_JSON = "pobiji_kasarte.json";
    public static final String POBIJI_KASARTE_JSON_TWO = "pobiji_kasarte_two.json";
    public static final String POBIJI_XCOOK_JSON = "pobiji_xcook.json";
    public static final String KETTLE_JSON = "kettle.json";
    public static final String ACTIVATE_HAIER = "activate.json";
    public static final String SMOKER_HAIER = "smoker_haier.json";
    /**
     * Category codes are Strings, so they must be compared with equals rather than ==, and the
     * leading minus sign is part of the negative codes.
     */
    public static final String COMMAND_POBIJI_KASARTE = "0";//表示哪一类的破壁机 卡萨帝
    public static final String COMMAND_OVEN_HAIER = "2";//表示哪一类的烤箱 海尔
    public static final String COMMAND_OVEN_KASARTE = "3";//表示哪一类的烤箱 卡萨帝
    public static final String COMMAND_COOK_FOOD_KASARTE = "1";//美食锅 卡萨帝
    public static final String COMMAND_KETTLE_TOP = "4";//智能电水壶
    public static final String COMMAND_OVEN_PETRUS = "5";//智能电烤箱 Petrus
    public static final String COMMAND_POBIJI_XCOOK = "6";//乐活破壁机
    public static final String COMMAND_FREEZER_HAIER = "-1";//表示哪一类的冷柜 海尔
    public static final String COMMAND_ICEBAR_HAIER = "-2";//表示哪一类的冰吧 海尔
    public static final String COMMAND_FRIDGE_HAIER = "-2";//表示哪一类的冰箱 海尔
    public static final String ENERGY_TAG = "http://el.bbqk.com/acisq/0.html";
    public static final String SP_TAG = "x_sp_tag";
    public static final String SP_NUM = "sp_count_num";
    public static final String TEL_400 = "tel:4001234567";
    /**
     * 菜谱类型
     */
    public static final int COOKBOOK_TYPE = 6;

    /**
     * Category names in Chinese; any code matching device names against them depends on these
     * exact texts.
     */
    public static final String POBIJI = "小厨师破壁机";//小厨师破壁机
    public static final String POBIJI_KASADI = "卡萨帝破壁机";//卡萨帝破壁机

    public static final String OVEN = "烤箱";
    public static final String COOKER = "电饭煲";
    public static final String ICEBAR = "冰吧";
    public static final String FREEZER = "冷柜";
    public static final String FRIDGE = "冰箱";//冰箱
    public static final String SMOKER = "烟机";
    public static final String KETTLE = "养生壶";
    public static final String electronic_scale = "电子秤";
    public static final String DEVICE_MODEL = "http://oid.vendor.example/";
    /**
     * 我的设备
     */
    public static final String DEVICE = "设备";

}
