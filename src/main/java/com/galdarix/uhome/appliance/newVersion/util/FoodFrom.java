/*
 * Picks a message area string for a fridge from the brand field of a stored DeviceBean. Each brand
 * test counts a brand of exactly "0" as the one case that gives false. getMsgAreaWithTypeId
 * combines that test on the logged-in user's fridge with a per-typeId check to choose "sh1", "sh"
 * or "bj". getMsgAreaWithMac first looks the device up by its MAC. All methods only read local
 * data and log, so they can be called in any order.
 */
package com.galdarix.uhome.appliance.newVersion.util;

import android.support.annotation.NonNull;

import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.common.util.Common;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;

/**
 * 判断当前的绑定的冰箱的地域
 */
public class FoodFrom {

    public static Boolean getFromLvLian() {
        DeviceBean deviceBean = DeviceDaoUtils.getFridgeDeviceInfo(UserLoginConstant.getRealName());//区别功能
        if (deviceBean != null) {
            if (deviceBean.getBrand() != null) {
                LogUtil.d("FoodFrom", "当前绑定冰箱类别：" + deviceBean.getBrand());
            }
        } else {
            LogUtil.d("FoodFrom", "当前未绑定冰箱。");
        }
        // The result is false only when a fridge is found and its brand equals "0". No bound
        // fridge, or a null brand, gives true.
        return deviceBean != null && deviceBean.getBrand() != null && "0".equals(deviceBean.getBrand()) ? false : true;
    }

    public static Boolean getFridgeFromLvLian(DeviceBean deviceBean) {
        if (deviceBean != null) {
            if (deviceBean.getBrand() != null) {
                LogUtil.d("FoodFrom", "当前绑定冰箱类别：" + deviceBean.getBrand());
            }
        } else {
            LogUtil.d("FoodFrom", "当前未绑定冰箱。");
        }
        // Applies the same rule as getFromLvLian, but to the bean the caller passes in, so no
        // lookup happens here.
        return deviceBean != null && deviceBean.getBrand() != null && "0".equals(deviceBean.getBrand()) ? false : true;
    }

    @NonNull
    public static String getMsgAreaWithTypeId(String typeId) {
        String msgArea;
        if (FoodFrom.getFromLvLian()) {
            if (Common.isShangHai21(typeId)) {
                msgArea = "sh1";
            } else {
                msgArea = "sh";
            }
        } else {
            msgArea = "bj";
        }
        // For this one typeId, "test" overrides whatever the brand check chose.
        if ("201c120024000810012100618005560000000000000061800552000000000040".equals(typeId)) {
            msgArea = "test";
        }
        return msgArea;
    }

    @NonNull
    public static String getMsgAreaWithMac(String mac) {
        String msgArea = "";
        DeviceBean deviceBean = DeviceDaoUtils.getDeviceByDeviceMac(mac);
        if (deviceBean != null) {
            // Only the typeId comes from the device with this MAC. The brand check inside still
            // reads the logged-in user's fridge. An unknown MAC returns "".
            msgArea = FoodFrom.getMsgAreaWithTypeId(deviceBean.getTypeId());
        }
        return msgArea;
    }

    //新版判断大区使用
    public static Boolean getFromLvLianNew() {
        DeviceBean deviceBean = DeviceDaoUtils.getFridgeDeviceInfo(UserLoginConstant.getRealName());//区别功能
        Boolean isTan = false;
        if (deviceBean != null) {
            if (deviceBean.getBrand() != null) {
                LogUtil.d("FoodFrom", "当前绑定冰箱类别：" + deviceBean.getBrand());
            }
            // Unlike getFromLvLian, a missing fridge leaves the result false. So true needs a
            // present fridge whose brand is not "0".
            isTan = deviceBean != null && deviceBean.getBrand() != null && "0".equals(deviceBean.getBrand()) ? false : true;
        } else {
            LogUtil.d("FoodFrom", "当前未绑定冰箱。");
        }
        return isTan;
    }
}
