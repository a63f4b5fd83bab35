/*
 * Wraps the device-binding network calls for the app: refreshing the local device table from the
 * server's bound-device list, binding a device (optionally after a preliminary registration with
 * the BJ bind host that returns a fridge id), unbinding from that host, saving brand info, and
 * checking for a new app version. Each call builds an RxJava chain that runs the request on the IO
 * scheduler and handles results on the main thread, reporting outcomes to callers by sending
 * what-codes to a caller-supplied Handler. Calls chain into each other: bindDeviceBJ continues
 * into bindDevice on success, a successful bindDevice or bindDeviceUgw starts bindAddBrandInfo,
 * and bindQueryList starts one bindQueryDeviceBrand per returned device to fill brand and model
 * into the rows it just stored. The static maps decide which main types are stored locally and
 * give display names, and the static mCurrentTimeMillis holds the start time of the latest bind
 * attempt for analytics durations.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.syvelio.tools.SharedPreference;
import com.google.gson.Gson;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.module.appUpdate.getNewApp.NewAppBean;
import com.galdarix.uhome.appliance.newVersion.module.device.HttpAsynTask;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body.BJDeviceBindParamBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body.BJDeviceUnBindParamBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body.DeviceBindBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body.DeviceNewBindBody;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;
import com.galdarix.uhome.appliance.newVersion.result.DeviceBrandResult;
import com.galdarix.uhome.appliance.newVersion.result.DeviceQueryResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.util.HttpUtils;
import com.galdarix.uhome.appliance.newVersion.util.SpUserInfoUtils;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.MobEventStringUtils;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.device.Device;
import com.galdarix.uhome.domain.device.DeviceAttribute;
import com.galdarix.uhome.domain.device.DeviceType;
import com.galdarix.uhome.usdk.api.uSDKDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 设备绑定的帮助类
 */
public class DeviceControlUtils {
    private static String TAG = DeviceControlUtils.class.getSimpleName();
    /**
     * Handler what-codes; getNewAppBJ sends CHECK_UPATE_DATE with the update bean or NO_UPATE_DATE
     * on a failed request.
     */
    public static final int BIND_DEVICE = 23;
    public static final int CHECK_UPATE_DATE = 21;
    public static final int NO_UPATE_DATE = 22;
    /**
     * Start time of the most recent bindDevice or bindDeviceUgw call; it is static and shared, so
     * a second bind started before the first finishes resets the base that the first one's
     * elapsed-time event is measured from.
     */
    private static long mCurrentTimeMillis = 0L;
    public static final String BRAND_TFT_BJ = "0";
    public static final String UTRACE_BIND_BUSSINESS_ID = "xinxiaochu_app";
    public static final String BRAND_TFT_YY = "1";
    public static final String BRAND_TYPEID = "2";

    public static final String BRAND_POBIJI_QD = "09";

    /**
     * Keys are the main-type codes that bindQueryList writes into the local device table; a device
     * whose main type is absent here is queried for brand but never inserted. Each value equals
     * its key.
     */
    public static Map<String,String> mHaierMap = new HashMap<>();
    /**
     * Model ids mapped to themselves; filled only in the static block below.
     */
    public static Map<String,String> mTypeIdMap = new HashMap<>();
    public static final String TYPE_ACTIVATE_CMS = "AA";
    public static final String TYPE_FRIDGE = "01"; // 冰箱
    public static final String TYPE_OVEN = "30"; //烤箱
    public static final String TYPE_SMOKER = "09"; // 烟机
    public static final String TYPE_KETTLE = "100"; // 养生壶
    public static final String TYPE_SMOKER_CMS = "04"; // 烟机订阅串
    public static final String TYPE_POBIJI = "28";//破壁机
    public static final String TYPE_FREEZER = "16";//        冷柜
    public static final String TYPE_ICEBAR = "3A";//        冰吧
    public static final String TYPE_COOKER = "31";//       电饭煲

    public static final String ONE_KEFU = "wl_1000_1490078794216";

    /**
     * Display names keyed by main-type code, covering more types than mHaierMap (kettle, oven and
     * cooker also have names).
     */
    public static Map<String,String> mDeviceMap = new HashMap<>();


    static {
        // Runs once at class load, so the maps are filled before any static method here runs.
        // Kettle, oven and cooker are left out of mHaierMap, so bindQueryList skips storing those
        // types.
        mHaierMap.put(TYPE_FRIDGE, "01");
        mHaierMap.put(TYPE_POBIJI, "28");
        mHaierMap.put(TYPE_FREEZER, "16");
        mHaierMap.put(TYPE_ICEBAR, "3A");
        mHaierMap.put(TYPE_SMOKER, TYPE_SMOKER);

        mDeviceMap.put(TYPE_FRIDGE,"冰箱");

        mDeviceMap.put(TYPE_POBIJI,"小厨师破壁机");
        mDeviceMap.put(TYPE_KETTLE,"养生壶");
        mDeviceMap.put(TYPE_FREEZER,"冷柜");
        mDeviceMap.put(TYPE_SMOKER,"烟机");
        mDeviceMap.put(TYPE_OVEN,"烤箱");
        mDeviceMap.put(TYPE_COOKER,"电饭煲");
        mDeviceMap.put(TYPE_ICEBAR,"冰吧");

        mTypeIdMap.put("BCD-652WDBGU1","BCD-652WDBGU1");
        mTypeIdMap.put("HB18","HB18");

}

    /**
     * Replaces the local device table with the server's device list. Synchronized only covers
     * building and subscribing the chain; the callbacks run later on the main thread outside the
     * lock. With a null Handler, completion starts uSDK device initialisation instead of sending a
     * code, and errors only show a toast.
     */
    public static synchronized void bindQueryList(final Context mContext, final Handler mHandler, String phoneNum, String userId, final int mSuccessReturnCode, final int mFiledReturnCode){
        // The header helper gets an empty body string plus the full endpoint URL of this request;
        // bindDevice passes its JSON body and its own URL the same way.
        RetrofitFactory.getInstance().getCustomHaierSSLAPi(HttpConstant.UHOME_UWS_HOST,mContext)
                .deviceQueryList(HttpUtils.getOpeanAPIHeader("",HttpConstant.UHOME_UWS_HOST+"uds/v1/protected/deviceinfos"))
                .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线
                .flatMap(new Func1<DeviceQueryResult, Observable<List<DeviceQueryResult.DeviceinfosBean>>>() {
                    @Override
                    public Observable<List<DeviceQueryResult.DeviceinfosBean>> call(DeviceQueryResult result) {
                        // Unwraps the device list so onNext receives the list itself rather than
                        // the result wrapper; a null list is passed on as is and handled in
                        // onNext.
                        return   Observable.just(result.getDeviceinfos());
                    }
                }).subscribe(new Subscriber<List<DeviceQueryResult.DeviceinfosBean>>() {
            @Override
            public void onCompleted() {
                // onCompleted runs only after onNext finished its loop, so a receiver of the
                // success code sees the table already rebuilt (brand lookups started in the loop
                // may still be pending).
                if (mHandler!=null) {
                    mHandler.sendEmptyMessage(mSuccessReturnCode);
                }else {
                    EventHelper.getInstance().sendInitUSDKDevice();
                }
                LogUtil.d(TAG, "bindQueryList－onCompleted()");
            }
            @Override
            public void onError(Throwable e) {
                if (mHandler!=null) {
                    mHandler.sendEmptyMessage(mFiledReturnCode);
                }
                ToastUtils.show(mContext, "网络请求失败", Toast.LENGTH_SHORT);

                LogUtil.d(TAG, "bindQueryList －onError():"+e.toString());
            }

            @Override
            public void onNext(List<DeviceQueryResult.DeviceinfosBean> result) {
                LogUtil.d(TAG, "bindQueryList －onNext():"+result);
                LogUtil.d(TAG, "更新设备,先删除，后更新");
                // Clears every stored row before inserting, so the table mirrors exactly what this
                // response returned; a null or empty list leaves the table empty and marks the
                // user as having no bound device.
                DeviceDaoUtils.deleteAllDevice();
                if (result==null || result.isEmpty()){
                    LogUtil.d(TAG, "没有设备，删除DB数据");
                    SpUserInfoUtils.getInstance(mContext).setHasBinded(false);
                }else {
                    SpUserInfoUtils.getInstance(mContext).setHasBinded(true);
                    // Analytics user info is set only when at least one device came back.
                    MobEventHelper.setUserInfor(mContext);
                    for (DeviceQueryResult.DeviceinfosBean deviceInfo: result ) {
                        LogUtil.d(TAG, "转换device为DeviceBean");
                        // Converts the server record to a local bean; a null result or a null main
                        // type skips both the insert and the fridge MAC bind, but the brand query
                        // below still runs.
                        DeviceBean deviceBeanByDevice = DeviceDaoUtils.getDeviceBeanByDevice(mContext,deviceInfo,"", UserLoginConstant.getRealName(),"");
                        if (deviceBeanByDevice!=null && deviceBeanByDevice.getMainType()!=null){
                            // Only main types present in mHaierMap are inserted. Example: a record
                            // with main type "100" (kettle) is not stored, while "01" is.
                            if(mHaierMap.containsKey(deviceBeanByDevice.getMainType())){
                                // Stored smokers are deleted before each smoker insert; since the
                                // table was cleared at the start, this keeps only the last smoker
                                // in the list.
                                if (deviceBeanByDevice.getMainType().equals(TYPE_SMOKER)){
                                    DeviceDaoUtils.deleteDeviceSmoker();
                                }
                                DeviceDaoUtils.insertDevice(deviceBeanByDevice);
                            }
                            // Fridges are additionally bound by MAC through HttpAsynTask, and only
                            // when IntentHelper.getAlarmPushVersion() returns true.
                            if (TYPE_FRIDGE.equals(deviceBeanByDevice.getMainType()) && IntentHelper.getAlarmPushVersion()){
                                HttpAsynTask.getInstance().bindDeviceMac(mContext,deviceBeanByDevice.getDeviceId(),deviceBeanByDevice.getName());
                            }

                        }
                        LogUtil.d(TAG, "onNext() end");
                        // Runs for every record, including ones not inserted above.
                        bindQueryDeviceBrand(mContext,deviceInfo.getDeviceId());
                    }
                }
            }
        });
    }

    /**
     * Looks up brand and model for one device and writes them into its stored row. Failures are
     * only logged and nothing is reported to a Handler.
     */
    private static void bindQueryDeviceBrand(final Context mContext, final String deviceId){
        RetrofitFactory.getInstance().getCustomHaierSSLAPi(HttpConstant.UHOME_UWS_HOST,mContext)
                .deviceQueryBrand(deviceId,HttpUtils.getOpeanAPIHeader("",HttpConstant.UHOME_UWS_HOST+"uds/v1/protected/"+deviceId+"/deviceBrand"))
                .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线
                .subscribe(new Subscriber<DeviceBrandResult>() {
                    @Override
                    public void onCompleted() {
                        LogUtil.d(TAG, "bindQueryDeviceBrand－onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {

                        LogUtil.d(TAG, "bindQueryDeviceBrand －onError():"+e.toString());
                    }

                    @Override
                    public void onNext(DeviceBrandResult result) {
                        LogUtil.d(TAG, "bindQueryDeviceBrand －onNext():"+result);
                        // Only retCode "00000" counts as success; any other code or a null result
                        // leaves the stored row unchanged.
                        if (result!=null && "00000".equals(result.getRetCode())){
                            // Expects a row with this device id to already exist in the local
                            // table, as inserted by bindQueryList.
                            DeviceBean deviceBean = DeviceDaoUtils.getDeviceByDeviceMac(deviceId);
                            deviceBean.setBrand(result.getBrandInfo().getBrand());
                            deviceBean.setModel(result.getBrandInfo().getModel());
                            DeviceDaoUtils.updateDeviceInfo(deviceBean);
                        }
                    }
                });
    }

    /**
     * First step of a BJ-host bind: registers the device id as fridge_mac with phone and user id,
     * then uses the returned fridge_id to continue into bindDevice. mHandler must be non-null. A
     * network error sends mFiledReturnCode, while a non-ok reply or an unreadable fridge_id sends
     * the literal code 104 instead.
     */
    public static void bindDeviceBJ(final Context mContext, final Handler mHandler, Device mDevice, String phoneNum, String userId, final int mSuccessReturnCode, final int mFiledReturnCode){
        BJDeviceBindParamBody bodyParm = new BJDeviceBindParamBody();
        bodyParm.setFridge_mac(mDevice.getId());
        bodyParm.setPhone(phoneNum);
        bodyParm.setUser_id(userId);
        // Wraps the parameter body through BJServerBodyUtils with the flag set to true, as
        // unBindDeviceBJ also does; getNewAppBJ passes null and false.
        BjDataBody bindBody = BJServerBodyUtils.getBjDataBody(bodyParm,true);

        RetrofitFactory.getInstance().getCustomHaierAPi(HttpConstant.BJ_BIND_HOST)
                .deviceBindBj(bindBody)
                .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线
                .flatMap(new Func1<CookBookResult, Observable<CookBookResult>>() {
                    @Override
                    public Observable<CookBookResult> call(CookBookResult cookBookResult) {
                        // Identity mapping: the result is passed on unchanged.
                        return   Observable.just(cookBookResult);
                    }
                }).subscribe(new Subscriber<CookBookResult>() {
            @Override
            public void onCompleted() {
                LogUtil.d(TAG, "bindDeviceBJ:onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d(TAG, "bindDeviceBJ:onError():"+e.toString());
                mHandler.sendEmptyMessage(mFiledReturnCode);
            }

            @Override
            public void onNext(CookBookResult cookBookResult) {
                LogUtil.d(TAG, "onNext getMessage():"+cookBookResult.toString());
                if (cookBookResult.isOk()){
                    String fridgeId = "";
                    try {
                        // Reparses the data field's string form as JSON; getString throws when
                        // fridge_id is absent, which lands in the catch and sends 104.
                        JSONObject obj = new JSONObject(cookBookResult.getData().toString());
                        fridgeId = obj.getString("fridge_id");
                        LogUtil.d(TAG, "北京绑定接口返回的冰箱id: "+fridgeId);
                        // Replaces the device attributes with type "0" and the returned fridge id
                        // before binding, so bindAddBrandInfo later reads brand and model from
                        // this new attribute object.
                        mDevice.setAttrs(new DeviceAttribute("0",fridgeId));
                        // On success the outcome codes come from bindDevice, which receives the
                        // same success and failure codes passed in here.
                        bindDevice(mContext, mHandler,UserLoginConstant.getAccessToken(),mDevice,mSuccessReturnCode,mFiledReturnCode);
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(104);
                    }
                }else {
                    mHandler.sendEmptyMessage(104);
                }
            }
        });
    }

    /**
     * Unbinds from the BJ host using deviceMac as the fridge_id field. The outcome is only logged
     * and no caller is notified; the log lines reuse the bindDeviceBJ labels.
     */
    public static void unBindDeviceBJ(final Context mContext, String deviceMac, String phoneNum, String userId){
        BJDeviceUnBindParamBody bodyParm = new BJDeviceUnBindParamBody();
        bodyParm.setFridge_id(deviceMac);
        bodyParm.setPhone(phoneNum);
        bodyParm.setUser_id(userId);
        BjDataBody bindBody = BJServerBodyUtils.getBjDataBody(bodyParm,true);

        RetrofitFactory.getInstance().getCustomHaierAPi(HttpConstant.BJ_BIND_HOST)
                .deviceUnBindBj(bindBody)
                .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线
                .flatMap(new Func1<CookBookResult, Observable<CookBookResult>>() {
                    @Override
                    public Observable<CookBookResult> call(CookBookResult cookBookResult) {
                        return   Observable.just(cookBookResult);
                    }
                }).subscribe(new Subscriber<CookBookResult>() {
            @Override
            public void onCompleted() {
                LogUtil.d(TAG, "bindDeviceBJ:onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d(TAG, "bindDeviceBJ:onError():"+e.toString());
            }

            @Override
            public void onNext(CookBookResult unBindResult) {
                LogUtil.d(TAG, "onNext getMessage():"+unBindResult.toString());
                if (unBindResult.isOk()){
                    LogUtil.d(TAG, "北京解绑成功");
                }else {
                    LogUtil.d(TAG, "北京解绑失败");
                }
            }
        });
    }

    /**
     * Binds a device to the current account and reports the result through mHandler, which must be
     * non-null. Success is decided in onCompleted from the retCode saved during flatMap, not from
     * the emitted items, which are only logged.
     */
    public static synchronized void bindDevice(final Context mContext, final Handler mHandler, final String mAccessToken, final Device mDevice, final int mSuccessReturnCode, final int mFiledReturnCode){
        // Timestamp used for the elapsed-time field of every analytics event this call sends.
        mCurrentTimeMillis =System.currentTimeMillis();
        DeviceNewBindBody bodyParm = new DeviceNewBindBody();
        bodyParm.setDeviceId(mDevice.getId());
        bodyParm.setName(mDevice.getName());
        // Data is set only when non-empty, so an empty or null value is left unset on the body.
        if (!TextUtils.isEmpty(mDevice.getData())){
            bodyParm.setData(mDevice.getData());
        }
        // The serialized body goes into the header helper while the body object itself is sent as
        // the request payload.
        String json = new Gson().toJson(bodyParm);
        Log.e(TAG, "bindDevice: bodyJson=  "+json);
        // Slot 0 holds retCode and slot 1 retInfo, written inside flatMap and read in onCompleted;
        // a final local array lets the anonymous classes share mutable values.
        final String [] res = new String[2];
        RetrofitFactory.getInstance().getCustomHaierSSLAPi(HttpConstant.UHOME_UWS_HOST,mContext).deviceBind(HttpUtils.getOpeanAPIHeader(json,HttpConstant.UHOME_UWS_HOST+"uds/v1/protected/bindDevice"), bodyParm)
                .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程
                .flatMap(new Func1<CommunityResult, Observable<String >>() {
                    @Override
                    public Observable<String> call(CommunityResult mBaseResult) {
                        // Sets the synchronFood preference on any response, before the retCode is
                        // checked.
                        SharedPreference.setMap(mContext,"synchronFood","true");
                        if(res!=null && res.length>0){
                            // Both codes are stored before the retResult check, so they are
                            // recorded even when retResult is null.
                            res[0]=mBaseResult.getRetCode()+"";
                            res[1]=mBaseResult.getRetInfo()+"";
                        }
                        if (mBaseResult.getRetResult() == null) {
                            return null;
                        }
                        Log.e(TAG, "bindDevice: "+(Arrays.toString(res)) );
                        // Emits each element of retResult as its own item; a retResult that is not
                        // an object array fails the cast, and RxJava routes that exception to
                        // onError.
                        return (Observable) Observable.from((Object[]) mBaseResult.getRetResult());
                    }
                })
                .subscribe(new Subscriber<String >() {
                    @Override
                    public void onCompleted() {
                        LogUtil.d(TAG, "bindDevice onCompleted code= ");
                        // Case-insensitive match on "00000" means success. Any other code, or no
                        // code because flatMap never ran, takes the failure branch and reports
                        // retInfo.
                        if(res[0]!=null && "00000".equalsIgnoreCase(res[0])){
                            // Success starts the brand save and the HttpAsynTask MAC bind; both
                            // run independently and their results do not affect the success
                            // message sent below.
                            bindAddBrandInfo(mContext, mAccessToken, mDevice);
                            HttpAsynTask.getInstance().bindDeviceMac(mContext,mDevice.getId(),mDevice.getName());

                            // If the uSDK helper already holds a device with this id, it is
                            // attached as msg.obj so the receiver gets the live device; otherwise
                            // an empty message with the same code is sent.
                            uSDKDevice usdkDevice = USDKDeviceHelper.getInstance().getUsdkDevice(mDevice.getId());
                            if (usdkDevice!=null){
                                Message obtain = new Message();
                                obtain.obj=usdkDevice;
                                obtain.what=mSuccessReturnCode;
                                mHandler.sendMessage(obtain);
                            }else {
                                mHandler.sendEmptyMessage(mSuccessReturnCode);
                            }
                            // Event fields: API success marker, type id, a source label derived
                            // from the success code, a wifi marker, and elapsed milliseconds.
                            // Example: a start time of 1000 and completion at 3500 gives "2500".
                            MobEventHelper.onEvent(mContext, MobEventStringUtils.BINDINGRESLUT, new String[]{
                                    MobEventStringUtils.BINDINGRESLUT_API[0],
                                    DeviceUtil.getDeviceTypeId(mDevice)+"",
                                    DeviceUtil.getDeviceReSource(mSuccessReturnCode),
                                    MobEventStringUtils.BINDINGRESLUT_WIFI[0],
                                    (System.currentTimeMillis()- mCurrentTimeMillis)+""
                            });
                        }else{
                            // The failure event carries retInfo in the fourth slot where the
                            // success event carries the wifi marker.
                            mHandler.sendEmptyMessage(mFiledReturnCode);
                            MobEventHelper.onEvent(mContext, MobEventStringUtils.BINDINGRESLUT, new String[]{
                                            MobEventStringUtils.BINDINGRESLUT_API[1],
                                            DeviceUtil.getDeviceTypeId(mDevice)+"",
                                            DeviceUtil.getDeviceReSource(mSuccessReturnCode),
                                            res[1]+"",
                                            (System.currentTimeMillis()-mCurrentTimeMillis)+""
                                    }
                            );
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or mapping errors report e.getMessage() in the reason slot, then
                        // send the failure code.
                        MobEventHelper.onEvent(mContext, MobEventStringUtils.BINDINGRESLUT, new String[]{
                                        MobEventStringUtils.BINDINGRESLUT_API[1],
                                        DeviceUtil.getDeviceTypeId(mDevice)+"",
                                        DeviceUtil.getDeviceReSource(mSuccessReturnCode),
                                        e.getMessage(),
                                        (System.currentTimeMillis()-mCurrentTimeMillis)+""
                                }
                        );
                        LogUtil.d(TAG, "bindDevice onError:"+e.toString());
                        mHandler.sendEmptyMessage(mFiledReturnCode);
                    }

                    @Override
                    public void onNext(String s) {
                        LogUtil.d(TAG, "bindDevice onNext:"+s);
                    }
                });
    }
    /**
     * Same flow as bindDevice except that the request's device id comes from ugwDevice. The brand
     * save, the MAC bind and the uSDK lookup after success still use mDevice.getId(). It also
     * rewrites the shared mCurrentTimeMillis.
     */
    public static synchronized void bindDeviceUgw(final Context mContext, final Handler mHandler, final String mAccessToken, final Device mDevice, final int mSuccessReturnCode, final int mFiledReturnCode,uSDKDevice ugwDevice) {
        mCurrentTimeMillis =System.currentTimeMillis();
        DeviceNewBindBody bodyParm = new DeviceNewBindBody();
        bodyParm.setDeviceId(ugwDevice.getDeviceId());
        bodyParm.setName(mDevice.getName());
        if (!TextUtils.isEmpty(mDevice.getData())){
            bodyParm.setData(mDevice.getData());
        }
        String json = new Gson().toJson(bodyParm);
        Log.e(TAG, "bindDevice: bodyJson=  "+json);
        final String [] res = new String[2];
        RetrofitFactory.getInstance().getCustomHaierSSLAPi(HttpConstant.UHOME_UWS_HOST,mContext).deviceBind(HttpUtils.getOpeanAPIHeader(json,HttpConstant.UHOME_UWS_HOST+"uds/v1/protected/bindDevice"), bodyParm)
                .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程
                .flatMap(new Func1<CommunityResult, Observable<String >>() {
                    @Override
                    public Observable<String> call(CommunityResult mBaseResult) {
                        SharedPreference.setMap(mContext,"synchronFood","true");
                        if(res!=null && res.length>0){
                            res[0]=mBaseResult.getRetCode()+"";
                            res[1]=mBaseResult.getRetInfo()+"";
                        }
                        if (mBaseResult.getRetResult() == null) {
                            return null;
                        }
                        Log.e(TAG, "bindDevice: "+(Arrays.toString(res)) );
                        return (Observable) Observable.from((Object[]) mBaseResult.getRetResult());
                    }
                })
                .subscribe(new Subscriber<String >() {
                    @Override
                    public void onCompleted() {
                        LogUtil.d(TAG, "bindDevice onCompleted code= ");
                        if(res[0]!=null && "00000".equalsIgnoreCase(res[0])){
                            bindAddBrandInfo(mContext, mAccessToken, mDevice);
                            HttpAsynTask.getInstance().bindDeviceMac(mContext,mDevice.getId(),mDevice.getName());

                            uSDKDevice usdkDevice = USDKDeviceHelper.getInstance().getUsdkDevice(mDevice.getId());
                            if (usdkDevice!=null){
                                Message obtain = new Message();
                                obtain.obj=usdkDevice;
                                obtain.what=mSuccessReturnCode;
                                mHandler.sendMessage(obtain);
                            }else {
                                mHandler.sendEmptyMessage(mSuccessReturnCode);
                            }
                            MobEventHelper.onEvent(mContext, MobEventStringUtils.BINDINGRESLUT, new String[]{
                                    MobEventStringUtils.BINDINGRESLUT_API[0],
                                    DeviceUtil.getDeviceTypeId(mDevice)+"",
                                    DeviceUtil.getDeviceReSource(mSuccessReturnCode),
                                    MobEventStringUtils.BINDINGRESLUT_WIFI[0],
                                    (System.currentTimeMillis()- mCurrentTimeMillis)+""
                            });
                        }else{
                            mHandler.sendEmptyMessage(mFiledReturnCode);
                            MobEventHelper.onEvent(mContext, MobEventStringUtils.BINDINGRESLUT, new String[]{
                                            MobEventStringUtils.BINDINGRESLUT_API[1],
                                            DeviceUtil.getDeviceTypeId(mDevice)+"",
                                            DeviceUtil.getDeviceReSource(mSuccessReturnCode),
                                            res[1]+"",
                                            (System.currentTimeMillis()-mCurrentTimeMillis)+""
                                    }
                            );
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        MobEventHelper.onEvent(mContext, MobEventStringUtils.BINDINGRESLUT, new String[]{
                                        MobEventStringUtils.BINDINGRESLUT_API[1],
                                        DeviceUtil.getDeviceTypeId(mDevice)+"",
                                        DeviceUtil.getDeviceReSource(mSuccessReturnCode),
                                        e.getMessage(),
                                        (System.currentTimeMillis()-mCurrentTimeMillis)+""
                                }
                        );
                        LogUtil.d(TAG, "bindDevice onError:"+e.toString());
                        mHandler.sendEmptyMessage(mFiledReturnCode);
                    }

                    @Override
                    public void onNext(String s) {
                        LogUtil.d(TAG, "bindDevice onNext:"+s);
                    }
                });
    }

    /**
     * Saves the device's brand and model to the server. Reads them from mDevice's attributes, so
     * getAttrs() must be non-null. The result is only logged and no Handler is notified.
     */
    public static void bindAddBrandInfo(Context mContext,String mAccessToken,Device mDevice){
        DeviceBindBody bodyParm = new DeviceBindBody();
        DeviceBindBody.BrandInfo brandInfo = new DeviceBindBody.BrandInfo();
        brandInfo.setBrand(mDevice.getAttrs().getBrand());
        brandInfo.setModel(mDevice.getAttrs().getModel());
        brandInfo.setDeviceId(mDevice.getId());
        bodyParm.setBrandInfo(brandInfo);
        String json = new Gson().toJson(bodyParm);
        RetrofitFactory.getInstance().getCustomHaierSSLAPi(HttpConstant.UHOME_UWS_HOST,mContext).deviceBindBrand(HttpUtils.getOpeanAPIHeader(json,HttpConstant.UHOME_UWS_HOST+"uds/v1/protected/saveDeviceBrand"),bodyParm)
                .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程
                .subscribe(new Subscriber<CommunityResult>() {
                    @Override
                    public void onCompleted() {
                        LogUtil.d(TAG, "bindAddBrandInfo onCompleted code= ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d(TAG, "bindAddBrandInfo onError:"+e.toString());
                    }

                    @Override
                    public void onNext(CommunityResult commenResult) {
                        LogUtil.d(TAG, "bindAddBrandInfo onNext:"+commenResult);
                    }
                });
    }

    /**
     * Builds a Device for binding from a MAC address. The name is a prefix chosen from
     * BindingHelper.bindMainType plus the last four MAC characters, so macAddress must have at
     * least four characters. Example: MAC "0007A8B1C2D3" with bindMainType "01" gives "冰箱_C2D3".
     */
    public static Device createDevcieByMac(String macAddress, String typeId, String attrType, boolean isWifi, String udpName){
        String mNamePre;
        String suffix = macAddress.substring(macAddress.length() - 4, macAddress.length());
        // A null or empty bindMainType falls back to the fridge prefix; the comparisons ignore
        // case, so "3a" also picks the ice-bar prefix. Any other type gets no prefix, and the name
        // is just the four-character suffix.
        if (BindingHelper.bindMainType==null || BindingHelper.bindMainType.equals("")){
            mNamePre="冰箱_";
        }else if (BindingHelper.bindMainType.equalsIgnoreCase(TYPE_FRIDGE)){
            mNamePre="冰箱_";
        }else if(BindingHelper.bindMainType.equalsIgnoreCase(TYPE_ICEBAR)){
            mNamePre="冰吧_";
        }else{
            mNamePre="";
        }

        Device conditionType = new Device();
        conditionType.setId(macAddress);
        conditionType.setName(mNamePre+suffix);
        conditionType.setData(udpName);
        // Wifi devices get attribute type "0" with attrType as the value; other devices get type
        // "1" with the MAC as the value.
        if (isWifi){
            conditionType.setAttrs(new DeviceAttribute("0",attrType));
        }else {
            conditionType.setAttrs(new DeviceAttribute("1",macAddress));
        }
        DeviceType typeInfo = new DeviceType();
        // The main type is always "01" here, whatever bindMainType holds; only typeId varies.
        typeInfo.setMainType("01");
        typeInfo.setTypeId(typeId);
        conditionType.setTypeInfo(typeInfo);
        return conditionType;
    }

    /**
     * Asks the update endpoint for a new app version and reports to mHandler, which must be
     * non-null. A response sends CHECK_UPATE_DATE with the bean in msg.obj; a request error or a
     * data field that fails the NewAppBean cast sends NO_UPATE_DATE.
     */
    public static void getNewAppBJ(final Handler mHandler){
        BjDataBody bindBody = BJServerBodyUtils.getBjDataBody(null,false);

        RetrofitFactory.getInstance().getCustomHaierAPi("https://iot.appliance.example/v2/ota/")
                .getNewAppBJ(bindBody)
                .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线
                .flatMap(new Func1<CookBookResult, Observable<NewAppBean>>() {
                    @Override
                    public Observable<NewAppBean> call(CookBookResult data) {
                        // Casts the generic data field straight to NewAppBean; a different runtime
                        // type throws here and reaches onError.
                        return   Observable.just((NewAppBean) data.getData());
                    }
                }).subscribe(new Subscriber<NewAppBean>() {
            @Override
            public void onCompleted() {
                LogUtil.d(TAG, "bindDeviceBJ:onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d(TAG, "bindDeviceBJ:onError():"+e.toString());
                mHandler.sendEmptyMessage(NO_UPATE_DATE);
            }

            @Override
            public void onNext(NewAppBean newAppBean) {
                Message obtain = new Message();
                obtain.obj = newAppBean;
                obtain.what = CHECK_UPATE_DATE;
                mHandler.sendMessage(obtain);
            }
        });
    }
    /**
     * Returns the first blender in the list, or null if there is none.
     */
    public static DeviceBean getDevicePoBiJi(List<DeviceBean>list) {
        DeviceBean deviceBean = getDeviceMainType(list,TYPE_POBIJI);
        return deviceBean;
    }
    /**
     * Returns the first smoker in the list, or null if there is none.
     */
    public static DeviceBean getDeviceSmoker(List<DeviceBean>list) {
        DeviceBean deviceBean = getDeviceMainType(list,TYPE_SMOKER);
        return deviceBean;
    }
    /**
     * Returns the first fridge in the list, or null if there is none.
     */
    public static DeviceBean getDeviceFridge(List<DeviceBean>list) {
        DeviceBean deviceBean = getDeviceMainType(list,TYPE_FRIDGE);
        return deviceBean;
    }
    /**
     * Returns the first kettle in the list, or null if there is none.
     */
    public static DeviceBean getDeviceKettle(List<DeviceBean>list) {
        DeviceBean deviceBean = getDeviceMainType(list,TYPE_KETTLE);
        return deviceBean;
    }
    /**
     * Returns the first freezer in the list, or null if there is none.
     */
    public static DeviceBean getDeviceFreezer(List<DeviceBean>list) {
        DeviceBean deviceBean = getDeviceMainType(list,TYPE_FREEZER);
        return deviceBean;
    }
    /**
     * Returns the first ice bar in the list, or null if there is none.
     */
    public static DeviceBean getDeviceIcebar(List<DeviceBean>list) {
        DeviceBean deviceBean = getDeviceMainType(list,TYPE_ICEBAR);
        return deviceBean;
    }
    /**
     * Linear scan that returns the first item whose main type equals mainType exactly
     * (case-sensitive), or null when none matches or the list is empty. Items with a null main
     * type are skipped. A null list throws.
     */
    private static DeviceBean getDeviceMainType(List<DeviceBean>list,String mainType) {
        DeviceBean deviceBean = null;
        for (DeviceBean item:list
                ) {
            if (item.getMainType()!=null && item.getMainType().equals(mainType)){
                deviceBean = item;
                return  deviceBean;
            }
        }
        return  deviceBean;
    }
    /**
     * Collects every device of the given main type from DeviceManagerHelper's current list,
     * keeping that list's order. Returns an empty list when nothing matches.
     */
    public static List<DeviceBean>getDevice(String mainType) {
        List<DeviceBean> deviceBeen = new ArrayList<>();
        List<DeviceBean> mDeviceListInfo = DeviceManagerHelper.getInstance().getDeviceListInfo();
        for(DeviceBean dev : mDeviceListInfo){
            if (dev.getMainType()!=null && dev.getMainType().equals(mainType)){
                deviceBeen.add(dev);
            }
        }
        return  deviceBeen;
    }
}
