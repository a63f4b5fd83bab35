/*
 * Keeps a single kettle connection for the whole app. It probes the kettle record stored for the
 * logged-in user, opens a LAN socket or a server socket depending on what the probe reports, and
 * registers a listener that decodes reply frames into KettleStatusBean objects and EventHelper
 * events. Outgoing commands are hex frames, built by getFunctionMessage or inline in setOrderBoil,
 * which sendCommand routes through RequestHelper's local or TCP path; each result is posted under
 * the caller's event id. Shared state is the in-memory mDeviceItemBean, a copy of its address
 * fields in private SharedPreferences, the last parsed mStatus and a static one-byte Serial
 * counter. The expected order is startProbe (or onCreate) before any command, startConfigure for
 * first pairing, and onDestroy or onStop to tear the connection down.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.appliance.newVersion.api.AcrossUtils;
import com.galdarix.uhome.appliance.newVersion.api.HexUtils;
import com.galdarix.uhome.appliance.newVersion.api.KettleStatusBean;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.telbevan.telbevan.bean.DeviceItemBean;
import com.telbevan.telbevan.bean.EntryBean;
import com.telbevan.telbevan.helper.ConfigureHelper;
import com.telbevan.telbevan.helper.DeviceProbeHelper;
import com.telbevan.telbevan.helper.TelbeVan;
import com.telbevan.telbevan.helper.LogcatUtils;
import com.telbevan.telbevan.helper.RequestHelper;
import com.telbevan.telbevan.listener.ConfigureListener;
import com.telbevan.telbevan.listener.ILocalMessage;
import com.telbevan.telbevan.listener.IProbeCallBack;
import com.telbevan.telbevan.listener.ResponseCallBack;
import com.ta.utdid2.android.utils.StringUtils;

import java.util.LinkedList;
import java.util.List;

public class KettleHelper {
    private String TAG = KettleHelper.class.getSimpleName();
    /**
     * Set true once the probe callback opens a server socket; nothing in this class clears it
     * afterwards.
     */
    public boolean createRemoteSocket;
    /**
     * Set true once the probe callback opens a LAN socket; like createRemoteSocket, it is never
     * reset here.
     */
    public boolean createLocalSocket;
    /**
     * Last status decoded from a successful function 36 reply. It stays null until one arrives and
     * keeps its previous value when a reply fails to parse.
     */
    public KettleStatusBean mStatus = null;

    public KettleStatusBean getKettleStatusBean() {
        return mStatus;
    }

    /**
     * Eagerly created, so the constructor's SDK setup runs once, when the class is first loaded.
     */
    private static final KettleHelper ourInstance = new KettleHelper();

    /**
     * Turns on the SDK's debug logcat and initialises TelbeVan with the log filter tag TP, before
     * any caller can obtain the instance.
     */
    private KettleHelper() {
        LogcatUtils.mInstance.showDebugLogcat(true);
        //可以过滤 log
        TelbeVan.init(new EntryBean.EntryBeanBuilder().filterTag("TP").build());
    }

    public static KettleHelper getInstance() {
        return ourInstance;
    }

    /**
     * Probes with no model data, so the stored record's model is blanked in memory (see
     * startProbe).
     */
    public void onCreate(Context context) {
        //开始探测
       startProbe(context);
    }

    /**
     * The reply listener is removed before the socket is released; any Wi-Fi configuration and the
     * probe are stopped as well.
     */
    public void onDestroy() {
        //解除监听接口
        unRegisterListener();
        //停止配网
        stopConfigure();
        //停止探测
        stopProbe();
        //释放 socket
        releaseSocket();
    }

    public void startProbe(Context context) {
        startProbe(context,null);
    }
    /**
     * Requires a kettle record for the logged-in user; without one, nothing is probed. The
     * existing socket and listener are dropped first so the callback can open a fresh one. With
     * modelData the model is written back to the database; without it the model is cleared only on
     * the in-memory record and is not saved.
     */
    public void startProbe(Context context, DeviceModelData modelData) {
        DeviceBean kettleDeviceInfo = DeviceDaoUtils.getKettleDeviceInfo(UserLoginConstant.getRealName());
        if(kettleDeviceInfo==null){
            Log.e(TAG, "startProbe: kettleDeviceInfo is null ");
            return;
        }
        releaseSocket();
        unRegisterListener();
        if (modelData!=null) {
            kettleDeviceInfo.setModel(modelData.getDeviceModel());
            DeviceDaoUtils.updateDeviceInfo(kettleDeviceInfo);
        }else {
            kettleDeviceInfo.setModel("");
        }
        LinkedList<DeviceItemBean> bean = getDeviceItemBeenList(context,kettleDeviceInfo);

        DeviceProbeHelper.getInstance().startProbe(context,bean, new IProbeCallBack() {
            @Override
            public void onCallBack(List<DeviceItemBean> deviceItemBeanList) {
                for(DeviceItemBean be :deviceItemBeanList){
                    Log.e(TAG, "startProbe onCallBack: "+be.toString() );
                    // The LAN path wins when the bean has an IP and is locally online. The bean
                    // that gets persisted and kept in mDeviceItemBean is the list's first element,
                    // after which the reply listener is attached.
                    if (!TextUtils.isEmpty(be.getIp()) && be.isLocalOnline()  ) {
                        //如果探测到的设备 ip 不为空 ,并且设备在线,创建局域网通信方式 socket
                        RequestHelper.getInstance().createLocalSocket(be.getIp(), be.isEncrypt());
                        Log.e(TAG, "onCallBack: createLocalSocket" );
                        createLocalSocket=true;
                        //注册监听接口
                        putDeviceItemBean(deviceItemBeanList.get(0), context);
                        mDeviceItemBean=deviceItemBeanList.get(0);
                        registerListener();
                    } else if( ! StringUtils.isEmpty(be.getServerIp()) ) {
                        //局域网不通 ,海尔后台服务器通。
                        if ( be.getServerIp().contains(":") ){
                            String host=be.getServerIp().replace("http://","");
                            String ip=host.substring(0,host.indexOf(":"));
                            //如果探测到的设备  服务器 ip 不为空 ,创建 tcp 通信方式 socket
                            RequestHelper.getInstance().createRemoteSocket(ip,be.getDeviceId());
                            Log.e(TAG, "onCallBack: createRemoteSocket  "+ip);
                            createRemoteSocket=true;
                            //注册监听接口
                            putDeviceItemBean(deviceItemBeanList.get(0),context);
                            mDeviceItemBean=deviceItemBeanList.get(0);
                            registerListener();
                        }
                    }else {
                        // unable to request operational mode interface
                        Log.e(TAG, "onCallBack: not create socket" );
                        // Offline is reported only when both online flags are false. A bean that
                        // is remote-online but has no server IP reaches this branch and posts
                        // nothing.
                        if (!be.isLocalOnline()&&!be.isRemoteOnline()) {//离线
                            EventHelper.getInstance().sendKettleOffline();
                        }
                    }
                }
            }
        });
    }

    /**
     * Reopens a socket without probing, from the record's JSON in xml or, when xml is empty, from
     * the preferences copy. It does nothing if a LAN connection already exists or xml is null.
     * Unlike startProbe, it leaves mDeviceItemBean and the create flags untouched.
     */
    public void onStartSocket(Context context,DeviceBean kettleDeviceInfo) {
        if(!getInstance().isLocalConnected()
                &&kettleDeviceInfo.getXml()!=null){
            DeviceItemBean deviceItemBeen;
            if(TextUtils.isEmpty(kettleDeviceInfo.getXml())){
                deviceItemBeen=getDeviceItemBean(context);
            }else {
                deviceItemBeen=new Gson().fromJson(kettleDeviceInfo.getXml(),DeviceItemBean.class);
            }
            if(deviceItemBeen==null)return;

            if (!TextUtils.isEmpty(deviceItemBeen.getIp()) && deviceItemBeen.isLocalOnline()  ) {
                //如果探测到的设备 ip 不为空 ,并且设备在线,创建局域网通信方式 socket
                RequestHelper.getInstance().createLocalSocket(deviceItemBeen.getIp(), deviceItemBeen.isEncrypt());
                Log.e(TAG, "onCallBack: createLocalSocket" );
            } else if(deviceItemBeen.getServerIp()!=null&&deviceItemBeen.getServerIp().contains(":")){
                String[] ips=deviceItemBeen.getServerIp().replace("http://","").split(":");
                // Splitting host and port on colons must give at least two parts; otherwise the
                // method returns before the listener is registered.
                if(ips.length<=1)return;
                String ip=ips[0];
                //如果探测到的设备  服务器 ip 不为空 ,创建 tcp 通信方式 socket
                RequestHelper.getInstance().createRemoteSocket(ip,deviceItemBeen.getDeviceId());
                Log.e(TAG, "onCallBack: createRemoteSocket");

            }
            //注册监听接口
            registerListener();
        }
    }

    /**
     * Unlike onDestroy, this keeps the probe and any configuration running and leaves
     * mDeviceItemBean set, so sendCommand can still choose a path later.
     */
    public void onStop() {
        //解除监听接口
        RequestHelper.getInstance().unRegisterListener();
        //释放 socket
        RequestHelper.getInstance().releaseSocket();
    }
    /**
     * Always returns exactly one bean: the one saved in preferences or, if none is saved, a bare
     * bean with only the database device id and encryption switched on.
     */
    @NonNull
    LinkedList<DeviceItemBean> getDeviceItemBeenList(Context context,DeviceBean kettleDeviceInfo) {
        LinkedList<DeviceItemBean> linkedList = new LinkedList<>();
        DeviceItemBean bean =getDeviceItemBean(context);
        if(bean==null){
            bean=new DeviceItemBean();
            bean.setDeviceId(kettleDeviceInfo.getDeviceId());
            bean.setIsEncrypt(true);
            Log.e(TAG, "startProbe: getXml is null" );
        }
            linkedList.add(bean);
            return linkedList;
    }

    /**
     * Preference file and key under which putDeviceItemBean stores the bean's address fields.
     */
    public static final String SP_NAME = "AcrossSample";
    public static final String KEY = "info";
    /**
     * Bean last accepted from probing or configuration; sendCommand prefers it over the stored
     * copy.
     */
    public DeviceItemBean mDeviceItemBean;

    /**
     * Stores ip, deviceId, key and the encrypt flag joined by # with a trailing #. Online flags
     * and the server IP are not part of this form, so they do not survive in preferences. A null
     * field is written as the text null.
     */
    public synchronized void putDeviceItemBean(DeviceItemBean deviceItemBean,Context context) {
        StringBuffer sbf=new StringBuffer();
        sbf.append(deviceItemBean.getIp()).append("#").append(deviceItemBean.getDeviceId()).append("#").append(deviceItemBean.getKey()).append("#").append(deviceItemBean.isEncrypt()).append("#");
        putSPString(context,KEY,sbf.toString());
    }
    /**
     * Rebuilds a bean from the #-joined value, or returns null when nothing is stored.
     * String.split drops the trailing empty field, which leaves four parts; a stored value with
     * fewer parts throws ArrayIndexOutOfBoundsException.
     */
    public  synchronized DeviceItemBean getDeviceItemBean(Context context){
        DeviceItemBean deviceItemBean=null;
        String info=getSPString(context,KEY,"");
        if(!TextUtils.isEmpty(info)){
            String[]infos=info.split("#");
            deviceItemBean=new DeviceItemBean.DeivceItemBuilder()
            .ip(infos[0])
            .deviceId(infos[1])
            .key(infos[2])
             .isEncrypt(Boolean.parseBoolean(infos[3]))
            .build();
            Log.e(TAG, "getDeviceItemBean: "+deviceItemBean.toString() );
        }
        return deviceItemBean;
    }
    /**
     * commit writes synchronously on the calling thread, and its boolean result is ignored.
     */
    private void putSPString(Context context,String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
        Log.e(TAG, "putSPString: ");
    }

    private String getSPString(Context context, String key, String defValue) {
        String getValue;
        Log.e(TAG, "getSPString: ");
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        getValue = sp.getString(key, defValue);

        return getValue;
    }

    public void stopProbe() {
        DeviceProbeHelper.getInstance().stopProbe();
    }

    /**
     * ssid and key are trimmed, so neither may be null. On success the new bean replaces both the
     * in-memory and the stored one. The kettle database record is then deleted and reinserted from
     * that bean, and the handler gets CONFIGUTR_SUCCESS. If the bean has an IP, a socket is opened
     * through createSocket. On failure only CONFIGUTR_FAIL is sent.
     */
    public void startConfigure(final Context context, final String ssid, final String key, final Handler mHandler, final DeviceModelData modelData) {
        Log.e(TAG, "startConfigure: ssid=" + ssid);

        ConfigureHelper.getInstance().startConfigure(context, ssid.trim(), key.trim(), new ConfigureListener() {
            @Override
            public void onSuccess(DeviceItemBean deviceItemBean) {
                mDeviceItemBean=deviceItemBean;
                putDeviceItemBean(deviceItemBean,context);
                DeviceBean deviceBean = DeviceDaoUtils.getKettleDeviceByDeviceItemBean(deviceItemBean,modelData);
                Log.e("AYD",deviceBean.getDeviceId()+"");
                DeviceDaoUtils.deleteDeviceKettle();
                DeviceDaoUtils.insertDevice(deviceBean);

                Log.e(TAG, "startConfigure onSuccess: " + deviceBean.toString());
                mHandler.sendEmptyMessage(CONFIGUTR_SUCCESS);
                if (!TextUtils.isEmpty(deviceItemBean.getIp())) {
                    createSocket(deviceItemBean.getIp());
                }
            }

            @Override
            public void onFailed(Exception e) {
                Log.e(TAG, "onFailed: " + e.toString());
                mHandler.sendEmptyMessage(CONFIGUTR_FAIL);
            }
        });
    }

    public void stopConfigure() {
        ConfigureHelper.getInstance().stopConfigure();
    }

    /**
     * The outcome is only logged; nothing is stored or forwarded.
     */
    public void requestRemoteData(String hostName, String userClientId, String deviceId) {
        RequestHelper.getInstance().requestRemoteData(hostName, userClientId, deviceId, new ResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "requestRemoteData onSuccess: " + response);
            }

            @Override
            public void onFailed(Exception e) {
                Log.e(TAG, "requestRemoteData onFailed: " + e.toString());
            }
        });
    }

    /**
     * As with requestRemoteData, the response is only logged.
     */
    public void requestLocalData(String ip, String key, String message) {
        RequestHelper.getInstance().requestLocalData(ip, key, message, new ResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "requestLocalData onSuccess: " + response);
            }

            @Override
            public void onFailed(Exception e) {
                Log.e(TAG, "requestLocalData onFailed: " + e.toString());
            }
        });
    }

    public void createSocket(String ip) {
        RequestHelper.getInstance().createSocket(ip);
    }

    public void releaseSocket() {
        RequestHelper.getInstance().releaseSocket();
    }
    private static final String MSG_ENCRYPT_YES = "01";
    private static final String MSG_ENCRYPT_NO = "00";
    /**
     * Event payload strings that sendEventContent and doSendCommand post through EventHelper.
     */
    public static final String SUCCESS = "成功";

    /**
     * what codes startConfigure sends to the caller's Handler on pairing success or failure.
     */
    public static final int CONFIGUTR_SUCCESS = 201;
    public static final int CONFIGUTR_FAIL = 202;
    public static final String FAIL = "失败";
    /**
     * Each call hands RequestHelper a new listener. Every incoming message first stops the probe,
     * then passes through AcrossUtils.filterReceiveMsg, then is dispatched on its function code.
     */
    public void registerListener() {
        RequestHelper.getInstance().registerListener(new ILocalMessage() {
            @Override
            public void onReceiveMsg(String message) {
                DeviceProbeHelper.getInstance().stopProbe();
                String msg=AcrossUtils.filterReceiveMsg(message);
                // A minimum of 32 chars keeps the fixed offsets below in range. The function code
                // is chars 24–25, and the payload runs from char 30 to just before the final two
                // chars. At exactly 32 chars the payload is empty.
                if (msg == null || msg.length() < 32) {
                    Log.e(TAG, "onReceiveMsg: message too short");
                    return;
                }
                String ftnCode=msg.substring(24,26).toUpperCase();
                String nodeValue;
                if(ftnCode.equalsIgnoreCase("36")){
                    nodeValue=AcrossUtils.convertHexVal2IntValue(msg.substring(10,22))+"";
                }
                nodeValue=msg.substring(30,msg.length()-2);
                if ("31".equalsIgnoreCase(ftnCode)) {
                    // nothing to do for this reply
                } else if ("36".equalsIgnoreCase(ftnCode)) {//查询响应
                    KettleStatusBean bean=new KettleStatusBean();
                    boolean parsed=false;
                    // A status reply must start with C8 and be at least 56 hex chars (28 bytes).
                    // The byte at chars 54–55 is the name length in bytes, so a length byte of 03
                    // gives nameEnd 56+3*2 = 62, and the name is chars 56–61.
                    if(nodeValue.length()>=56&&"C8".equalsIgnoreCase(nodeValue.substring(0,2))){
                        try {
                            int nameEnd=56+Integer.parseInt(nodeValue.substring(54,56),16)*2;
                            if(nodeValue.length()>=nameEnd){
                                // Fixed layout in hex chars, in this order: one-byte work type,
                                // boil mode, kettle status, current temperature and target
                                // temperature; three-byte boil total, boil remaining, keep-warm
                                // and keep-warm remaining times; one-byte keep-warm temperature;
                                // three-byte brew time; one-byte brew temperature; four-byte
                                // ingredient id.
                                bean.setWorkType(Integer.parseInt(nodeValue.substring(2,4),16));
                                bean.setBoilMode(Integer.parseInt(nodeValue.substring(4,6),16));
                                bean.setKettleStatus(Integer.parseInt(nodeValue.substring(6,8),16));
                                bean.setCurrentWaterTemperature(Integer.parseInt(nodeValue.substring(8,10),16));
                                bean.setTargetTemperature(Integer.parseInt(nodeValue.substring(10,12),16));
                                bean.setBoilTotalTime(AcrossUtils.convertHexVal2IntValue(nodeValue.substring(12,18)));
                                bean.setBoilResidueTime(AcrossUtils.convertHexVal2IntValue(nodeValue.substring(18,24)));
                                bean.setKeepWarmTime(AcrossUtils.convertHexVal2IntValue(nodeValue.substring(24,30)));
                                bean.setKeepWarmResidueTime(AcrossUtils.convertHexVal2IntValue(nodeValue.substring(30,36)));
                                bean.setKeepWarmTemp(Integer.parseInt(nodeValue.substring(36,38),16));
                                bean.setBrewTime(AcrossUtils.convertHexVal2IntValue(nodeValue.substring(38,44)));
                                bean.setBrewTemp(AcrossUtils.convertHexVal2IntValue(nodeValue.substring(44,46)));
                                bean.setIngredientId(AcrossUtils.convertHexVal2IntValue(nodeValue.substring(46,54)));
                                bean.setName( HexUtils.HexStr2String(nodeValue.substring(56,nameEnd)));
                                bean.setUserId(UserLoginConstant.getNew_userid());
                                parsed=true;
                            }
                        } catch (NumberFormatException e) {
                            // A field that is not hex leaves parsed false, so the reply is logged
                            // as a failure and mStatus is not replaced.
                            Log.e(TAG, "onReceiveMsg: " + e.toString());
                        }
                    }
                    // Only a fully parsed bean reaches mStatus and the event bus.
                    if (parsed) {
                        mStatus=bean;

                        EventHelper.getInstance().sendKettleBean(bean);
                        Log.e(TAG, "onReceiveMsg: 查询设备成功:"+bean.toString() );
                    } else {
                        Log.e(TAG, "onReceiveMsg: 查询设备失败:"+bean.toString() );
                    }

                } else if ("34".equalsIgnoreCase(ftnCode)) {
                    // Acknowledgements count only when the payload is exactly C8; any other
                    // payload is ignored without an event.
                    if ("C8".equalsIgnoreCase(nodeValue)) {
                        Log.e(TAG, "onReceiveMsg: 开始烧水"); // success
                    }
                } else if ("35".equalsIgnoreCase(ftnCode)) {
                    if ("C8".equalsIgnoreCase(nodeValue)) {
                        Log.e(TAG, "onReceiveMsg: 停止烧水"); // success
                    }
                } else if ("33".equalsIgnoreCase(ftnCode)) {
                    if ("C8".equalsIgnoreCase(nodeValue)) {
                        Log.e(TAG, "onReceiveMsg: 暂停烧水");//success
                    }
                } else if ("37".equalsIgnoreCase(ftnCode)) {
                    if ("C8".equalsIgnoreCase(nodeValue)) {
                        Log.e(TAG, "onReceiveMsg: 扫描附近路由器");//success
                    }
                } else if ("38".equalsIgnoreCase(ftnCode)) {
                    if (nodeValue.length() >= 2 && "C8".equalsIgnoreCase(nodeValue.substring(0,2))) {
                    }
                } else if ("39".equalsIgnoreCase(ftnCode)) {
                    if ("C8".equalsIgnoreCase(nodeValue)) {
                    }
                } else if ("3A".equalsIgnoreCase(ftnCode)) {
                    if ("C8".equalsIgnoreCase(nodeValue)) {
                        Log.e(TAG, "onReceiveMsg: 主控开机");
                    }
                } else if ("3B".equalsIgnoreCase(ftnCode)) {
                    if ("C8".equalsIgnoreCase(nodeValue)) {
                        Log.e(TAG, "onReceiveMsg: 主控关机"); // success
                    }
                } else if ("3C".equalsIgnoreCase(ftnCode)) {
                    if ("C8".equalsIgnoreCase(nodeValue)) {
                    }
                } else if ("3D".equalsIgnoreCase(ftnCode)) {
                    if ("C8".equalsIgnoreCase(nodeValue)) {
                    }
                } else if ("3E".equalsIgnoreCase(ftnCode)) {
                    if ("C8".equalsIgnoreCase(nodeValue)) {
                    }
                } else if ("3F".equalsIgnoreCase(ftnCode)) {
                    // Reservation replies are forwarded as event type 25 through sendEventContent.
                    sendEventContent(nodeValue,25);
                } else if ("40".equalsIgnoreCase(ftnCode)) {
                    if ("C8".equalsIgnoreCase(nodeValue)) {
                        Log.e(TAG, "onReceiveMsg: 继续烧水");
                    }
                } else if ("41".equalsIgnoreCase(ftnCode)) {
                    if ("C8".equalsIgnoreCase(nodeValue)) {
                        Log.e(TAG, "onReceiveMsg: 取消预约");
                    }
                } else if ("42".equalsIgnoreCase(ftnCode)) {
                    if ("C8".equalsIgnoreCase(nodeValue)) {
                    }
                } else if ("43".equalsIgnoreCase(ftnCode)) {
                    if ("C8".equalsIgnoreCase(nodeValue)) {
                    }
                } else if ("44".equalsIgnoreCase(ftnCode)) {
                    if ("C8".equalsIgnoreCase(nodeValue)) {
                    }
                }else if ("45".equalsIgnoreCase(ftnCode)) {
                    if ("C8".equalsIgnoreCase(nodeValue)) {
                    }
                }
            }

        });
    }

    /**
     * Posts SUCCESS only for a payload equal to C8, ignoring case; anything else, including an
     * empty payload, posts FAIL.
     */
    void sendEventContent(String pack,int eventType){
        if(  "C8".equalsIgnoreCase(pack)){
            Log.e(TAG, "onReceiveMsg: 成功" );
            EventHelper.getInstance().sendEventSuccess(eventType,SUCCESS);
        }else{
            EventHelper.getInstance().sendEventSuccess(eventType,FAIL);
        }
    }

    public void unRegisterListener() {
        RequestHelper.getInstance().unRegisterListener();
    }

    public boolean isLocalConnected() {
        return RequestHelper.getInstance().isLocalConnected();
    }
    /**
     * Prepended after the rest of the frame has gone through replaceAllAA2AA55, so the head itself
     * is never escaped.
     */
    private static final String MSG_HEAD = "AA";

    /**
     * Payload for function 34, in this order: work type, boil mode and target temperature (one
     * byte each), boil time (three bytes), keep-warm temperature and time (1+3), brew temperature
     * and time (1+3), ingredient id (4), then the name's length and hex. It is sent without a
     * context, so there is no toast and the stored bean is not consulted when mDeviceItemBean is
     * null.
     */
    public void setStartBoil(int workType,
                             int boilMode,
                             int targTemp,
                             int boilTime,

                             int keepWarmTemp,
                             int keepWarmTime,
                             int brewTemp,
                             int brewTime,

                             int ingredientId,
                             String name, int msgEventBus) {
        Log.e(TAG, "setStartBoil: workType="+workType+",boilMode="+boilMode+",targTemp="+targTemp+",boilTime="+boilTime+",keepWarmTemp="+keepWarmTemp+",keepWarmTime="+keepWarmTime+",brewTemp="+brewTemp+",brewTime="+brewTime+",ingredientId="+ingredientId+",name="+name);
        String msg = AcrossUtils.convertInt2HexStr(workType) + AcrossUtils.convertInt2HexStr(boilMode) +
                AcrossUtils.convertInt2HexStr(targTemp) + AcrossUtils.convertIntVal2HexValue(boilTime, 3) +
                AcrossUtils.convertInt2HexStr(keepWarmTemp) + AcrossUtils.convertIntVal2HexValue(keepWarmTime, 3) +
                AcrossUtils.convertInt2HexStr(brewTemp) + AcrossUtils.convertIntVal2HexValue(brewTime, 3) +
                AcrossUtils.convertIntVal2HexValue(ingredientId, 4)
                + AcrossUtils.getStrLengthAndHexValue(name);
        sendCommand(getFunctionMessage("34", msg) ,msgEventBus);
    }

    /**
     * code holds space-separated hex tokens. At least nine are needed, and tokens beyond the ninth
     * are ignored. Empty or short input posts no event, so no result arrives under msgEventBus.
     */
    public void sendKettleCookBoil(Context context,String code, int msgEventBus ){
        if(!TextUtils.isEmpty(code)){
            String []nodes=code.split(" ");
            if(nodes.length>8){
                KettleHelper.getInstance().setStartCooKBoil(context,nodes[0],nodes[1],nodes[2],nodes[3],nodes[4],nodes[5],nodes[6],nodes[7],nodes[8],msgEventBus );
            }else {
                Log.e(TAG, "clickStart: length is false" );
            }
        }


    }
    /**
     * Unlike setStartBoil, the tokens are concatenated as given, so each must already be hex of
     * the right width. A record status of null counts as ready; only an explicit false stops with
     * a toast.
     */
    public void setStartCooKBoil(Context context,String workType, String boilMode, String targTemp, String boilTime,
                             String keepWarmTemp,
                             String keepWarmTime,
                             String brewTemp,
                             String brewTime,

                             String ingredientId,
                             int msgEventBus) {
        DeviceBean kettleDeviceInfo = DeviceDaoUtils.getKettleDeviceInfo(UserLoginConstant.getRealName());
        if(kettleDeviceInfo==null){
            Log.e(TAG, "setStartCooKBoil: is null");
            return;
        }else   if(kettleDeviceInfo.getStatus()!=null&&!kettleDeviceInfo.getStatus()) {//离线
            Log.e(TAG, "setStartCooKBoil: is status false");
            ToastUtils.show(context, "设备未就绪", Toast.LENGTH_SHORT);
            return;
        }
        // boilMode is parsed in base 10 to look up the mode name, so a non-decimal token throws
        // NumberFormatException out of this method. A mode with no name aborts without any event.
        String name=AppHelper.getKettleModesName(Integer.parseInt(boilMode));
        if (name==null){
            Log.e(TAG, "setStartCooKBoil:  name is null ");
            return;
        }else{
            AppHelper.saveMode(context,name);
        }
        Log.e(TAG, "setStartBoil: workType="+workType+",boilMode="+boilMode+",targTemp="+targTemp+",boilTime="+boilTime+",keepWarmTemp="+keepWarmTemp+",keepWarmTime="+keepWarmTime+",brewTemp="+brewTemp+",brewTime="+brewTime+",ingredientId="+ingredientId+",name="+name);
        String msg = workType  + boilMode  +
                targTemp + boilTime+
                keepWarmTemp + keepWarmTime +
                brewTemp + brewTime +
                ingredientId
                + AcrossUtils.getStrLengthAndHexValue(name);
        // The progress dialog opens before sending, and nothing in this method dismisses it.
        DialogHelper.showRoundProcessDialog(context, "处理中", false);
        // Passing the context lets sendCommand fall back to the stored bean and toast the outcome.
        sendCommand(context,getFunctionMessage("34", msg) ,msgEventBus);
    }
    private static final String MSG_ACROSS_WIFI = "01";
    private static final String MSG_RETAIN_FIELD = "0000";
    private static final String MSG_ACROSS_NOR = "00";
    /**
     * Six-byte field (twelve hex chars) placed after the retain field of every frame built here.
     * Because it is public and non-final, any change to it is carried by later frames.
     */
    public static String MSG_Unique = "000000000000";

    /*
   * CTRL_ENTRUST_PULL 主控拉取预约订单 “43”
   * CTRL_ENTRUST_REQUEST_REPORT 主控主动上报预约订单 “3F”
   * CTRL_ENTRUST_ACK 云端对预约上报的响应 “3F”
   **/
    //设置预约内容
    public void setOrderBoil(int orderTime,
                             int workType,
                             int boilMode,
                             int targTemp,

                             int keepWarmTemp,
                             int keepWarmTime,

                             int brewTemp,
                             int brewTime,

                             int ingredientId,
                             int boilTime,
                             String name, int msgEventBus) {
        // Builds the frame inline with function 3F and these widths: order time 4 bytes, work type
        // 3, boil mode 2, target and keep-warm temperatures 1 each, keep-warm time 3, brew
        // temperature 1, brew time 3, ingredient id 1, boil time 3, then name length and hex. The
        // length, escaping, checksum and head steps are the same as in getFunctionMessage.
        String msg = "0000" + MSG_Unique + AcrossUtils.convertInt2HexStr(Serial)
                +"3F0000"
                + AcrossUtils.convertIntVal2HexValue( orderTime, 4 )

                + AcrossUtils.convertIntVal2HexValue( workType, 3 )
                + AcrossUtils.convertIntVal2HexValue( boilMode, 2 )
                + AcrossUtils.convertInt2HexStr( targTemp)

                + AcrossUtils.convertInt2HexStr( keepWarmTemp)
                + AcrossUtils.convertIntVal2HexValue( keepWarmTime, 3 )

                + AcrossUtils.convertInt2HexStr( brewTemp)
                + AcrossUtils.convertIntVal2HexValue( brewTime, 3 )

                + AcrossUtils.convertInt2HexStr(ingredientId)
                + AcrossUtils.convertIntVal2HexValue(boilTime, 3 )

                + AcrossUtils.getStrLengthAndHexValue(name);
        msg = AcrossUtils
                .replaceAllAA2AA55(AcrossUtils.getHexLengthByStr(msg)+ msg);
        msg = KettleHelper.MSG_HEAD
                + msg + AcrossUtils.replaceAllAA2AA55(AcrossUtils.getSignHexString(msg));
        // No context is passed, so the only feedback is the event under msgEventBus.
        sendCommand(msg,msgEventBus);
    }

    /**
     * Each of these control methods sends an empty-payload frame with a fixed function code. The
     * send result is posted as event type -1, and the device's reply is handled by function code
     * in registerListener; a 36 query, for example, refreshes mStatus.
     */
    public void setStopBoil() {
        sendConstCommand("35");
    }
    public void setPauseBoil() {
        sendConstCommand("33");
    }
    public void setContinueBoil() {
        sendConstCommand("40");
    }
    public void setTurnOn() {
        sendConstCommand("3A");
    }
    public void setTurnOff() {
        sendConstCommand("3B");
    }
    public void setReset() {
        sendConstCommand("44");
    }
    public void getStatus() {
        sendConstCommand("36");
    }

    public void getOrder() {
        sendConstCommand("43");
    }
    //预约取消
    public void setOrderCancel(int orderId) {
        // The order id goes out as four bytes under function 41.
        String msg = AcrossUtils.convertIntVal2HexValue( orderId, 4 ) ;
        sendCommand(getFunctionMessage("41", msg));
    }
    public void sendConstCommand(String command) {
        sendCommand(getFunctionMessage(command, ""));
    }

    /**
     * Body: retain field 0000, MSG_Unique, the one-byte Serial, the function code, another 0000,
     * then the payload. A length prefix is added and the result is escaped; the checksum is
     * computed over that escaped string and escaped itself, and the head comes last. Serial is
     * read before sendCommand increments it, so a frame carries the value left by the previous
     * send.
     */
    @NonNull
    public String getFunctionMessage(String command, String msg) {
        msg = MSG_RETAIN_FIELD + MSG_Unique + AcrossUtils.convertInt2HexStr(Serial)
                + command+ MSG_RETAIN_FIELD + msg;
        msg = AcrossUtils.replaceAllAA2AA55(AcrossUtils.getHexLengthByStr(msg)+ msg);
        msg = KettleHelper.MSG_HEAD
                + msg + AcrossUtils.replaceAllAA2AA55(AcrossUtils.getSignHexString(msg));
        return msg;
    }
    /**
     * Frame counter, incremented once per sendCommand and wrapped to stay within one byte.
     * getFunctionMessage and setOrderBoil read it when they build a frame.
     */
    public static int Serial=0;
    /**
     * Without a context there is no toast, and the preferences copy is never consulted.
     */
    public synchronized void sendCommand(final String msg, final int msgEventBus) {
        sendCommand(null,msg,msgEventBus);
    }
    /**
     * The result is posted under event id -1.
     */
    public synchronized void sendCommand(final String msg) {
        sendCommand(null,msg,-1);
    }
    /**
     * The in-memory bean (with the probe's online state) is used; with a context and no such bean,
     * the one stored in preferences. The local path is tried before the remote one, and a
     * device that is neither local nor remote online gets a FAIL event without any request being
     * sent.
     */
    public synchronized void sendCommand(final Context context, final String msg, final int msgEventBus) {
         // The serial advances even when the send then fails for lack of a bean.
         changeSerial();
        Log.e(TAG, "sendCommand: msg="+msg );
       DeviceItemBean deviceItemBean=null;
        if(context!=null&&mDeviceItemBean==null)
          deviceItemBean= getDeviceItemBean(context);
        if (deviceItemBean==null) {
            if(mDeviceItemBean!=null){
                deviceItemBean=mDeviceItemBean;
            }else {
                doSendCommand(context,"no request data: ",FAIL,"发送失败",msgEventBus);
                return;
            }
        }
        Log.e(TAG, "sendCommand: isLocalOnline=" + deviceItemBean.isLocalOnline());
        if (deviceItemBean.isLocalOnline()) {
              //局域网通信
              requestData(context,msg, deviceItemBean,msgEventBus);
        } else if (deviceItemBean.isRemoteOnline()) {
             //服务器路由通信
            requestTcpData(context,msg, deviceItemBean,msgEventBus);
        } else {
            doSendCommand(context,"the request device is offline: ",FAIL,"发送失败",msgEventBus);
        }
    }
    /**
     * Serial 255 becomes 256 and is reset to 0, keeping the value within one byte.
     */
    void changeSerial(){
        Serial=Serial+1;
        if (Serial==256)
        Serial=0;
    }
    public void requestTcpData(final Context context, String msg, DeviceItemBean deviceItemBean, final int msgEventBus) {
        RequestHelper.getInstance().requestTcpData(deviceItemBean.getServerIp().replace("http://",""), deviceItemBean.getDeviceId(), msg, new ResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                doSendCommand(context,"requestTcpData onSuccess: " + response,SUCCESS,"发送成功",msgEventBus);
            }

            @Override
            public void onFailed(Exception e) {
                doSendCommand(context,"requestTcpData onFailed: " + e.toString(),FAIL,"发送失败",msgEventBus);
            }
        });
    }

    /**
     * LAN route: RequestHelper receives the whole bean, so the IP, key and encrypt flag come from
     * it.
     */
    public void requestData(final Context context, String msg , DeviceItemBean deviceItemBean, final int msgEventBus) {
        RequestHelper.getInstance().requestData(deviceItemBean, msg, new ResponseCallBack() {
            @Override
            public void onSuccess(String response) {
                doSendCommand(context,"requestData onSuccess: " + response,SUCCESS,"发送成功",msgEventBus);
            }

            @Override
            public void onFailed(Exception e) {
                doSendCommand(context,"requestData onFailed: " + e.toString(),FAIL,"发送失败",msgEventBus);
            }
        });
    }

     /**
      * Common exit for every send result. It always posts the given SUCCESS or FAIL string under
      * msgEventBus and shows the toast only when a context is given.
      */
     void doSendCommand(Context context,String content,String event,String toast,int msgEventBus) {
        Log.e(TAG, "doSendCommand=" + content);
        EventHelper.getInstance().sendEventSuccess(msgEventBus, event);
        if (context != null)
        ToastUtils.show(context, toast, Toast.LENGTH_SHORT);
    }
}
