/*
 * Issues the app's device-related network requests from one shared instance and returns results
 * through a caller's Handler (by message code), EventHelper events, toasts, or the local device
 * database. Most requests are Rx subscriptions registered through addSubscription, so
 * detachAsynTask can cancel their callbacks together; getDeviceXml uses a plain thread and the
 * getHttp* helpers block their caller. Config JSON flows getDeviceConfigJson → startGetHttpDatas →
 * doDeviceJson, which caches it in the device record that getDeviceConfigJson reads first next
 * time, with asset files as fallback. The fridge model list saved by getDeviceListModelInfo is
 * later matched by getProductInfo.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdarix.uhome.activity.setting.model.DataBean;
import com.galdarix.uhome.activity.setting.model.DeviceCommand;
import com.galdarix.uhome.activity.setting.model.DeviceJsonModel;
import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.activity.setting.model.KettleOrder;
import com.galdarix.uhome.activity.setting.model.KettleOrderIfavine;
import com.galdarix.uhome.activity.setting.model.KettleResult;
import com.galdarix.uhome.activity.setting.model.KettleResultIfavine;
import com.galdarix.uhome.activity.setting.model.ProductInfo;
import com.galdarix.uhome.activity.setting.model.ProductInfoBean;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.data.DataManager;
import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;
import com.galdarix.uhome.appliance.newVersion.helper.ConstX;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceControlUtils;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceUtil;
import com.galdarix.uhome.appliance.newVersion.helper.EventHelper;
import com.galdarix.uhome.appliance.newVersion.helper.KettleHelper;
import com.galdarix.uhome.appliance.newVersion.helper.XmlHelper;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.utils.PoBiJiHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body.DeviceUnBindBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body.DeviceUpdateNicknameBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.GlobalSPUtil;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body.AddOrderBody;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;
import com.galdarix.uhome.appliance.newVersion.util.HttpUtils;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.comm.xml.PullFridgeDescribeParser;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.Common;
import com.galdarix.uhome.common.util.FileHelper;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.MobEventStringUtils;
import com.galdarix.uhome.common.util.SharedPreferencesUtils;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;
import com.galdarix.uhome.domain.http.service.HttpGetXMLUrlDomain;
import com.galdarix.uhome.html.Http2Service;
import com.galdarix.uhome.html.HttpHelper;
import com.telbevan.telbevan.bean.DeviceItemBean;
import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.http.util.EncodingUtils;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public class HttpAsynTask {
    private static final String TAG = HttpAsynTask.class.getSimpleName();
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and every caller
     * shares the same subscription set and DataManager reference.
     */
    private static final HttpAsynTask ourInstance = new HttpAsynTask();
    /**
     * Replaced again in detachAsynTask; every request method reads this field when it is called
     * rather than keeping its own copy.
     */
    private DataManager mDataManager = DataManager.getInstance();

    //Model [ 产品型号 ] 的Json解析CODE
    private static final int POBIJI_CONFIG_JSON = 1;
    private static final int KETTLE_CONFIG_JSON = 2;

    /**
     * Each running request's subscription is kept here so detachAsynTask can cancel them together.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public static HttpAsynTask getInstance() {
        return ourInstance;
    }

    /**
     * Private so the eager instance behind getInstance is the only one.
     */
    private HttpAsynTask() {
    }

    /**
     * Cancels every request added to mCompositeSubscription, so their callbacks never run. The
     * singleton then takes a new subscription set, so the requests of the screens that come next
     * (such as the main screen made anew) still work.
     */
    public void detachAsynTask() {
        if (null != mCompositeSubscription && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
        // In RxJava 1 a CompositeSubscription that has been unsubscribed unsubscribes anything
        // added to it later at once, so without this fresh set every request made after a detach
        // would be cancelled the moment it was registered.
        mCompositeSubscription = new CompositeSubscription();
        mDataManager = DataManager.getInstance();
    }

    /**
     * Adds a request's subscription to mCompositeSubscription and takes it out again when the
     * request ends, so the set does not keep finished requests and the Contexts and Handlers their
     * callbacks hold.
     */
    private void addSubscription(final Subscription subscription) {
        // Captures the current set, so the removal hook below targets the set the request joined
        // even if detachAsynTask swaps mCompositeSubscription before the request ends.
        final CompositeSubscription subscriptions = mCompositeSubscription;
        subscriptions.add(subscription);
        // Only Subscriber instances can carry the removal hook; any other Subscription type stays
        // in the set until the set itself is unsubscribed.
        if (subscription instanceof Subscriber) {
            ((Subscriber<?>) subscription).add(Subscriptions.create(new Action0() {
                @Override
                public void call() {
                    subscriptions.remove(subscription);
                }
            }));
        }
    }

    /**
     * Plain GET with no query parameters or headers; returns the body or null, exactly as the
     * three-argument form does.
     */
    private String getHttpDataGET(String uri) {
        return getHttpDataGET(uri, null, null);
    }

    /**
     * Blocking GET, called here from an io-thread Observable. Returns the response body with each
     * line followed by "\n", or null when the status is not 200 or any exception occurs; the
     * exception is only logged, never thrown to the caller.
     */
    private String getHttpDataGET(String uri, Map<String, String> hashMap, Map<String, String> headerMap) {
        String result = null;
        StringBuffer buffer = new StringBuffer();
        try {
            StringBuilder urlBuilder = new StringBuilder(uri);
            StringBuilder param = new StringBuilder();

            // With parameters the query is appended after "?"; with a null or empty map the URI is
            // used unchanged.
            if (hashMap != null && hashMap.size() > 0) {
                Set<String> keys = hashMap.keySet();
                urlBuilder.append("?");

                for (String string : keys) {
                    param.append(string).append("=");
                    try {
                        String value = hashMap.get(string);
                        // A null value is sent as an empty value, so {a=null} yields the pair
                        // "a=".
                        if (value == null) {
                            value = "";
                        }
                        param.append(value);
                    } catch (Exception e) {
                        param.append(hashMap.get(string));
                    }
                    param.append("&");
                    // Rebuilt on every pass as the accumulated pairs minus the trailing "&"; for
                    // {a=1, b=2} the last pass leaves "a=1&b=2", and the final URL becomes
                    // base?a=1&b=2, with pairs in the map's iteration order.
                    uri = param.substring(0, param.length() - 1);
                }
                // urlBuilder still holds the original URI plus "?", so prefixing it joins base and
                // query even though uri itself was overwritten inside the loop.
                uri = urlBuilder.toString() + uri;
            }
            LogUtil.i("获取设备信息 - uri：" + uri);


            URL url = new URL(uri);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            // Each header is added to the request and also written with its value to a file
            // through FileHelper.writeFileData.
            if (null != headerMap) {
                Set<String> keys = headerMap.keySet();
                for (String string : keys) {
                    conn.addRequestProperty(string, headerMap.get(string));
                    FileHelper.writeFileData("key:" + string + "--value:" + headerMap.get(string));
                }
            }

            conn.setRequestMethod("GET");
            // Both timeouts are 30 seconds here, compared with 10 seconds in getHttpData.
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(30000);
            conn.connect();

            // Any other status leaves result null without reading the error stream.
            if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    buffer.append(line).append("\n");
                }
                bufferedReader.close();
                result = buffer.toString();
            }
        } catch (Exception e) {
            Log.e(TAG, "getHttpDataGET: " + e.toString());
        }
        return result;
    }

    /**
     * @param url
     * @param handler
     * @param typeId
     * @Description 获取设备配置JSON
     */
    public void startGetHttpDatas(final String url, final Handler handler, final String typeId) {
        // Also rejects the literal text "null"; in both cases nothing is requested and the handler
        // receives no message.
        if (TextUtils.isEmpty(url) || "null".equals(url)) {
            Log.e(TAG, "startGetHttpDatas: url is null");
            return;
        }

        // The blocking GET runs on the io scheduler and doDeviceJson runs on the main thread. A
        // failed GET emits null rather than an error, which doDeviceJson ignores, so network
        // failures never reach the error action below.
        final Subscription subscription = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(getHttpDataGET(url));
                subscriber.onCompleted();
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<String>() {
                       @Override
                       public void call(String s) {
                           doDeviceJson(s, handler, typeId);
                       }
                   },
            new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    Log.e(TAG, "call: " + throwable.toString());
                }
            });

        // Registered so detachAsynTask can drop the pending doDeviceJson call if the screen goes
        // away first.
        addSubscription(subscription);
    }

    /**
     * @param result
     * @param uiHandler
     * @param typeId
     * @Description 处理JSON 数据
     */
    private void doDeviceJson(String result, Handler uiHandler, String typeId) {
        // Empty or null input, as produced by a failed GET or an unreadable asset, is ignored: no
        // Handler message and no cache update.
        if (!TextUtils.isEmpty(result)) {
            // Parsing and the Handler message happen first; the database write follows only after
            // dispatch.
            DeviceHelper.doDeviceHttpJson(result, uiHandler, typeId);
            //保存设备JSON数据到数据库
            DeviceBean deviceInfoMainType = DeviceDaoUtils.getDeviceInfoMainType(UserLoginConstant.getRealName(), typeId);
            if (deviceInfoMainType != null) {
                //冰箱不保存
                if (!"01".equals(typeId)) {
                    // The JSON is stored in the device's xml field; getDeviceConfigJson reads that
                    // field back as its local copy on the next call and skips the request.
                    deviceInfoMainType.setXml(result);
                    DeviceDaoUtils.updateDeviceInfo(deviceInfoMainType);
                }
            }
        }
    }

    /**
     * @param result
     * @param handler
     * @description 破壁机的数据
     */
    public static void doPoBiJiHtttpJson(String result, Handler handler) {
        // Each parse method below follows the same steps: a new Gson parses the text, and only
        // when that yields an object is it sent as msg.obj. Gson returns null for null or empty
        // input, so no message is sent then; malformed JSON throws JsonSyntaxException to the
        // caller. This one posts code 104.
        Gson gson = new Gson();
        DevicePoBiJi bean = gson.fromJson(result, DevicePoBiJi.class);
        if (bean != null) {
            Message msg = new Message();
            msg.what = 104;
            msg.obj = bean;
            handler.sendMessage(msg);
        }
    }

    public static void doActivateHtttpJson(String result, Handler handler) {
        // Parses into ActivateBean and posts code 121.
        Gson gson = new Gson();
        ActivateBean bean = gson.fromJson(result, ActivateBean.class);
        if (bean != null) {
            Message msg = new Message();
            msg.what = 121;
            msg.obj = bean;
            handler.sendMessage(msg);
        }
    }


    public static void doSmokerHtttpJson(String result, Handler handler) {
        // Parses into DeviceSmoker and posts code 120; the receiving handler must tell device
        // kinds apart by msg.what, since each method here uses its own code.
        Gson gson = new Gson();
        DeviceSmoker bean = gson.fromJson(result, DeviceSmoker.class);
        if (bean != null) {
            Message msg = new Message();
            msg.what = 120;
            msg.obj = bean;
            handler.sendMessage(msg);
        }
    }

    /**
     * 解析冷冻设备
     *
     * @param result
     * @param handler
     */
    public static void doFreezerHttpJson(String result, Handler handler) {
        // Parses into DeviceFreezer and posts code 117.
        Gson gson = new Gson();
        DeviceFreezer bean = gson.fromJson(result, DeviceFreezer.class);
        if (bean != null) {
            Message msg = new Message();
            msg.what = 117;
            msg.obj = bean;
            handler.sendMessage(msg);
        }
    }

    //冷藏设备的解析
    public static void doIcebarHttpJson(String result, Handler handler) {
        // Parses into the same DeviceFreezer class as doFreezerHttpJson but posts code 119, so the
        // receiving handler separates the two kinds only by msg.what.
        Gson gson = new Gson();
        DeviceFreezer bean = gson.fromJson(result, DeviceFreezer.class);
        if (bean != null) {
            Message msg = new Message();
            msg.what = 119;
            msg.obj = bean;
            handler.sendMessage(msg);
        }
    }

    /**
     * 解析冰箱
     *
     * @param result
     * @param handler
     */
    public static void doFridgeHttpJson(String result, Handler handler) {
        Gson gson = new Gson();
        DeviceFridge bean = gson.fromJson(result, DeviceFridge.class);
        // Saved through DeviceUtil.saveDeviceFridgeJSON before the code-118 message is posted.
        DeviceUtil.saveDeviceFridgeJSON(bean);

        if (bean != null) {
            Message msg = new Message();
            msg.what = 118;
            msg.obj = bean;
            handler.sendMessage(msg);
        }
    }

    /**
     * KETTLE的解析
     *
     * @param result
     * @param handler
     */
    public static void doKettleHtttpJson(String result, Handler handler) {
        // Parses into DeviceKettle and posts code 116.
        Gson gson = new Gson();
        DeviceKettle bean = gson.fromJson(result, DeviceKettle.class);
        if (bean != null) {
            Message msg = new Message();
            msg.what = 116;
            msg.obj = bean;
            handler.sendMessage(msg);
        }
    }


    /**
     * 解绑定设备
     */
    public void deviceUnBind(final Context mContext, final Handler handler, Map<String, String> header, DeviceUnBindBody deviceUnBindBody, final DeviceBean deviceBean, final int success, final int fail) {
        // All success work runs in onCompleted, so it depends on the observable completing; the
        // string from onNext is only logged. onError sends the fail code instead and touches
        // neither the database nor the MAC record.
        LogUtil.d(TAG, "deviceUnBind()");
        addSubscription(
            mDataManager.deviceUnBind(mContext, HttpConstant.UHOME_UWS_HOST, header, deviceUnBindBody).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    LogUtil.d(TAG, "onCompleted():");
                    // Brand "0" devices also get the extra DeviceControlUtils.unBindDeviceBJ call
                    // with the fridge id, user name and user id.
                    if (deviceBean != null && deviceBean.getBrand() != null && "0".equals(deviceBean.getBrand())) {
                        DeviceControlUtils.unBindDeviceBJ(mContext, deviceBean.getFridge_id(), UserLoginConstant.getRealName(), UserLoginConstant.getNew_userid());
                    }
                    //解绑设备mac，该类型只取后12位
                    String mDeviceId = deviceBean.getDeviceId();
                    // For this one type id only the last 12 characters of the device id are sent
                    // to unBindDeviceMac; e.g. a 16-character id "ABCD112233445566" becomes
                    // "112233445566". Ids of 12 or fewer characters, and every other type, are
                    // sent whole.
                    if (deviceBean.getTypeId().equalsIgnoreCase("200861051c4085043a010576d956dc000000857d2d8bcc64f8f469763f7ec840")
                        && mDeviceId.length() > 12) {
                        String macId = mDeviceId.substring(mDeviceId.length() - 12, mDeviceId.length());
                        HttpAsynTask.getInstance().unBindDeviceMac(macId);
                    } else {
                        HttpAsynTask.getInstance().unBindDeviceMac(mDeviceId);
                    }
                    //友盟 -  解绑设备成功
                    MobEventHelper.onEvent(mContext, MobEventStringUtils.UNBINDINGSUCCESS, new String[]{deviceBean.getDeviceType(), deviceBean.getTypeId()});
                    // The local record is deleted before the success code is sent, so the handler
                    // already finds the device gone from the database.
                    DeviceDaoUtils.deleteDevice(deviceBean);
                    handler.sendEmptyMessage(success);
                    //移除冰箱语音消息功能提醒数字显示
                    GlobalSPUtil.remove(mContext, "sp_count_num", ConstX.MESSAGE_KEY);
                }

                @Override
                public void onError(Throwable e) {
                    handler.sendEmptyMessage(fail);
                    LogUtil.d(TAG, "deviceUnBind onError:" + e);
                }

                @Override
                public void onNext(String ret) {
                    LogUtil.d(TAG, "deviceUnBind onNext:" + ret);
                }
            }));
    }

    /**
     * 解绑设备mac
     */
    public void unBindDeviceMac(String macId) {
        // Fire-and-forget: the JSON body holds only mac_id, and both the result and any error are
        // just logged, so callers such as deviceUnBind's completion learn nothing of its outcome.
        JSONObject json = new JSONObject();
        try {
            json.put("mac_id", macId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        addSubscription(mDataManager.unBindDeviceMac(HttpConstant.BASE_URL, requestBody).
            subscribe(new Subscriber<Object>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Log.e(TAG, "unBindDeviceMac onError: " + e.toString());
                }

                @Override
                public void onNext(Object obj) {
                    Log.e(TAG, "unBindDeviceMac onNext: " + obj.toString());
                }
            }));
    }

    /**
     * 上报绑定信息
     *
     * @param mContext
     * @param macId
     * @param macName
     */
    public void bindDeviceMac(Context mContext, String macId, String macName) {
        // Same fire-and-forget pattern as unBindDeviceMac, adding the user id and the login name
        // (as phone) to the body.
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", UserLoginConstant.getUserID());
            json.put("phone", UserLoginConstant.getRealName());
            json.put("mac_id", macId);
            json.put("mac_name", macName);
        } catch (JSONException e) {
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        addSubscription(mDataManager.bindDeviceMac(HttpConstant.BASE_URL, requestBody).
            subscribe(new Subscriber<Object>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Log.e(TAG, "bindDeviceMac onError: " + e.toString());
                }

                @Override
                public void onNext(Object obj) {
                    Log.e(TAG, "bindDeviceMac onNext: " + obj.toString());
                }
            }));
    }

    /**
     * 获得设备型号信息
     */
    public void getDeviceListModelInfo(final Handler handler, RequestBody body, final String type) {
        // Code 106 on failure, 105 with the model list on success; the round progress dialog is
        // cancelled in both cases.
        LogUtil.d(TAG, "getDevicePoBiJiModelInfo()");
        addSubscription(mDataManager.getDeviceModel(HttpConstant.BASE_URL, body).subscribe(new Subscriber<List<DeviceModelData>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                DialogHelper.cancelRoundDialog();
                Logger.t("fridge----->").d("失败");
                handler.sendEmptyMessage(106);
            }

            @Override
            public void onNext(List<DeviceModelData> list) {
                DialogHelper.cancelRoundDialog();
                Logger.t("fridge----->").d("成功");
                //只保存冰箱数据，其他数据不需要保存
                if (type != null && ("01".equals(type) || "3A".equals(type))) {
                    DeviceUtil.saveDeviceFridgeListJSON(list);
                }
                Message msg = new Message();
                msg.what = 105;
                msg.obj = list;
                handler.sendMessage(msg);
            }
        }));
    }

    /**
     * @param handler
     * @param body
     * @param index
     * @description 获取设备操作命令
     */
    public void getDeviceCommand(final Handler handler, RequestBody body, final String index) {
        // Code 110 on failure; on success code 111 carries the command list in msg.obj with arg1
        // set from index.
        LogUtil.d(TAG, "getDeviceCommand() " + body.toString());
        addSubscription(mDataManager.getDeviceCommand(HttpConstant.BASE_URL, body).subscribe(new Subscriber<List<DeviceCommand.RetResultBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                DialogHelper.cancelRoundDialog();
                Logger.t("fridge----->").d("失败");
                handler.sendEmptyMessage(110);
            }

            @Override
            public void onNext(List<DeviceCommand.RetResultBean> list) {
                DialogHelper.cancelRoundDialog();
                Logger.t("fridge----->").d("成功");
                Message msg = new Message();
                msg.what = 111;
                msg.obj = list;
                // index must be a decimal integer string; "3" gives arg1 = 3.
                msg.arg1 = Integer.parseInt(index);
                handler.sendMessage(msg);
            }
        }));
    }


    /**
     * Runs on a new raw Thread that is not added to mCompositeSubscription, so detachAsynTask
     * cannot stop it and the handler may still receive messages afterwards.
     */
    public void getDeviceXml(final Context mContext, final Handler handler, final DeviceBean bean) {
        new Thread() {
            @Override
            public void run() {
                startGetDeviceXml(mContext, handler, bean);
            }
        }.start();
    }

    /**
     * [设备] 获取设备的配置XML
     */
    private void startGetDeviceXml(Context mContext, Handler handler, DeviceBean device) {
        // The id is lowercased and written back into the caller's bean before the XML URL request
        // and before any database update, so later saves store the lowercase form.
        String deviceId = device.getDeviceId().toLowerCase();
        device.setDeviceId(deviceId);

        String xml = null;
        // Sources are tried in order: XML already cached in the bean, then a download (skipped
        // when Common.isCoverXml returns true for the type id), then the XmlHelper fallback below.
        if (!TextUtils.isEmpty(device.getXml())) {
            LogUtil.d(TAG, "xml不为空，直接读取");
            xml = device.getXml();
        } else {
            LogUtil.d(TAG, "xml为空，调用接口获取xml");

            if (!Common.isCoverXml(device.getTypeId())) {
                // Asks for the XML location with version "1.0"; the downloaded XML is cached in
                // the bean and database only when the follow-up GET returns non-empty text.
                HttpGetXMLUrlDomain httpGetXMLUrlDomain = Http2Service.getDeviceXml(device.getDeviceId(), device.getTypeId(), "1.0");
                if (null != httpGetXMLUrlDomain && !TextUtils.isEmpty(httpGetXMLUrlDomain.url)) {
                    LogUtil.d(TAG, "resp httpGetXMLUrlDomain.url" + httpGetXMLUrlDomain.url);
                    xml = HttpHelper.jsonDataHttpGet(httpGetXMLUrlDomain.url, null, null);
                    if (!TextUtils.isEmpty(xml)) {
                        device.setXml(xml);
                        DeviceDaoUtils.updateDeviceInfo(device);
                    }
                }
            }

        }
        // With no XML from either source, XmlHelper handles the type id with the handler, then the
        // type's bundled stream, if any, is read whole and cached as the device XML, so the next
        // call takes the first branch.
        if (TextUtils.isEmpty(xml)) {
            LogUtil.e(TAG, "xml获取异常 xmlData is null");
            XmlHelper.getInstance().handleXmlWithTypeId(mContext, device, handler);
            InputStream inputStream = XmlHelper.getInstance().getInputStream(mContext, device.getTypeId());
            if (inputStream != null) {
                try {
                    // The buffer is sized by available() and filled by one read call; the bytes
                    // are decoded with the platform default charset.
                    int lenght = inputStream.available();
                    byte[] buffer = new byte[lenght];
                    inputStream.read(buffer);
                    inputStream.close();
                    String str = new String(buffer);
                    Log.e(TAG, "str=" + str);
                    device.setXml(str);
                    DeviceDaoUtils.updateDeviceInfo(device);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Brand "2" devices whose model is a key of DeviceControlUtils.mTypeIdMap go to
            // XmlHelper's common handler; every other device with XML in hand is parsed as a
            // fridge description.
            if ("2".equals(device.getBrand()) && DeviceControlUtils.mTypeIdMap.containsKey(device.getModel())) {
                XmlHelper.getInstance().handleXmlCommonTypeId(mContext, device, handler);
            } else {
                doParerFridgeXml(mContext, handler, device);
            }
        }
    }


    /**
     * 解析冰箱XML
     */
    private void doParerFridgeXml(Context mContext, Handler handler, DeviceBean device) {
        InputStream input = null;
        try {
            // A null XML leaves input null, and it is still handed to the parser.
            if (device.getXml() != null) {
                input = new ByteArrayInputStream(device.getXml().getBytes());
            }
            PullFridgeDescribeParser parser = new PullFridgeDescribeParser(mContext, device.getTypeId());
            // Any exception from parsing or from setMac is only logged, so on failure the handler
            // receives no message at all.
            FridgeDescribeDomain fridgeDescribe = parser.parse(input);
            //将解析出来的实体对象进行传递
            fridgeDescribe.setMac(device.getDeviceId());

            Message msg = new Message();
            // Code 103 carries the parsed FridgeDescribeDomain tagged with the device id as its
            // MAC.
            msg.what = 103;
            msg.obj = fridgeDescribe;
            handler.sendMessage(msg);

        } catch (Exception e) {
            LogUtil.d(TAG, "xml解析失败");
            e.printStackTrace();
        }
    }

    public void getDeviceConfigJson(final Context mContent, RequestBody requestBody, final Handler uiHandler, final String mainType) {
        // Holds the stored device's type id when a record exists; it becomes the asset-map key for
        // the fallback in doLoadLocalJsonConfig, and stays null for main type "01", a null main
        // type or a missing record.
        String typeId = null;
        // Main type "01" and a null main type always go to the network, since doDeviceJson never
        // caches "01".
        if (null != mainType && !"01".equals(mainType)) {
            //1 从本地取设备配置信息Json数据
            DeviceBean device = DeviceDaoUtils.getDeviceInfoMainType(UserLoginConstant.getRealName(), mainType);
            if (device != null) {
                String json = device.getXml();
                typeId = device.getTypeId();
                if (!TextUtils.isEmpty(json)) {
                    // Cached JSON short-circuits the request entirely; the handler gets the parsed
                    // result without any network call.
                    DeviceHelper.doDeviceHttpJson(json, uiHandler, mainType);
                    return;
                }
            } else if (mainType.equals("AA")) //表示 是 即热式饮水机
            {
                // With no stored record, main type "AA" is served from a bundled asset chosen by a
                // fixed key, again without any request.
                doLoadLocalJsonConfig("dianzichengtypeid2018518", mainType, mContent, uiHandler);
                return;
            }
        }
        //2 加载网络JSON数据
        final String finalTypeId = typeId;
        // The response supplies only a confPath; startGetHttpDatas then downloads that file and
        // passes it to doDeviceJson, which parses and caches it. finalTypeId exists so the
        // anonymous subscriber can use the type id.
        addSubscription(mDataManager.getDeviceConfigJson(HttpConstant.BASE_URL, requestBody).subscribe(new Subscriber<DeviceJsonModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.toString());
                //加载本地JSON配置数据
                doLoadLocalJsonConfig(finalTypeId, mainType, mContent, uiHandler);
                ToastUtils.show(mContent, "网络请求失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext(DeviceJsonModel json) {
                if (null != json) {
                    // A response with an empty confPath does nothing: no download, no fallback and
                    // no toast.
                    if (!TextUtils.isEmpty(json.getConfPath())) {
                        startGetHttpDatas(json.getConfPath(), uiHandler, mainType);
                    }
                } else { //加载本地JSON配置数据
                    doLoadLocalJsonConfig(finalTypeId, mainType, mContent, uiHandler);
                }
            }
        }));
    }

    /**
     * @param key
     * @param typeId
     * @param uiHandler
     * @description 加载本地JSON配置数据
     */
    private void doLoadLocalJsonConfig(String key, final String typeId, Context context, Handler uiHandler) {
        String json;
        // key selects an asset file name from one of three PoBiJiHelper maps, and typeId, which
        // receives the main type code, selects the map: "28", "09" or "AA". A null key or any
        // other code loads nothing; at most one branch can match.
        if (null != key && "28".equalsIgnoreCase(typeId)) { //破壁机
            // If the asset can't be read, getLocalDeviceJsonData returns null and doDeviceJson
            // does nothing.
            json = getLocalDeviceJsonData(context, PoBiJiHelper.mPoBiJiJsonMap.get(key));
            doDeviceJson(json, uiHandler, typeId);
        }
        if (null != key && "09".equalsIgnoreCase(typeId)) { //吸油烟机
            json = getLocalDeviceJsonData(context, PoBiJiHelper.mSmokerJsonMap.get(key));
            doDeviceJson(json, uiHandler, typeId);
        }
        if (null != key && "AA".equalsIgnoreCase(typeId)) { //即热式饮水机
            json = getLocalDeviceJsonData(context, PoBiJiHelper.mActivateJsonMap.get(key));
            doDeviceJson(json, uiHandler, typeId);
        }
    }

    //标记菜谱数据
    public void setMarkDeviceMenu(String cookbookId, String type) {
        // Fire-and-forget report; the response and any failure are only logged.
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", UserLoginConstant.getNew_userid());
            json.put("cookbook_id", cookbookId);
            json.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        addSubscription(mDataManager.setMarkDeviceMenu(HttpConstant.BASE_URL, requestBody).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.toString());
            }

            @Override
            public void onNext(Object obj) {
                Log.e(TAG, "onNext: " + obj.toString());
            }
        }));
    }

    /**
     * 记录最后一次破壁机模式
     *
     * @param mMode
     */
    public void setMarkPoBiJiMode(String mMode) {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", UserLoginConstant.getNew_userid());
            json.put("model_name", mMode);

            // mac_id is included only when a PoBiJi device is stored for the logged-in user;
            // otherwise the body has just user_id and model_name.
            DeviceBean device = DeviceDaoUtils.getPoBiJiDeviceInfo(UserLoginConstant.getRealName());
            if (null != device) {
                json.put("mac_id", device.getDeviceId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        addSubscription(mDataManager.setMarkPoBiJiMode(HttpConstant.BASE_URL, requestBody).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.toString());
            }

            @Override
            public void onNext(Object obj) {
                Log.e(TAG, "onNext: " + obj.toString());
            }
        }));
    }

    public void getMarkPoBiJiMode(Context context, final Handler uiHandler) {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", UserLoginConstant.getNew_userid());
            // Same optional mac_id rule as setMarkPoBiJiMode.
            DeviceBean device = DeviceDaoUtils.getPoBiJiDeviceInfo(UserLoginConstant.getRealName());
            if (device != null) {
                json.put("mac_id", device.getDeviceId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        addSubscription(mDataManager.getMarkPoBiJiMode(HttpConstant.BASE_URL, requestBody).subscribe(new Subscriber<List<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.toString());
            }

            @Override
            public void onNext(List<String> obj) {
                Log.e(TAG, "onNext: " + obj.toString());
                // Code 112 carries the returned list of strings; failures are only logged, so the
                // handler gets nothing then.
                if (obj != null) {
                    Message msg = new Message();
                    msg.what = 112;
                    msg.obj = obj;
                    uiHandler.sendMessage(msg);
                }
            }
        }));
    }

    //功能描述 ：字母小写转大写，其他不变
    private char charToUpperCase(char mChar) {
        // ASCII-only: 'b' maps to 'b' - 'a' + 'A' = 'B'; digits, symbols and non-ASCII letters
        // pass through unchanged.
        if (mChar >= 'a' && mChar <= 'z') {
            return (char) (mChar - 'a' + 'A');
        }
        return mChar;
    }

    //功能描述 ：设置字母小写转大写
    private String convertString(String inputStr) {
        // Applies charToUpperCase to each char, so "a1:bc" becomes "A1:BC"; unlike
        // String.toUpperCase it ignores locale and leaves non-ASCII letters alone.
        char[] charList = inputStr.toCharArray();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < charList.length; i++) {
            buffer.append(charToUpperCase(charList[i]));
        }
        return buffer.toString();
    }

    /**
     * 修改设备名称
     */
    public void deviceUpdateNickName(final Context mContext, final DeviceBean device) {
        LogUtil.d(TAG, "deviceUnBind()");
        // The body carries the uppercase id and the name taken from the bean.
        final DeviceUpdateNicknameBody deviceUnBindBody = new DeviceUpdateNicknameBody();
        deviceUnBindBody.setDeviceId(convertString(device.getDeviceId()));
        deviceUnBindBody.setName(device.getName());
        // The open-API header is computed from the serialized body and the full request URL
        // containing the uppercase id, so body, path and header all use the same id form.
        Map<String, String> header = HttpUtils.getOpeanAPIHeader(new Gson().toJson(deviceUnBindBody),
            HttpConstant.UHOME_UWS_HOST + "uds/v1/protected/" + convertString(device.getDeviceId()) + "/aliasName");
        // The non-cancelable progress dialog is cancelled in onNext, onCompleted or onError,
        // whichever runs.
        DialogHelper.showRoundProcessDialog(mContext, "", false);
        addSubscription(
            mDataManager.deviceUpdateNickName(mContext, HttpConstant.UHOME_UWS_HOST, header, deviceUnBindBody).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    LogUtil.d(TAG, "onCompleted():");
                    ShowToast.showToast("修改成功", mContext);
                    DialogHelper.cancelRoundDialog();
                    EventHelper.getInstance().sendUpdateNickName(deviceUnBindBody.getName());
                    // Fridges (main type "01") also push the name through setDeviceFridgeName,
                    // using the id as stored in the bean rather than the uppercase form.
                    if ("01".equals(device.getMainType())) {
                        setDeviceFridgeName(device.getDeviceId(), device.getName());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ShowToast.showToast("修改失败", mContext);
                    LogUtil.d(TAG, "onError:" + e);
                    DialogHelper.cancelRoundDialog();
                }

                @Override
                public void onNext(String ret) {
                    LogUtil.d(TAG, "onNext:" + ret);
                    DialogHelper.cancelRoundDialog();
                }
            }));
    }

    /**
     * Reads an asset and maps it to clazz; returns null when the asset can't be read, since Gson
     * yields null for null input.
     */
    @Nullable
    public <T> T getLocalDeviceJson(Context mContext, String fileName, Class<T> clazz) {
        String json = getLocalDeviceJsonData(mContext, fileName);
        Gson gson = new Gson();
        return gson.fromJson(json, clazz);
    }

    /**
     * Returns the whole asset decoded as UTF-8, or null if opening or reading fails, with the
     * exception only printed. The buffer is sized by available() and filled by a single read call.
     */
    public String getLocalDeviceJsonData(Context mContext, String fileName) {
        String json = null;
        try {
            InputStream is = mContext.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            // EncodingUtils.getString(data, encoding)  解决中文乱码
            json = EncodingUtils.getString(buffer, "UTF-8");
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 获取烧水壶的预约列表
     *
     * @param mContext
     */
    public void getKettleOrders(Context mContext) {
        // Public entry point; orders come from getKettleOrdersIfavine, which posts them through
        // EventHelper.
        getKettleOrdersIfavine(mContext);
    }

    /**
     * 获取烧水壶的预约列表
     */
    void getKettleOrdersForHaier() {
        // Alternative order source posting the server's list through EventHelper.sendKettleOrders
        // only when it is non-empty, so an empty list sends no event. mac_id is added only when a
        // kettle device is stored for the user.
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", UserLoginConstant.getNew_userid());
            DeviceBean device = DeviceDaoUtils.getKettleDeviceInfo(UserLoginConstant.getRealName());
            if (null != device) {
                json.put("mac_id", device.getDeviceId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        addSubscription(mDataManager.getKettleOrders(HttpConstant.BASE_URL, requestBody).subscribe(new Subscriber<List<KettleOrder.RetResultBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DialogHelper.cancelRoundDialog();
                Log.e(TAG, "onError: " + e.toString());
            }

            @Override
            public void onNext(List<KettleOrder.RetResultBean> obj) {
                DialogHelper.cancelRoundDialog();
                Log.e(TAG, "onNext: " + obj.toString());
                if (null != obj && obj.size() > 0) {
                    EventHelper.getInstance().sendKettleOrders(obj);
                }
            }
        }));
    }

    /**
     * 获取产品信息
     */
    public void getProductInfo(final Activity mContext, String id) {

        // Sends a user name, a password and the scanned content as oidContent to the product
        // lookup service.
        Map<String, String> params = new HashMap<>();
        params.put("userName", "YOUR_USER_NAME");
        params.put("pwd", "YOUR_PASSWORD");
        params.put("oidContent", id);

        addSubscription(mDataManager.getProductInfo(HttpConstant.BASE_URL_OID, params).subscribe(new Subscriber<ProductInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DialogHelper.cancelRoundDialog();
                Log.e(TAG, "getProductInfo onError: " + e.toString());
            }

            @Override
            public void onNext(ProductInfo obj) {
                DialogHelper.cancelRoundDialog();
                Log.e(TAG, "getProductInfo onNext: " + obj.toString());

                // The fridge model list saved earlier by getDeviceListModelInfo; if none was
                // saved, the user is told to pick a model from the list.
                List<DeviceModelData> fridgeDeviceListJSON = DeviceUtil.getDeviceFridgeListJSON();
                DataBean data = obj.getData();

                if (data != null && fridgeDeviceListJSON != null && fridgeDeviceListJSON.size() > 0) {
                    ProductInfoBean productInfo = data.getProductInfo();
                    String material_descrition = productInfo.getMaterial_Descrition();
                    for (DeviceModelData datalist : fridgeDeviceListJSON) {
                        //查询到相同的型号，就直接跳转 就行了
                        if (datalist.getDeviceModel().equalsIgnoreCase(material_descrition)) {
                            datalist.setProductInfoBean(productInfo);
                            DeviceModelListDialog.getInstance().handleFridgeDevice(datalist, mContext);
                            // Every onNext path finishes the activity; onError only cancels the
                            // dialog and leaves the activity open.
                            mContext.finish();
                            return;
                        }
                    }
                    //表示在设备列表中没有找到 相同的型号数据
                    ToastUtils.show(mContext, "请从设备列表中选择型号", Toast.LENGTH_SHORT);
                    mContext.finish();
                } else {
                    ToastUtils.show(mContext, "请从设备列表中选择型号", Toast.LENGTH_SHORT);
                    mContext.finish();
                }
            }
        }));
    }


    /**
     * Blocking form POST: paramMap entries are joined as key=value pairs separated by "&", so
     * {a=1, b=2} gives "a=1&b=2" in the map's iteration order.
     */
    public String getHttpXMLData(String uri, Map<String, String> paramMap) {
        StringBuffer buffer = new StringBuffer();
        Set<String> keys = paramMap.keySet();
        for (String key : keys) {
            buffer.append(key + "=" + paramMap.get(key) + "&");
        }
        // Drops the trailing "&" left by the loop, so paramMap needs at least one entry.
        buffer.deleteCharAt(buffer.length() - 1);
        String result = getHttpData(uri, "application/x-www-form-urlencoded", buffer.toString());
        // Only &lt; and &gt; are unescaped; other entities such as &amp; are left as they are.
        result = result.replaceAll("&lt;", "<").replaceAll("&gt;", ">");
        return result;
    }

    /**
     * Blocking POST of paramXml with the given content type and 10-second timeouts. Returns the
     * body with a "\n" after each line, or an empty string when the status is not 200 or an
     * exception occurs, never null, which lets getHttpXMLData call replaceAll directly.
     */
    public String getHttpData(String application_url, String contentType, String paramXml) {
        StringBuffer buffer = new StringBuffer();
        try {
            URL url = new URL(application_url);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestProperty("Content-Type", contentType);

            connection.setRequestProperty("Charset", "UTF-8");

            // Writing to getOutputStream already opens the connection, so the later connect() call
            // has no further effect.
            OutputStream out = connection.getOutputStream();
            out.write(paramXml.getBytes());
            out.flush();
            out.close();
            connection.connect();
            int responseCode = connection.getResponseCode();  //读取服务器返回码
            Log.e(TAG, "getHttpData: responseCode=" + responseCode);

            if (HttpURLConnection.HTTP_OK == responseCode) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                String line;
                while (null != (line = bufferedReader.readLine())) {
                    buffer.append(line).append("\n");
                }
                bufferedReader.close();
                Log.e(TAG, "getHttpData: " + buffer.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    public void getKettleOrdersIfavine(final Context mContext) {

        Map<String, String> map = new HashMap<>();
        // The kettle's device item supplies machineId; serialNumber is always "100".
        DeviceItemBean deviceItemBean = KettleHelper.getInstance().getDeviceItemBean(mContext);
        map.put("serialNumber", "100");
        map.put("machineId", deviceItemBean.getDeviceId());
        // The result arrives as one DataBeanX; the dialog is cancelled on either outcome, and
        // failures are only logged.
        addSubscription(mDataManager.getKettleOrders2(HttpConstant.BASE_URL_TOP_API, map).subscribe(new Subscriber<KettleOrderIfavine.DataBeanX>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                DialogHelper.cancelRoundDialog();
                Log.e(TAG, "onError: " + e.toString());
            }

            @Override
            public void onNext(KettleOrderIfavine.DataBeanX obj) {
                DialogHelper.cancelRoundDialog();
                Log.e(TAG, "onNext: " + obj.toString());
                // Missing or empty data sends no event.
                if (null != obj && obj.getData() != null && obj.getData().size() > 0) {
                    List<KettleOrderIfavine.DataBeanX.DataBean> data = obj.getData();
                    if (data != null && data.size() > 0) {
                        // Each entry is converted to KettleOrder.RetResultBean, so listeners of
                        // sendKettleOrders receive one type whichever request produced the orders.
                        List<KettleOrder.RetResultBean> lists = new ArrayList<KettleOrder.RetResultBean>();
                        for (KettleOrderIfavine.DataBeanX.DataBean item : data) {
                            KettleOrder.RetResultBean bean = new KettleOrder.RetResultBean();
                            bean.setId(item.getScheId());
                            bean.setUser_id(item.getUserId());
                            bean.setTitle(item.getName());
                            bean.setImage(item.getIcon());
                            // The server's times are whole seconds and are multiplied to
                            // milliseconds: "90" becomes 90000.
                            bean.setEnd_time(Long.parseLong(item.getEndTime()) * 1000);
                            bean.setCreate_time(Long.parseLong(item.getCreateDate()) * 1000);
                            bean.setBegin_time(Long.parseLong(item.getStartDate()) * 1000);
                            // The numeric model code is turned into a display name through
                            // AppHelper.getKettleModesName.
                            bean.setModel_name(AppHelper.getKettleModesName(Integer.parseInt(item.getModel())));
                            bean.setOrder_temp(item.getTargetTemperature());
                            bean.setOrder_time(item.getSimmerTime());
                            bean.setKeep_temp(item.getKeepBrewTemperature());
                            bean.setKeep_time(item.getKeepBrewTime());
                            bean.setWork_temp(item.getBrewTemp());
                            bean.setWork_time(item.getBrewTime());
                            lists.add(bean);
                        }
                        EventHelper.getInstance().sendKettleOrders(lists);
                    }
                }
            }
        }));

    }

    /**
     * 新增热水宝预约
     *
     * @param model_name 示例 drink来代表饮用，bath代表洗浴，shower代表洗澡
     */
    public void addOrderKettle(final Context mContext, String image,
                               String title, String model_name, String order_temp,
                               String order_time, String keep_temp, String keep_time, String is_keep,
                               String work_temp, String work_time, String is_work,
                               String begin_time, String end_time, final int backBoilMax) {

        // Delegates to addOrderKettleForIfavine with all arguments unchanged.
        addOrderKettleForIfavine(mContext, image, title, model_name, order_temp, order_time, keep_temp, keep_time, is_keep, work_temp, work_time, is_work, begin_time, end_time, backBoilMax);
    }

    /**
     * Posts a JSON AddOrderBody and, on success, also programs the device through
     * KettleHelper.setOrderBoil; addOrderKettle routes to addOrderKettleForIfavine, not here.
     */
    void addOrderKettleForHaier(final Context mContext, String image,
                                String title, String model_name, String order_temp,
                                String order_time, String keep_temp, String keep_time, String is_keep,
                                String work_temp, String work_time, String is_work,
                                String begin_time, String end_time, final int backBoilMax) {


        AddOrderBody addOrderBody = new AddOrderBody();
        // The current Unix time in seconds serves as the order id in the body and again as the
        // schedule id passed to KettleHelper.setOrderBoil, tying the stored order to the device
        // schedule.
        int id = (int) (System.currentTimeMillis() / 1000);
        addOrderBody.setId(id + "");
        addOrderBody.setUser_id(UserLoginConstant.getNew_userid());
        // Device id and name are filled only when a kettle device is stored for the logged-in
        // user.
        DeviceBean mfreezerDevices = DeviceDaoUtils.getKettleDeviceInfo(UserLoginConstant.getRealName());
        if (mfreezerDevices != null) {
            addOrderBody.setMac_id(mfreezerDevices.getDeviceId());
            addOrderBody.setMac_name(mfreezerDevices.getName());
        }

        addOrderBody.setImage(image);
        addOrderBody.setTitle(title);
        addOrderBody.setModel_name(model_name);
        addOrderBody.setOrder_temp(order_temp);
        addOrderBody.setOrder_time(order_time);
        addOrderBody.setKeep_temp(keep_temp);
        addOrderBody.setKeep_time(keep_time);
        addOrderBody.setIs_keep(is_keep);
        addOrderBody.setWork_temp(work_temp);
        addOrderBody.setWork_time(work_time);
        addOrderBody.setIs_work(is_work);
        addOrderBody.setBegin_time(begin_time);
        addOrderBody.setEnd_time(end_time);

        Gson gson = new Gson();
        String jsonString = gson.toJson(addOrderBody);
        Log.e(TAG, "addOrderKettle: json=" + jsonString);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        addSubscription(mDataManager.addKettleOrders(HttpConstant.BASE_URL, requestBody).subscribe(new Subscriber<KettleResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "addOrderKettle onError: " + e.toString());
                DialogHelper.cancelRoundDialog();
            }

            @Override
            public void onNext(KettleResult obj) {
                DialogHelper.cancelRoundDialog();
                if (obj != null && obj.getRetCode() != null && obj.getRetInfo() != null) {
                    Log.e(TAG, "addOrderKettle onNext: " + obj.toString());
                    // "00000" is the success code; any other code shows retInfo as a toast and the
                    // device is not programmed.
                    if ("00000".equals(obj.getRetCode())) {
                        //发送一个通知，通知成功
                        EventHelper.getInstance().sendEventSuccess(BaseEvent.DEVICE_KETTLE_ORDERS_ADD_SUCCESS);
                        //设备返回的时间需要计算好
                        int delay = (int) ((Long.parseLong(begin_time) - System.currentTimeMillis()) / 1000);
                        // begin_time and end_time are epoch milliseconds: delay is the seconds
                        // until the start and worktime the span, so a start 60000 ms from now and
                        // an end 1800000 ms after the start give delay 60 and worktime 1800.
                        int worktime = (int) ((Long.parseLong(end_time) - Long.parseLong(begin_time)) / 1000);
                        int model = AppHelper.getKettleModes(model_name);
                        // Each temperature or duration stays 0 when its text is empty; durations
                        // go through getTime to become seconds.
                        int backBoilTemp = 0;
                        if (!TextUtils.isEmpty(order_temp)) {
                            backBoilTemp = AppHelper.getContainTemp(order_temp);
                        }
                        int backBoilWorkMax = 0;
                        if (!TextUtils.isEmpty(order_time)) {
                            backBoilWorkMax = getTime(order_time);
                        }
                        int backInsulationTemp = 0;
                        if (!TextUtils.isEmpty(keep_temp)) {
                            backInsulationTemp = AppHelper.getContainTemp(keep_temp);
                        }
                        int BackInsulationTempMax = 0;
                        if (!TextUtils.isEmpty(keep_time)) {
                            BackInsulationTempMax = getTime(keep_time);
                        }
                        int bathTemp = 0;
                        if (!TextUtils.isEmpty(work_temp)) {
                            bathTemp = AppHelper.getContainTemp(work_temp);
                        }
                        int bathWorkMax = 0;
                        if (!TextUtils.isEmpty(work_time)) {
                            bathWorkMax = getTime(work_time);
                        }
                        // Programs the device schedule, then refetches the order list so listeners
                        // receive the updated orders.
                        KettleHelper.getInstance().setOrderBoil(id, delay, worktime, model, backBoilTemp, backBoilWorkMax, backInsulationTemp, BackInsulationTempMax, bathTemp, bathWorkMax, title, backBoilMax);
                        HttpAsynTask.getInstance().getKettleOrders(mContext);
                    } else {
                        ToastUtils.show(mContext, obj.getRetInfo().toString(), Toast.LENGTH_SHORT);
                    }
                } else {
                    Log.e(TAG, "onNext: is null");
                }
            }
        }));

    }

    void addOrderKettleForIfavine(final Context mContext, String image,
                                  String title, String modelName, String orderTemp,
                                  String orderTime, String keepTemp, String keepTime, String is_keep,
                                  String workTemp, String workTime, String is_work,
                                  String beginTime, String endTime, final int backBoilMax) {

        Map<String, String> map = new HashMap<>();
        map.put("userId", UserLoginConstant.getNew_userid());
        map.put("userIdHaier", UserLoginConstant.getNew_userid());
        map.put("name", title);
        // zone is always sent as "8".
        map.put("zone", 8 + "");
        map.put("icon", image);
        DeviceItemBean deviceItemBean = KettleHelper.getInstance().getDeviceItemBean(mContext);
        // machineId and serialNumber are sent only when a kettle device item is found.
        if (deviceItemBean != null) {
            map.put("machineId", deviceItemBean.getDeviceId());
            map.put("serialNumber", "100");
        }
        map.put("model", AppHelper.getKettleModes(modelName) + "");
        // time and createDate both hold the current Unix time in seconds; they can differ by one
        // if the second rolls over between the two reads.
        map.put("time", (int) (System.currentTimeMillis() / 1000) + "");
        int id = (int) (System.currentTimeMillis() / 1000);
        // delay counts seconds from now until endTime, which must be in epoch milliseconds: an
        // endTime 3600000 ms ahead gives 3600.
        int delay = (int) ((Long.parseLong(endTime) - System.currentTimeMillis()) / 1000);
        // Boil temperature defaults to 100 when orderTemp is empty, while every other value here
        // defaults to 0.
        int backBoilTemp = 100;
        if (!TextUtils.isEmpty(orderTemp)) {
            backBoilTemp = AppHelper.getContainTemp(orderTemp);
        }
        int backBoilWorkMax = 0;
        if (!TextUtils.isEmpty(orderTime)) {
            backBoilWorkMax = getTime(orderTime);
        }
        int backInsulationTemp = 0;
        if (!TextUtils.isEmpty(keepTemp)) {
            backInsulationTemp = AppHelper.getContainTemp(keepTemp);
        }
        int BackInsulationTempMax = 0;
        if (!TextUtils.isEmpty(keepTime)) {
            BackInsulationTempMax = getTime(keepTime);
        }

        int bathTemp = 0;
        if (!TextUtils.isEmpty(workTemp)) {
            bathTemp = AppHelper.getContainTemp(workTemp);
        }
        int bathWorkMax = 0;
        if (!TextUtils.isEmpty(workTime)) {
            bathWorkMax = getTime(workTime);
        }
        map.put("createDate", id + "");
        map.put("targetTemperature", backBoilTemp + "");
        map.put("brewTemp", bathTemp + "");
        map.put("brewTime", bathWorkMax + "");
        map.put("simmerTime", backBoilWorkMax + "");
        map.put("brewExpectTimer", delay + "");
        map.put("keepBrewTime", BackInsulationTempMax + "");
        map.put("keepBrewTemperature", backInsulationTemp + "");
        Log.e(TAG, "addOrderKettleForIfavine: " + map.toString());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            Log.e(TAG, entry.getKey() + ":" + entry.getValue());
        }

        addSubscription(mDataManager.addKettleOrders2(HttpConstant.BASE_URL_TOP_API, map).subscribe(new Subscriber<KettleResultIfavine>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "addOrderKettle onError: " + e.toString());
                DialogHelper.cancelRoundDialog();
            }

            @Override
            public void onNext(KettleResultIfavine obj) {
                DialogHelper.cancelRoundDialog();
                if (obj != null && obj.getData() != null) {
                    Log.e(TAG, "addOrderKettle onNext: " + obj.toString());
                    // Status "200" means success: the add event fires and the order list is
                    // refetched. The server's msg is toasted in every non-null case, success or
                    // not.
                    if ("200".equals(obj.getData().getStatus())) {
                        EventHelper.getInstance().sendEventSuccess(BaseEvent.DEVICE_KETTLE_ORDERS_ADD_SUCCESS);
                        HttpAsynTask.getInstance().getKettleOrders(mContext);
                    }
                    ToastUtils.show(mContext, obj.getData().getMsg() + "", Toast.LENGTH_SHORT);
                } else {
                    Log.e(TAG, "onNext: is null");
                }
            }
        }));

    }


    /**
     * Combines AppHelper's hour and minute parts into seconds: hours 1 and minutes 30 give 3600 +
     * 1800 = 5400.
     */
    int getTime(String time) {
        return (AppHelper.getContainHour(time) * 60 * 60) + (AppHelper.getContainMin(time) * 60);
    }

    /**
     * 删除热水宝预约
     */
    public void deleteKettleOrder(final Context mContext, String id) {
        // Needs at least two characters because the last one is cut off: a caller passing "12,13,"
        // sends ids "12,13". An empty or one-character id sends nothing.
        if (TextUtils.isEmpty(id) || !(id.length() > 1)) {
            Log.e(TAG, "deleteKettleOrder: is null");
            return;
        }
        id = id.substring(0, id.length() - 1);
        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();


        try {
            data.put("ids", id);
            // The body nests the ids under data, as {"data":{"ids":...}}.
            json.put("data", data);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        addSubscription(mDataManager.deleteKettleOrders(HttpConstant.BASE_URL, requestBody).subscribe(new Subscriber<KettleResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.toString());
                DialogHelper.cancelRoundDialog();
            }

            @Override
            public void onNext(KettleResult obj) {
                Log.e(TAG, "onNext: " + obj.toString());
                if (obj != null && obj.getRetCode() != null && obj.getRetInfo() != null) {
                    DialogHelper.cancelRoundDialog();
                    // On "00000" the delete event fires and the list is refetched; other codes
                    // toast retInfo. The dialog stays up when the result lacks a code or info.
                    if ("00000".equals(obj.getRetCode())) {
                        //发送一个通知，通知成功
                        EventHelper.getInstance().sendEventSuccess(BaseEvent.DEVICE_KETTLE_ORDERS_DELETE_SUCCESS);
                        HttpAsynTask.getInstance().getKettleOrders(mContext);
                    } else {
                        ToastUtils.show(mContext, obj.getRetInfo().toString(), Toast.LENGTH_SHORT);
                    }
                } else {
                    Log.e(TAG, "onNext: is null");
                }
            }
        }));
    }

    /**
     * 上报设备报修信息
     *
     * @param bean
     */
    public void setDeviceErrorInfo(ErrorBean bean) {
        // Serializes the ErrorBean as is with Gson and posts it; the outcome is only logged.
        Gson gson = new Gson();
        String jsonErrorBean = gson.toJson(bean);

        Log.e(TAG, "setDeviceErrorInfo: " + jsonErrorBean);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonErrorBean);

        addSubscription(mDataManager.setDeviceErrorInfo(HttpConstant.BASE_URL, requestBody).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.toString());
            }

            @Override
            public void onNext(Object obj) {
                Log.e(TAG, "onNext: " + obj.toString());
            }
        }));

    }

    /**
     * 查询告警接收情况
     */
    public void requestAlarmStatus(final Context context) {
        String realName = UserLoginConstant.getRealName();
        // Without a logged-in user name no request is made and the stored preference is left
        // unchanged.
        if (TextUtils.isEmpty(realName)) {
            Log.e(TAG, "requestAlarmStatus: realName is null ");
            return;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("phone", realName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        // Built straight from RetrofitFactory with explicit io and main-thread schedulers, so
        // onNext writes the preference on the main thread.
        addSubscription(RetrofitFactory.getInstance().getCustomHaierAPi(HttpConstant.BASE_URL).getPushStatus(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RetResult<RetResult.DevicePushStatus>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "requestAlarmStatus onError: " + e.toString());
                    }

                    @Override
                    public void onNext(RetResult<RetResult.DevicePushStatus> obj) {
                        Log.e(TAG, "requestAlarmStatus onNext: " + obj.toString());
                        if ("00000".equals(obj.getRetCode())) {
                            RetResult.DevicePushStatus info = obj.getRetObject();
                            if (info != null) {
                                // Only a pushStatus of exactly 1 stores true; 0 or any other value
                                // stores false, and a non-"00000" code or missing object leaves
                                // the preference alone.
                                SharedPreferencesUtils.getInstance(context).setRecevieAlarm((info.getPushStatus() == 1) ? true : false);
                            }
                        }
                    }
                }));
    }

    /**
     * @param isAlarm
     * @description 上传告警状态
     */
    public void setAlarmStatus(boolean isAlarm) {
        JSONObject json = new JSONObject();
        try {
            json.put("phone", UserLoginConstant.getRealName());
            // Sends push_status as the string "1" or "0"; requestAlarmStatus reads the value back
            // as an integer compared with 1. The local preference is not touched here.
            json.put("push_status", isAlarm ? "1" : "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        addSubscription(RetrofitFactory.getInstance().getCustomHaierAPi(HttpConstant.BASE_URL).setPushStatus(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RetResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "setAlarmStatus onError: " + e.toString());
                    }

                    @Override
                    public void onNext(RetResult obj) {
                        Log.e(TAG, "setAlarmStatus onNext: " + obj.toString());
                    }
                }));
    }

    /**
     * @param name
     * @param code
     * @description 设置冰箱设备名称
     */
    public void setDeviceFridgeName(String code, String name) {
        // Called by deviceUpdateNickName for fridges; mac_id is sent as given, without case
        // conversion, and the result is only logged.
        Log.v("fridgename", "mac=" + code + " name=" + name);
        JSONObject json = new JSONObject();
        try {
            json.put("mac_id", code);
            json.put("mac_name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        addSubscription(RetrofitFactory.getInstance().getCustomHaierAPi(HttpConstant.BASE_URL).setDeviceFridgeName(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RetResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "setDeviceFridgeName onError: " + e.toString());
                    }

                    @Override
                    public void onNext(RetResult obj) {
                        Log.e(TAG, "setDeviceFridgeName onNext: " + obj.toString());
                    }
                }));
    }

}
