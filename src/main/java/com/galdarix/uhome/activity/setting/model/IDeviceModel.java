package com.galdarix.uhome.activity.setting.model;

import com.galdarix.uhome.appliance.newVersion.module.device.AlarmModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * 设置模块Model类
 */

public interface IDeviceModel {

    /**
     * Gets the fridge model list. url is the service base url and requestBody is sent unchanged.
     * The result has the same shape as getDeviceModel.
     */
    Observable<DeviceModelResult<List<DeviceModelData>>> getFridgeModel(String url, RequestBody requestBody);

    /**
     * This is the general device counterpart of getFridgeModel and returns the same wrapped list
     * of DeviceModelData.
     */
    Observable<DeviceModelResult<List<DeviceModelData>>> getDeviceModel(String url, RequestBody requestBody);

    /**
     * Gets the command set for a device. The body is passed through unchanged to the endpoint for
     * the given url.
     */
    Observable<DeviceCommand> getDeviceCommand(String url, RequestBody requestBody);

    /**
     * Calls a separate endpoint for kettles. It returns the same DeviceCommand type as
     * getDeviceCommand, so callers can handle both in the same way.
     */
    Observable<DeviceCommand> getKettleCommand(String url, RequestBody requestBody);

    /**
     * 获取设备配置json
     * @param url
     * @param requestBody
     * @return
     */
    Observable<DeviceModelResult<DeviceJsonModel>> getDeviceConfigJson(String url, RequestBody requestBody);

    /**
     * 获取冰箱门开关数据（每天开门次数（实时数据），上一次用户使用记录，忘记关门的次数）
     * @param macId
     * @param time
     * @return
     */
    Observable<FridgeDoorResponseResult<FridgeDoorSwitchData>> getFridgeDoorTodayStatistics(String url, String macId, String time);

    /**
     * 获取冰箱门开门记录表
     * @param macId
     * @param time
     * @param currentPage
     * @param pageSize
     * @return
     */
    Observable<FridgeDoorResponseResult<FridgeDoorOpenListResult>> getFridgeDoorList(String url, String macId, String time, int currentPage, int pageSize);

    /**
     * 绑定设备
     * @param url
     * @param requestBody
     * @return
     */
    Observable<Object> bindDeviceMac(String url, RequestBody requestBody);
    /**
     * 解绑设备
     * @param url
     * @param requestBody
     * @return
     */
    Observable<Object> unBindDeviceMac(String url, RequestBody requestBody);

    /**
     * 是否标记桌面图标
     * @param url
     * @param requestBody
     * @return
     */
    Observable<Object> setMarkDeviceMenu(String url, RequestBody requestBody);

    /**
     * 获取报警
     * @param url
     * @param requestBody
     * @return
     */
    Observable<AlarmModel> getFridgeDeviceAlarm(String url, RequestBody requestBody);

    /**
     * 默认破壁机的模式
     * @param url
     * @param requestBody
     * @return
     */
    Observable<Object> setMarkPoBiJiMode(String url, RequestBody requestBody);

    /**
     * 发送报警数据
     * @param url
     * @param requestBody
     * @return
     */
    Observable<Object> setDeviceErrorInfo(String url, RequestBody requestBody);

    /**
     * 第一次进入破壁机默认模式
     * @param url
     * @param requestBody
     * @return
     */
    Observable<PobijiMode> getMarkPoBiJiMode(String url, RequestBody requestBody);

    /**订单列表
     * @param url
     * @param requestBody
     * @return
     */
    Observable<KettleOrder> getKettleOrders(String url, RequestBody requestBody);

    /**订单列表
     * @param url
     * @param params
     * @return
     */
    Observable<KettleOrderIfavine> getKettleOrders2(String url, Map<String, String> params);

    /**
     * 获取产品细信操作文档
     * @param url
     * @param params
     * @return
     */
    Observable<ProductInfo> getProductInfo(String url, Map<String, String> params);

    /**
     * 上传订单
     * @param url
     * @param requestBody
     * @return
     */
    Observable<KettleResult> addKettleOrders(String url, RequestBody requestBody);

    /**
     * 上传订单
     * @param url
     * @param params
     * @return
     */
    Observable<KettleResultIfavine> addKettleOrders2(String url, Map<String, String> params);

    /**
     * 删除订单
     * @param url
     * @param requestBody
     * @return
     */
    Observable<KettleResult> deleteKettleOrders(String url, RequestBody requestBody);
}
