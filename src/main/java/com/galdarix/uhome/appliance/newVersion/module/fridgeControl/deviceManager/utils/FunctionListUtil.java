/*
 * Splits a fridge's described functions into a select list and a switch list, then builds a
 * name-to-status map for the switch functions. getInstance keeps one shared instance, which
 * retains the context from its first call, and re-partitions the lists from the given description
 * on every call. setSwitchStatus then prepends model-specific switches and fills the map. The
 * lists and map are handed out as the instance's own objects, so the next getInstance call clears
 * lists that earlier callers still hold.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能列表工具类
 *
 */

public class FunctionListUtil {
    private static FunctionListUtil functionListUtil = null;
    private static String TAG = FunctionListUtil.class.getSimpleName();
    //优先选择功能列表
    private List<FridgeFunctionDomain> selectFuncList = new ArrayList<>();
    //开关功能列表
    private List<FridgeFunctionDomain> switchFuncList = new ArrayList<>();
    private Context mContext;
    private Map<String,String> switchStatusMap;

    private FunctionListUtil(Context context) {
        mContext = context;
    }

    /**
     * Both branches run setFunctionList, so every call resets the lists. Any context passed after
     * the first call is ignored.
     */
    public static FunctionListUtil getInstance(Context context, FridgeDescribeDomain describeDomain) {

        if (null == functionListUtil) {
            functionListUtil = new FunctionListUtil(context);
            functionListUtil.setFunctionList(describeDomain);
        } else {
            functionListUtil.setFunctionList(describeDomain);
        }
        return functionListUtil;
    }

    /**
     * 按类型把功能控制列表分为优先选择功能和开关功能
     */
    public void setFunctionList(FridgeDescribeDomain describeDomain) {
        // Clearing first stops repeated calls from accumulating entries. One-page and environment
        // items also get specialType set before sorting, while any type outside the three
        // switch-like types goes to the select list unchanged.
        switchFuncList.clear();
        selectFuncList.clear();
        for (FridgeFunctionDomain function : describeDomain.getFunction_list()) {
            if (TextUtils.equals(function.type, FridgeFunctionDomain.TYPE_SWITCH) ||
                    TextUtils.equals(function.type, FridgeFunctionDomain.TYPE_ONEPAGE)
                    || TextUtils.equals(function.type, FridgeFunctionDomain.TYPE_ENVIRONMENT)) {
                if (TextUtils.equals(function.type, FridgeFunctionDomain.TYPE_ONEPAGE)) {
                    function.specialType = FridgeFunctionDomain.SPECIAL_TYPE.TYPE_ONEPAG;
                } else if (TextUtils.equals(function.type, FridgeFunctionDomain.TYPE_ENVIRONMENT)) {
                    function.specialType = FridgeFunctionDomain.SPECIAL_TYPE.TYPE_ENVIRONMENT;
                }
                //变温虽是开关类功能，也放在selectFuncList中
                if (function.func_name.equals("变温")) {
                    selectFuncList.add(function);
                } else {
                    switchFuncList.add(function);
                }
            } else {
                selectFuncList.add(function);
            }
        }
    }

    /**
     * 设置开关状态
     *
     * @param data
     */
    public void setSwitchStatus(DeviceBean data, String fridgeName) {
        //特定机型的开关列表放到头部
        List<FridgeFunctionDomain> specialList = FridgeUtils.getSpecialFunctionByFridgeType(data.getTypeId(), data.getBrand(), fridgeName);
        Log.e(TAG, "setSwitchStatus:=== " + specialList.size());
        // Inserting at index 0 puts the special items at the front. Because they are added to the
        // live list, calling this again without a fresh getInstance inserts them a second time.
        switchFuncList.addAll(0, specialList);
        switchStatusMap = new HashMap<>();
        //包含功能的名称和功能值
        for (FridgeFunctionDomain f : switchFuncList) {
            // The default status is the raw parameter value. If two functions share a name, the
            // later one wins.
            switchStatusMap.put(f.func_name, f.func_param_value);
            if (f.func_name.equals(mContext.getString(R.string.tft_function_ambient_temp)) ||
                    f.func_name.equals(mContext.getString(R.string.tft_function_ambient_humidity))) {
                // Ambient temperature and ambient humidity are always reported ON, whatever their
                // value.
                switchStatusMap.put(f.func_name, "ON");
            }
            if (f.func_name.equals(mContext.getString(R.string.tft_function_keshi_sterilization))) {
                // For example, a value of "2" gives ON, while null or "0" gives OFF.
                if (f.func_param_value != null && !"0".equals(f.func_param_value)) {
                    //杀菌功能值不为0时都设置为打开状态
                    switchStatusMap.put(f.func_name, "ON");
                } else {
                    switchStatusMap.put(f.func_name, "OFF");
                }
            }
        }

    }

    public Map<String,String> getSwitchStatusMap() {
        // Null until setSwitchStatus has run.
        return switchStatusMap;
    }

    public List<FridgeFunctionDomain> getSelectFuncList() {
        return selectFuncList;
    }


    public List<FridgeFunctionDomain> getSwitchFuncList() {
        return switchFuncList;
    }

}
