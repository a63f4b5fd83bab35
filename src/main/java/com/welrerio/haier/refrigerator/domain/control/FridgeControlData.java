/*
 * Facade for fridge control queries: each public method forwards its arguments unchanged to one
 * shared NewFridgeControlData instance and returns that result, with no checks or caching of its
 * own. How unknown models, null arguments or out-of-range levels are handled therefore depends
 * wholly on NewFridgeControlData.
 */
package com.welrerio.haier.refrigerator.domain.control;

import android.content.Context;

public class FridgeControlData {

    private static FridgeControlData mInstance;

    /**
     * Static and set only by the first constructor call, so the Context passed to any later
     * getInstance call is never used.
     */
    private static NewFridgeControlData mNewInstance;

    private FridgeControlData(Context context) {
        mNewInstance = NewFridgeControlData.getInstance(context);
    }

    /**
     * Creates the instance on the first call; after that the context argument is ignored and the
     * same object is returned.
     */
    public static FridgeControlData getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new FridgeControlData(context);
        }
        return mInstance;
    }


    /**
     * 获取冰箱控制命令名称
     * 
     * @param model
     */
    public ControlCommand getControlCommand(String model) {
        return mNewInstance.getControlCommand(model);
    }

    /**
     * 获取模式对应的类型状态，开或者关
     * 
     * @param model
     */
    public AlarmInfo getAlarmAttrValue(String model) {
        return mNewInstance.getAlarmAttrValue(model);
    }

    /**
     * 根据冰箱机型获取对应机型的命令值
     * 
     * @param commandName：冰箱对应各模式的命令名
     * @param model: 机型，如"BCD-450WDBDV-A"
     */
    public String getColdCommand(String commandName, String model){
        return mNewInstance.getColdCommand(commandName, model);
    }

    /**
     * 根据冰箱机型获取档位命令名称
     * 
     * @param model: 机型，如"BCD-450WDBDV-A"
     */
    public String getColdCommandName(String model) {
        return mNewInstance.getColdCommandName(model);
    }

    
    /**
     * These three attribute lookups work like the rest: plain pass-throughs keyed by the model
     * string.
     */
    public String getFridgeAttrValue(String model) {
        return mNewInstance.getFridgeAttrValue(model);
    }
    
    public String getFridgeMutativeAttrValue(String model) {
        return mNewInstance.getFridgeMutativeAttrValue(model);
    }
    
    public String getDeviceAttrName(String model) {
        return mNewInstance.getDeviceAttrName(model);
    }
    /***
     * 获取冷冻强度档位数，如果是0,说明没有档位数
     * 
     * @param model
     * @return : 通过这个值可以获取强度的提示文字，例如：超冷 38 37 36
     * 35 34 33 32 31 自冷
     */
    public int getFridgeFreezeLevel(String model) {
        return mNewInstance.getFridgeFreezeLevel(model);
    }

    /***
     * 冷冻温度档位控制命令
     * 
     * @param level
     */
    public String getFridgeFreezeCommond(int level) {
        return mNewInstance.getFridgeFreezeCommond(level);
    }

    /***
     * 通过机型来获取冷藏强度档位数，如果是0,说明没有档位数
     * 
     * @param model
     */
    public int getFridgeColdLevel(String model) {
        return mNewInstance.getFridgeColdLevel(model);
    }

    /***
     * 冷藏温度档位控制命令
     * 
     * @param level
     */
    public String getFridgeColdCommond(int level) {
        return mNewInstance.getFridgeColdCommond(level);
    }

    /***
     * 获取可变温度档位数，如果是0,说明没有档位数
     * 
     * @param model
     */
    public int getFridgeMutativeLevel(String model) {
        return mNewInstance.getFridgeMutativeLevel(model);
    }
    
    /***
     * 可变温度档位控制命令
     * 
     * @param level
     */
    public String getFridgeMutativeCommond(int level) {
        return mNewInstance.getFridgeMutativeCommond(level);
    }
    
  
    
    /**
     * 对于没有同手机档位对应的情况(例如：0,1,3),获取冷冻档位
     * @param level
     */
    public String getFreezeGear(String level) {
        // Takes the level as a String, unlike the int-based command methods above, and passes it
        // through as it is.
        return mNewInstance.getFreezeGear(level);
    }
    
    /**
     * 对于没有同手机档位对应的情况(例如：0,1,3),获取冷藏档位
     * @param level
     */
    public String getColdGear(String level) {
        return mNewInstance.getColdGear(level);
    }
    
    /**
     * 比较两个字符串是否相等（排除null和empty的情况）
     * @param str1
     * @param str2
     */
    public boolean nameEquals(String str1, String str2) {
        // Also delegated, so the null and empty rule described above is applied by
        // NewFridgeControlData, not here.
        return mNewInstance.nameEquals(str1, str2);
    }

}
