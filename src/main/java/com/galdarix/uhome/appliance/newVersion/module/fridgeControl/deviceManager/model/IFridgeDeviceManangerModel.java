/*
 * Describes the contract for the fridge device-manager model, which offers two synchronous reads
 * of DeviceBean records stored for the current user and four network operations. Each network
 * method takes a base url, a header map and a typed request body, plus a Context used to build the
 * client. The network methods return rx Observables, so nothing is sent until the caller
 * subscribes.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.model;

import android.content.Context;

import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body.DeviceNewBindBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body.DeviceUnBindBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body.DeviceUpdateNicknameBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body.BJBindDeviceBody;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IFridgeDeviceManangerModel {

    /**
     * Returns the stored device for the current user, or null when none is stored.
     */
    DeviceBean isBindingFridge(Context context);

    List<DeviceBean> getDevice();

    /**
     * The successful result carries a String array inside CommunityResult.
     */
    Observable<CommunityResult<String[]>> bindDevice(Context mContext, String url, Map<String,String> head, DeviceNewBindBody body);

    Observable<CommunityResult> deviceUnBind(Context context, String url, Map<String,String> head,DeviceUnBindBody deviceUnBindBody);

    Observable<CommunityResult> deviceUpdateNickName(Context context, String url, Map<String,String> head,DeviceUpdateNicknameBody bodyUtil);

    /**
     * The response is untyped, so callers must interpret the emitted Object themselves.
     */
    Observable<Object> createUserDeviceInfo(Context context, String url, Map<String,String> header, BJBindDeviceBody body);
}
