/*
 * Implements IDeviceModel as one shared instance that forwards each device, fridge-door and
 * kettle-order request to an API object built by RetrofitFactory for the base address the caller
 * passes. Most methods pass a prebuilt RequestBody straight through. The two fridge-door methods
 * instead build a parameter map from their arguments, and the "2" kettle methods and
 * getProductInfo forward a map the caller built. getProductInfo is the only method that goes
 * through getCustomXmlHaierAPi rather than getCustomHaierAPi. No state is kept beyond the
 * singleton, and nothing is subscribed here, so callers choose threads and handle errors on the
 * returned Observable.
 */
package com.galdarix.uhome.activity.setting.model;

import com.galdarix.uhome.activity.diary.model.DiaryModelMPL;
import com.galdarix.uhome.appliance.newVersion.module.device.AlarmModel;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class DeviceModelMPL implements IDeviceModel{

    /**
     * Created lazily by getInstance and then shared by every caller; the private constructor and
     * the absence of a setter mean it is never replaced.
     */
    private static DeviceModelMPL INSTANCE;
    private DeviceModelMPL(){
    }

    /**
     * The method is synchronized on DeviceModelMPL.class, so only one thread at a time passes the
     * null checks; the inner block also locks DiaryModelMPL.class. The first call creates the
     * instance and every later call returns that same object.
     */
    public static synchronized DeviceModelMPL getInstance() {
        if (INSTANCE == null) {
            synchronized (DiaryModelMPL.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DeviceModelMPL();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<DeviceModelResult<List<DeviceModelData>>> getFridgeModel(String url, RequestBody requestBody) {
        // Each forwarding method asks RetrofitFactory for an API object bound to url and calls the
        // endpoint of the same name with the unchanged body. The Observable comes back
        // unsubscribed.
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).getFridgeModel(requestBody);
    }

    @Override
    public Observable<DeviceModelResult<List<DeviceModelData>>> getDeviceModel(String url, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).getDeviceModel(requestBody);
    }

    @Override
    public Observable<DeviceCommand> getDeviceCommand(String url, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).getDeviceCommand(requestBody);
    }

    @Override
    public Observable<DeviceCommand> getKettleCommand(String url, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).getKettleCommand(requestBody);
    }

    @Override
    public Observable<DeviceModelResult<DeviceJsonModel>> getDeviceConfigJson(String url, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).getDeviceConfigJson(requestBody);
    }

    @Override
    public Observable<FridgeDoorResponseResult<FridgeDoorSwitchData>> getFridgeDoorTodayStatistics(String url, String macId, String time) {
        // The map is built here instead of taking a RequestBody: the MAC id goes under the
        // lowercase key "macid", and time is passed through as given.
        Map<String, Object> maps = new HashMap<>();
        maps.put("macid", macId);
        maps.put("time", time);
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).getFridgeDoorTodayStatistics(maps);
    }

    @Override
    public Observable<FridgeDoorResponseResult<FridgeDoorOpenListResult>> getFridgeDoorList(String url, String macId, String time, int currentPage, int pateSize) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("macid", macId);
        maps.put("time", time);
        // currentPage and pateSize are boxed to Integer in the Object map, and pateSize is sent
        // under the key "pageSize". For example, page 2 with 20 records per page sends
        // currentPage=2 and pageSize=20.
        maps.put("currentPage", currentPage);
        maps.put("pageSize", pateSize);
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).getFridgeDoorList(maps);
    }

    @Override
    public Observable<Object> bindDeviceMac(String url, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).bindDeviceMac(requestBody);
    }

    @Override
    public Observable<Object> unBindDeviceMac(String url, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).unBindDeviceMac(requestBody);
    }

    @Override
    public Observable<Object> setMarkDeviceMenu(String url, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).setMarkDeviceMenu(requestBody);
    }

    @Override
    public Observable<AlarmModel> getFridgeDeviceAlarm(String url, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).getFridgeDeviceAlarm(requestBody);
    }

    @Override
    public Observable<Object> setMarkPoBiJiMode(String url, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).setMarkPoBiJiMode(requestBody);
    }

    @Override
    public Observable<Object> setDeviceErrorInfo(String url, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).setDeviceErrorInfo(requestBody);
    }

    @Override
    public Observable<PobijiMode> getMarkPoBiJiMode(String url, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).getMarkPoBiJiMode(requestBody);
    }

    @Override
    public Observable<KettleOrder> getKettleOrders(String url, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).getKettleOrders(requestBody);
    }

    @Override
    public Observable<KettleOrderIfavine> getKettleOrders2(String startTime, Map<String, String> params) {
        // startTime is used as the base address handed to getCustomHaierAPi, in the place where
        // the other methods use url; params is forwarded as is.
        return RetrofitFactory.getInstance().getCustomHaierAPi(startTime).getKettleOrders2(params);
    }

    @Override
    public Observable<ProductInfo> getProductInfo(String startTime, Map<String, String> params) {
        // startTime again serves as the base address, but the API object comes from
        // getCustomXmlHaierAPi.
        return RetrofitFactory.getInstance().getCustomXmlHaierAPi(startTime).getProductInfo(params);
    }


    @Override

    public Observable<KettleResult> addKettleOrders(String url, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).addKettleOrders(requestBody);
    }

    @Override
    public Observable<KettleResultIfavine> addKettleOrders2(String startTime, Map<String, String> params) {
        // As in getKettleOrders2, startTime is the base address and params goes through unchanged.
        return RetrofitFactory.getInstance().getCustomHaierAPi(startTime).addKettleOrders2(params);
    }

    @Override
    public Observable<KettleResult> deleteKettleOrders(String url, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).deleteKettleOrders(requestBody);
    }
}
