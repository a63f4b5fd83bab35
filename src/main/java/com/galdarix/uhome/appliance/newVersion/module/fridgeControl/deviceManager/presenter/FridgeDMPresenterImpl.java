/*
 * Drives the fridge device-manager screen. When a user is logged in and a device is stored,
 * showPageByBindingState loads that device's describing XML on a background thread, parses it and
 * posts the result to the caller's Handler; otherwise it shows the empty page. Unbinding and
 * renaming go through mDataManager from BasePresenter, keep their subscriptions in
 * mCompositeSubscription, and report results back through the view interface. Parsed results reach
 * the UI only through the Handler, never by a direct view call from the worker thread.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceControlUtils;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body.DeviceUnBindBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body.DeviceUpdateNicknameBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.model.FridgeDMModelImpl;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.model.IFridgeDeviceManangerModel;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.view.IFridgeDeviceManagerView;
import com.galdarix.uhome.comm.xml.PullFridgeDescribeParser;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;
import com.galdarix.uhome.domain.http.service.HttpGetXMLUrlDomain;
import com.galdarix.uhome.html.Http2Service;
import com.galdarix.uhome.html.HttpHelper;

import java.io.ByteArrayInputStream;
import java.util.Map;

import rx.Subscriber;

public class FridgeDMPresenterImpl extends BasePresenter<IFridgeDeviceManagerView> implements IFridgeDeviceManagerPresenter {
    private String TAG = FridgeDMPresenterImpl.class.getSimpleName();
    private IFridgeDeviceManagerView mFridgeDMView;
    private IFridgeDeviceManangerModel mFridgeDMModelImpl;
    private Context mContext;
    /**
     * Receives a what=1 message whose obj is a FridgeDescribeDomain, posted from the worker thread
     * in getDeviceXml.
     */
    private Handler handler;

    /**
     * The handler must be non-null before getDeviceXml runs, because parse results are sent only
     * through it.
     */
    public FridgeDMPresenterImpl(IFridgeDeviceManagerView mFridgeDMView, Context mContext, Handler handler) {
        this.mFridgeDMView = mFridgeDMView;
        mFridgeDMModelImpl = new FridgeDMModelImpl();
        this.mContext = mContext;
        this.handler = handler;
    }

    @Override
    public void showPageByBindingState() {
        // An empty access token means nobody is logged in, and the stored device is looked up only
        // when someone is.
        if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
            final DeviceBean deviceBean = mFridgeDMModelImpl.isBindingFridge(mContext);
            if (deviceBean != null) {
                LogUtil.d(TAG, "db有设备");
                getDeviceXml(deviceBean);
            } else {
                LogUtil.d(TAG, "db中没有设备");
                mFridgeDMView.initNoDevicesPage();
            }
        } else {
            LogUtil.d(TAG, "未登录，不显示设备");
            mFridgeDMView.initNoDevicesPage();
        }
    }

    @Override
    public void loadData(boolean isLoadMore) {

    }

    @Override
    public void getDevice() {

    }

    @Override
    public void getDeviceXml(final DeviceBean deviceBean) {
        // The work runs on a new thread because both the HTTP requests and the DAO update block.
        new Thread() {
            @Override
            public void run() {
                String xmlString = null;
                //如果数据库中保存着xml文件的值只需去读取xml文件接口中的xml
                if (!TextUtils.isEmpty(deviceBean.getXml())) {
                    LogUtil.d(TAG, "xml不为空，直接读取");
                    xmlString = deviceBean.getXml();
                } else {
                    LogUtil.d(TAG, "xml为空，调用接口获取xml");
                    // Asks the server where the XML for this device id and type id is, passing
                    // version "1.0"; a null reply or an empty url leaves xmlString null.
                    HttpGetXMLUrlDomain httpGetXMLUrlDomain = Http2Service.getDeviceXml(deviceBean.getDeviceId(), deviceBean.getTypeId(), "1.0");
                    if (httpGetXMLUrlDomain != null && !TextUtils.isEmpty(httpGetXMLUrlDomain.url)) {
                        LogUtil.d(TAG, "resp httpGetXMLUrlDomain.url" + httpGetXMLUrlDomain.url);
                        xmlString = HttpHelper.jsonDataHttpGet(httpGetXMLUrlDomain.url, null, null);
                        if (!TextUtils.isEmpty(xmlString)) {
                            // Storing the fetched XML on the bean and in the database sends the
                            // next call down the branch above, which skips both network requests.
                            deviceBean.setXml(xmlString);
                            DeviceDaoUtils.updateDeviceInfo(deviceBean);
                        }
                    }
                }
                // Parsing goes ahead when XML was obtained, and also without any XML when
                // PullFridgeDescribeParser.isTest is set, in which case the stream below can stay
                // null.
                if (!TextUtils.isEmpty(xmlString) || PullFridgeDescribeParser.isTest) {
                    try {
                        ByteArrayInputStream is = null;
                        // The stream is built from the bean rather than from xmlString; on the
                        // fetch path the bean receives the same text first, so both hold the same
                        // content.
                        if (null != deviceBean.getXml()) {
                            is = new ByteArrayInputStream(deviceBean.getXml().getBytes());
                        }
                        // If the parser throws, the exception is caught below and no message is
                        // sent, so the handler hears nothing when parsing fails.
                        FridgeDescribeDomain domain = new PullFridgeDescribeParser(mContext, deviceBean.getTypeId()).parse(is);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = domain;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        LogUtil.d(TAG, "xml解析失败");
                        e.printStackTrace();
                    }
                } else {
                    LogUtil.d(TAG, "xml获取异常");
                }
            }
        }.start();
    }

    @Override
    public void deviceUnBind(final String userId, final Map<String, String> head, DeviceUnBindBody deviceUnBindBody, final DeviceBean deviceBean) {
        LogUtil.d(TAG, "deviceUnBind()");
        mCompositeSubscription.add(mDataManager.deviceUnBind(mContext, userId, head, deviceUnBindBody).
                subscribe(new Subscriber<String>() {
                    // Local cleanup runs only on completion. If the device's brand is "0",
                    // DeviceControlUtils also removes the user-device record using the fridge id,
                    // the real name and the new user id. All local device rows are then deleted,
                    // not just this device's row, before the view is told the unbind succeeded.
                    @Override
                    public void onCompleted() {
                        LogUtil.d(TAG, "onCompleted():");
                        //倍健删除用户设备信息
                        if (deviceBean != null && "0".equals(deviceBean.getBrand())) {
                            DeviceControlUtils.unBindDeviceBJ(mContext, deviceBean.getFridge_id(), UserLoginConstant.getRealName(),
                                    UserLoginConstant.getNew_userid());

                        }
                        //清空本地数据库
                        DeviceDaoUtils.deleteAllDevice();
                        mFridgeDMView.unBindSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In rx, onCompleted never follows onError, so on failure the local
                        // database stays intact and the view only gets the failure callback.
                        mFridgeDMView.unBindFaile();
                        LogUtil.d(TAG, "onError:" + e);

                    }

                    @Override
                    public void onNext(String o) {
                        // The emitted value is only logged; success is decided by completion
                        // alone, not by what the response contains.
                        LogUtil.d(TAG, "onNext:" + o);

                    }
                })
        );
    }

    @Override
    public void deiceUpdateNickName(final String userId, final Map<String, String> head, final DeviceUpdateNicknameBody bodyUtil) {
        LogUtil.d(TAG, "deviceUnBind()");
        // The non-cancelable progress dialog shown here is dismissed in each of the three
        // callbacks below, so a completed call may dismiss it twice.
        DialogHelper.showRoundProcessDialog(mContext, "", false);
        mCompositeSubscription.add(mDataManager.deviceUpdateNickName(mContext, userId, head, bodyUtil).
                subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        LogUtil.d(TAG, "onCompleted():");
                        ShowToast.showToast("修改成功", mContext);
                        // The view receives the name from the request body, not from the response.
                        mFridgeDMView.updateDeviceName(bodyUtil.getName());
                        DialogHelper.cancelRoundDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view keeps its old name, and only a toast tells the user.
                        ShowToast.showToast("修改失败", mContext);
                        LogUtil.d(TAG, "onError:" + e);
                        DialogHelper.cancelRoundDialog();
                    }

                    @Override
                    public void onNext(String o) {
                        LogUtil.d(TAG, "onNext:" + o);
                        DialogHelper.cancelRoundDialog();
                    }
                })
        );
    }
}
