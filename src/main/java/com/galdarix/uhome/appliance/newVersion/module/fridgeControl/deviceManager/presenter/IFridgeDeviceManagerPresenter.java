/*
 * Lists what the fridge device-manager view can ask its presenter to do: choose a page by binding
 * state, fetch and parse the device XML, unbind the device, or rename it. Results come back
 * through view callbacks or a Handler rather than as return values.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.presenter;

import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body.DeviceUnBindBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body.DeviceUpdateNicknameBody;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;

import java.util.Map;

public interface IFridgeDeviceManagerPresenter {

    void showPageByBindingState();

    void getDevice();

    void getDeviceXml(DeviceBean deviceBean);

    void deviceUnBind(String userId,Map<String,String> head, DeviceUnBindBody deviceUnBindBody,DeviceBean deviceBean);

    void deiceUpdateNickName(String userId, Map<String, String> head, DeviceUpdateNicknameBody bodyUtil);
}
