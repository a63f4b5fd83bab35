/*
 * Turns app-level happenings (refresh, bind and unbind, login and logout, device attribute and
 * status changes, kettle and other appliance data) into typed BaseEvent objects and posts them on
 * the shared RxBus. Callers reach it through the eager singleton. Each public method picks an
 * event type constant and a payload wrapper, then either fills and sends that wrapper itself or
 * hands off to one of a few builder methods. The builders set the type, the object and sometimes a
 * second "other" value before sending. Most methods that carry a payload send nothing when that
 * payload is null, so subscribers do not get an event with a missing object.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.util.Log;

import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.activity.setting.model.KettleOrder;
import com.galdarix.uhome.appliance.newVersion.api.KettleStatusBean;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceKettle;
import com.galdarix.uhome.appliance.newVersion.module.device.DevicePoBiJi;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.usdk.api.uSDKDevice;

import java.util.List;

public class EventHelper {
    private String TAG = EventHelper.class.getSimpleName();
    /**
     * Created eagerly when the class loads, and the constructor is private, so every caller shares
     * this one instance.
     */
    private static final EventHelper ourInstance = new EventHelper();

    public static EventHelper getInstance() {
        return ourInstance;
    }

    private EventHelper() {
    }

    /**
     * 刷新 设备界面
     */
    public synchronized void sendRefresh() {
        sendEvent(BaseEvent.REFRESH);
    }

    public synchronized void sendEventSuccess(int type) {
        sendEvent(type);
    }

    /**
     * Used for signal-only events: the payload is always Boolean true, so subscribers must tell
     * these events apart by type, not by object.
     */
    public synchronized void sendEvent(int type) {
        BaseEvent.Refresh refresh = new BaseEvent.Refresh();
        refresh.setType(type);
        refresh.setObject(true);
        RxBus.getDefault().send(refresh);
    }

    /**
     * Unlike the string builders, this one attaches the device even when it is null, so a
     * REFRESH_BIND_BEAN event can arrive with a null object.
     */
    public synchronized void sendEventUDevice(int type, uSDKDevice uSDKDevice) {
        BaseEvent.BindBean bindBean = new BaseEvent.BindBean();
        bindBean.setType(type);
        bindBean.setObject(uSDKDevice);
        RxBus.getDefault().send(bindBean);
    }

    /**
     * The type is set before the null check, but a null string means nothing is posted; an empty
     * string is still sent.
     */
    public synchronized void sendEventObject(String object, int type) {
        BaseEvent.StringEvent refresh = new BaseEvent.StringEvent();
        refresh.setType(type);
        if (object != null) {
            refresh.setObject(object);
            RxBus.getDefault().send(refresh);
        }
    }

    /**
     * Only swaps the argument order to (type, object) and forwards to sendEventObject, so the same
     * null rule applies.
     */
    public void sendEventSuccess(int type, String object) {
        sendEventObject(object, type);
    }


    /**
     * Only thingId is checked; deviceCharacter is attached as the "other" value even when it is
     * null.
     */
    public synchronized void sendStringDecode(String thingId, String deviceCharacter) {
        BaseEvent<String> stringBaseEvent = new BaseEvent.StringEvent();
        stringBaseEvent.setType(BaseEvent.STRING_DECODE);
        if (thingId != null) {
            stringBaseEvent.setObject(thingId);
            stringBaseEvent.setOther(deviceCharacter);
            RxBus.getDefault().send(stringBaseEvent);
        }
    }

    /**
     * 解绑成功
     */
    public void sendUnBindSuccess(String thingId) {
        sendEventObject(thingId, BaseEvent.REFRESH_UNBIND);
    }

    public synchronized void sendBindSuccess() {
        Log.e(TAG, "sendBindSuccess: ");
        sendEvent(BaseEvent.REFRESH_BIND);
    }

    public synchronized void sendBindActivateSuccess() {
        Log.e(TAG, "sendBindSuccess: ");
        sendEvent(BaseEvent.REFRESH_ACTIVATE_BEAN);
    }

    public synchronized void sendBindSuccessBean(uSDKDevice uSDKDevice) {
        Log.e(TAG, "sendBindSuccessBean: ");
        sendEventUDevice(BaseEvent.REFRESH_BIND_BEAN, uSDKDevice);
    }

    public synchronized void sendDeviceProperties(uSDKDevice uSDKDevice, String url) {
        sendEventUSDKDevice(uSDKDevice, url, BaseEvent.STRING_DEVICE_QUERY);
    }

    public synchronized void sendDeviceAttributeChange(uSDKDevice uSDKDevice, String url) {
        sendEventUSDKDevice(uSDKDevice, url, BaseEvent.STRING_DEVICE_ATTR);
    }

    /**
     * Both the device and the string must be non-null or nothing is sent. The string becomes the
     * object and the device the "other" value, e.g. sendDeviceProperties(device, url) posts
     * STRING_DEVICE_QUERY with object url and other device.
     */
    void sendEventUSDKDevice(uSDKDevice uSDKDevice, String object, int type) {
        BaseEvent<String> stringBaseEvent = new BaseEvent.StringEvent();
        stringBaseEvent.setType(type);
        if (uSDKDevice != null && object != null) {
            stringBaseEvent.setObject(object);
            stringBaseEvent.setOther(uSDKDevice);
            RxBus.getDefault().send(stringBaseEvent);
        }
    }

    /**
     * Posts only when both thingId and attrName are present, with thingId as the object and
     * attrName as the other value.
     */
    public synchronized void sendDeviceAlarm(String thingId, String attrName) {
        BaseEvent<String> stringBaseEvent = new BaseEvent.StringEvent();
        stringBaseEvent.setType(BaseEvent.DEVICE_ALARM);
        if (thingId != null && attrName != null) {
            stringBaseEvent.setObject(thingId);
            stringBaseEvent.setOther(attrName);
            RxBus.getDefault().send(stringBaseEvent);
        }
    }

    /**
     * Reuses the device-string builder, so a null device or stateName drops the event.
     */
    public void sendDeviceStatusChange(uSDKDevice uSDKDevice, String stateName) {
        sendEventUSDKDevice(uSDKDevice, stateName, BaseEvent.REFRESH_DEVICE_STATUS);
    }

    public synchronized void sendLogin() {
        /**登录成功**/
        sendEvent(BaseEvent.LOGIN);
    }

    public synchronized void sendLogout() {
        /**退出登录**/
        sendEvent(BaseEvent.LOGOUT);
    }

    public void sendUpdateNickName(String nickName) {
        /**更新设备昵称**/
        sendEventObject(nickName, BaseEvent.UPDATE_DEVICE_NAME);
    }

    public void sendUpdateKettleNickName(String nickName) {
        /**更新铂壶设备昵称**/
        sendEventObject(nickName, BaseEvent.DEVICE_KETTLE_NAME);
    }

    public synchronized void sendInitUSDKDevice() {
        /**初始化设备**/
        sendEvent(BaseEvent.INIT_USDK_DEVICE);
    }

    /**
     * Kettle binding, status, mode and order events each use their own BaseEvent subclass so
     * subscribers receive a typed payload; as with the other payload senders, a null argument
     * sends nothing.
     */
    public synchronized void sendBindKettle(DeviceModelData data) {
        /**绑定铂壶**/
        BaseEvent.KettleModelData refresh = new BaseEvent.KettleModelData();
        refresh.setType(BaseEvent.DEVICE_KETTLE_BIND);
        if (data != null) {
            refresh.setObject(data);
            RxBus.getDefault().send(refresh);
        }
    }

    public synchronized void sendKettleBean(KettleStatusBean kettleStatusBean) {
        /**铂壶在线状态**/
        BaseEvent.KettleBean refresh = new BaseEvent.KettleBean();
        refresh.setType(BaseEvent.DEVICE_KETTLE_BEAN);
        if (kettleStatusBean != null) {
            refresh.setObject(kettleStatusBean);
            RxBus.getDefault().send(refresh);
        }
    }

    public void sendKettleOffline() {
        /**铂壶下线**/
        sendEvent(BaseEvent.DEVICE_KETTLE_STATUS_OFF);
    }

    public synchronized void sendUpdateKettleUnBind() {
        /**铂壶解绑 更新状态**/
        sendEvent(BaseEvent.DEVICE_KETTLE_UNBIND);
    }

    /**
     * An empty list is treated like null: orders are posted only when at least one entry exists.
     */
    public synchronized void sendKettleOrders(List<KettleOrder.RetResultBean> ordersBean) {
        /**铂壶订单成功**/
        BaseEvent.KettleOrders refresh = new BaseEvent.KettleOrders();
        refresh.setType(BaseEvent.DEVICE_KETTLE_ORDERS);
        if (ordersBean != null && ordersBean.size() > 0) {
            refresh.setObject(ordersBean);
            RxBus.getDefault().send(refresh);
        }
    }

    public synchronized void sendKettleMode(DeviceKettle.FunctionModelsBean bean) {
        /**铂壶设置工作中的控制模式成功**/
        BaseEvent.KettleFunctionModelsBean refresh = new BaseEvent.KettleFunctionModelsBean();
        refresh.setType(BaseEvent.DEVICE_KETTLE_MODE);
        if (bean != null) {
            refresh.setObject(bean);
            RxBus.getDefault().send(refresh);
        }
    }


    /**
     * 迫笔记设备的工作模式
     */
    public synchronized void sendPoBiJiMode(DevicePoBiJi.ModelsBean bean) {
        BaseEvent.PoBiJiModelsBean refresh = new BaseEvent.PoBiJiModelsBean();
        refresh.setType(BaseEvent.DEVICE_POBIJI_MODE);
        if (bean != null) {
            refresh.setObject(bean);
            RxBus.getDefault().send(refresh);
        }
    }


}
