/*
 * Holds shared constants for the virtual fridge screens: four sterilisation mode ids with a lookup
 * map, preference file and key names for the chosen mode and its item, area labels, and the
 * preference names and sentinel used by the temperature dialogs.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils;

import java.util.HashMap;

public class VirtualFridgeExpericenceConstants {

    /**
     * 冰箱杀菌主页fragment相关变量
     */

    /**
     * 一周杀菌
     */
    static final int KILL_MODEL = 1;
    /**
     * 智能除菌
     */
    static final int SMART_KILL = 2;
    /**
     * 臭氧除菌
     */
    static final int MORE_KILL = 3;
    /**
     * 自定义除菌
     */
    static final int CUSTOMER_TIME = 4;

    //查询除菌模式的标示常量：
    public static HashMap<Integer, Integer> visibleKillMap = new HashMap<Integer, Integer>();

    static {
        // Each mode id maps to itself, so 2 maps to 2.
        visibleKillMap.put(KILL_MODEL, KILL_MODEL);
        visibleKillMap.put(SMART_KILL, SMART_KILL);
        visibleKillMap.put(MORE_KILL, MORE_KILL);
        visibleKillMap.put(CUSTOMER_TIME, CUSTOMER_TIME);
    }

    public static final String KILL_CHOICE_SP_KEY = "kill_choice_key";//记录 四种杀菌模式点击 index
    public static final String KILL_CHOICE_ITEM_SP_KEY = "kill_choice_item_key";//四种模式选择的 具体时间条目 比如：两天，两小时
    //文件名
    public static final String VISIBLE_KILL_CHOICE_ITEM_SP_FILE = "visible_kill_item_file";//选中的 条目
    public static final String VISIBLE_KILL_CHOICE_SP_FILE = "visible_kill_file";//显示哪一种模式杀菌

    /**
     * 冰箱详情页变温常量
     */

    static final String BIAN_WEN = "变温";
    static final String LENG_DONG = "冷冻";
    static final String LENG_CANG = "冷藏";

    //251功能的调温sp文件
    public static final String TEMP_SHIFIT_251_LENGCANG_SP_FILE = "temp_shift_251_lengcang_file";
    //251冷藏的key
    public static final String TEMP_SHIFIT_251_LENGCANG_KEY = "lengcang_251_key";
    //其他功能的调温sp文件
    public static final String TEMP_SHIFIT_SP_FILE = "temp_shift_file";
    /**
     * Passed as the default when a saved temperature is read, so a stored value equal to this text
     * reads the same as nothing saved.
     */
    public static final String TEMP_SHIFT_SP_ERROR = "error";

}
