/*
 * Declares what a fridge device-manager screen must offer to the code that drives it. It covers
 * title-bar setup, asking the server for device data, and switching between the no-device page and
 * the device-info page. It also opens the scan or virtual-fridge page and reports whether an
 * unbind succeeded or failed.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.view;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;

public interface IFridgeDeviceManagerView extends IBaseView {
    /**
     * Takes no argument, so each implementation picks the title text itself.
     */
    void setTitleBarText();

    void hideTitleBarBackBtn();

    /**
     * 设置右上角文字
     * */
    void setTitleBarRightText();

    /**
     * 请求服务器设备信息
     * */
    void getServerDevcie();

    /**
     * Shows the name it is given; the interface sets no rule for null or empty names.
     */
    void updateDeviceName(String deviceName);

    /**
     * 跳转到连接冰箱具页面
     * */
    void openScanPage();

    /**
     * 打开云端智能冰箱页面
     * */
    void openVirtualFridgePage();

    /**
     * 没有连接冰箱时候的页面
     * */
    void initNoDevicesPage();

    /**
     * 有连接冰箱时候的页面
     * @param deviceBean
     *                   DeviceBean
     * */
    void initDevicesInfoPage(DeviceBean deviceBean);

    /**
     * 初始化冰箱描述信息
     * @param fridgeDescribeDomain
     *                             FridgeDescribeDomain
     * */
    void initDevicesDesc(FridgeDescribeDomain fridgeDescribeDomain);

    /**
     * 解绑成功
     * */
    void unBindSuccess();

    /**
     * 解绑失败
     * */
    void unBindFaile();

}
