/*
 * Backs the fridge device-manager screens with two kinds of work. Local lookups read
 * DeviceDaoUtils and are keyed by the logged-in user's real name from UserLoginConstant. The bind,
 * unbind, nickname-update and user-device-info calls each get an API object from RetrofitFactory
 * for the caller's base url and context, then return that call's rx Observable without subscribing
 * to it. The caller therefore decides when a request runs. Apart from the lazily created
 * singleton, the class holds no state between calls.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.model;

import android.content.Context;

import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body.DeviceNewBindBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body.DeviceUnBindBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body.DeviceUpdateNicknameBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body.BJBindDeviceBody;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class FridgeDMModelImpl implements IFridgeDeviceManangerModel {

    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    private static FridgeDMModelImpl INSTANCE;
    private String TAG = FridgeDMModelImpl.class.getSimpleName();

    /**
     * The method is already synchronized on the class, so the nested check under the class lock
     * guards the same single creation again.
     */
    public synchronized static FridgeDMModelImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (FridgeDMModelImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FridgeDMModelImpl();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public DeviceBean isBindingFridge(Context context) {
        // Returns null when the DAO has no device stored for the current user, and the presenter
        // reads that null as "no fridge bound".
        DeviceBean deviceBean = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
        LogUtil.d(TAG, "db中获取的设备：" + deviceBean);
        return deviceBean;
    }

    @Override
    public List<DeviceBean> getDevice() {
        // Returns every stored device for the current user instead of the single record that
        // isBindingFridge gives back.
        return DeviceDaoUtils.getDeviceListInfo(UserLoginConstant.getRealName());
    }

    @Override
    public Observable<CommunityResult<String[]>> bindDevice(Context mContext, String url, Map<String, String> head, DeviceNewBindBody body) {
       return RetrofitFactory.getInstance().getCustomHaierSSLAPi(url, mContext).deviceBind(head, body);
    }


    @Override
    public Observable<CommunityResult> deviceUnBind(Context context, String url, Map<String, String> head, DeviceUnBindBody deviceUnBindBody) {
        // The device id is read out of the body and passed as its own argument ahead of the
        // headers, and the whole body is sent as well.
        return RetrofitFactory.getInstance().getCustomHaierSSLAPi(url,context).deviceUnBind(deviceUnBindBody.getDeviceId(),head,deviceUnBindBody);
    }

    @Override
    public Observable<CommunityResult> deviceUpdateNickName(Context context, String url, Map<String, String> head, DeviceUpdateNicknameBody bodyUtil) {
        // As with unbinding, the device id comes from the body and is passed separately next to
        // the full body.
        return RetrofitFactory.getInstance().getCustomHaierSSLAPi(url,context).deviceUpdateNickname(bodyUtil.getDeviceId(),head,bodyUtil);
    }

    @Override
    public Observable<Object> createUserDeviceInfo(Context context, String url, Map<String, String> header, BJBindDeviceBody body) {
        return  RetrofitFactory.getInstance().getCustomHaierSSLAPi(url,context).createUserDeviceInfo(header,body);
    }
}
