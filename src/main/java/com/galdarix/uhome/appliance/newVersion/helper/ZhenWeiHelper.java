/*
 * Singleton helper that connects the app to mall and device-binding HTTP services. It loads a
 * "guess you like" product model, taking a cached copy when there is one and otherwise requesting
 * it, and posts it to a UI Handler with what = 109; handleDeviceLikeList then binds that model
 * into a list whose rows open product details. The device methods read the current user's stored
 * device record through DeviceDaoUtils and build a BJBindDeviceBody with getBindDeviceBody. They
 * then post JSON requests to create, list, rename or unbind the device. A list response rewrites
 * the local record and signals the handler with 102, while rename and unbind report through
 * EventHelper.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.XBaseAdapter;
import com.galdarix.uhome.appliance.newVersion.base.XViewHolder;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.bean.ZhenWeiBindModel;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.bean.ZhenWeiLikeModel;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FunctionClickUtil;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body.BJBindDeviceBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body.DeviceInfoBody;
import com.galdarix.uhome.common.util.ListViewTool;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.MobEventStringUtils;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.tx.layout.ListViewForScrollView;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.constant.MethodId;
import com.smart.haier.zhenwei.model.NewMallRequestLikeModel;
import com.smart.haier.zhenwei.model.RequestParamsMode;
import com.smart.haier.zhenwei.ui.activity.ShopDetailsActivity;
import com.smart.haier.zhenwei.ui.body.BJServerBodyUtils;
import com.smart.haier.zhenwei.ui.body.BjDataBody;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;
import com.smart.haier.zhenwei.utils.RequestParamsBuilder;

import okhttp3.Call;

public class ZhenWeiHelper {
    /**
     * Created eagerly when the class loads; with the private constructor this is the single
     * instance getInstance returns.
     */
    private static final ZhenWeiHelper ourInstance = new ZhenWeiHelper();
    private static final String TAG = ZhenWeiHelper.class.getSimpleName();



    public static ZhenWeiHelper getInstance() {
        return ourInstance;
    }

    private ZhenWeiHelper() {
    }

    /**
     * Sent as text in every like request, so each page asks for ten items.
     */
    private static final int PAGE_SIZE = 10;


    /**
     * Returns without sending any message when the stored wid is 0, so the caller's handler stays
     * silent. A cached model from AppHelper.getLikeModel is sent at once and the page argument is
     * then ignored. Otherwise the request is built from the stored wid, location and uid, and the
     * reply arrives on the callback thread chosen by OkHttpResultCallback.
     */
    public void requestLoadLikeData(Context context, int page, final Handler uiHandler) {
        if (AppZhenWei.storageMode.getWid() == 0)
        {
            Log.e(TAG, "requestLoadLikeData: AppZhenWei.storageMode.getWid() == 0");
            return;
        }
        ZhenWeiLikeModel model = AppHelper.getLikeModel(context);
        if (model != null) {
            sendLikeMessage(model, uiHandler);
            return;
        }

        // Numbers become text through string concatenation; for example page 2 becomes page_no
        // "2", and PAGE_SIZE becomes "10".
        NewMallRequestLikeModel params = new NewMallRequestLikeModel();
        params.setIcon_types("RECOMMEND");
        params.setOperation("AND");
        params.setWids(AppZhenWei.storageMode.getWid() + "");
        params.setOnline("1");
        params.setPage_size(PAGE_SIZE + "");
        params.setPage_no("" + page);
        params.setLongitude(AppZhenWei.locationInfo.getLon() + "");
        params.setLatitude(AppZhenWei.locationInfo.getLat() + "");
        params.setPlatform("Xincook");
        params.setUid(AppZhenWei.getUid() + "");
        BjDataBody body = BJServerBodyUtils.getBjDataBody(params, true);
        String url = "http://mall.example/v1/" + MethodId.NEW_MALL_ADDRESS_LIKE;
        // Only a successful response reaches the handler; errors are logged and nothing is posted.
        HttpUtils.uploadJson1(url, body, new OkHttpResultCallback<ZhenWeiLikeModel>() {
            @Override
            public void onResponse(ZhenWeiLikeModel response, int id) {
                Log.e(TAG, "onResponse: " + response.toString());
                sendLikeMessage(response, uiHandler);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e(TAG, "onError: " + e.getMessage());
            }
        }, "");

    }

    /**
     * A null model sends nothing. For a non-null model the handler must be non-null, and it
     * receives what = 109 with the model as obj.
     */
    void sendLikeMessage(ZhenWeiLikeModel mode, Handler handler) {
        if (mode != null) {
            Message message = new Message();
            message.what = 109;
            message.obj = mode;
            handler.sendMessage(message);
        }
    }

    /**
     * Requires model.getData() to be non-null. A null sku list leaves the list view and its
     * adapter unchanged.
     */
    public static void handleDeviceLikeList(final Context context, ListViewForScrollView mListView, ZhenWeiLikeModel model) {
        ZhenWeiLikeModel.DataBean data = model.getData();
        if (data.getSku_list() != null) {
            Log.e(TAG, "handleDeviceLikeList: " + data.getSku_list().size());
            XBaseAdapter<ZhenWeiLikeModel.DataBean.SkuListBean> adapter = new XBaseAdapter<ZhenWeiLikeModel.DataBean.SkuListBean>(context, data.getSku_list(), R.layout.item_gues_you_like) {
                @Override
                public void convert(final XViewHolder holder, final ZhenWeiLikeModel.DataBean.SkuListBean listBean) {
                    String strs = listBean.getT_pic();
                    // Only the first image of a comma-separated list is shown
                    String strs1 = TextUtils.isEmpty(strs) ? strs : (strs.contains(",") ? strs.split(",")[0] : strs);
                    // For a t_pic of "a.jpg,b.jpg" the image loads "a.jpg"; a null or empty t_pic
                    // is passed on unchanged.
                    holder.setImageUrl(R.id.food_image, strs1, "")
                            .setText(R.id.food_price_text, "¥ " + listBean.getDiscount())
                            .setText(R.id.food_title_text, listBean.getTitle());

                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The event values are the label, sku id, title, price, the discount
                            // twice, an empty field, and the row position as text.
                            MobEventHelper.onEvent(mContext, MobEventStringUtils.FRIDGEYOULIKE, new String[]{"猜你喜欢", listBean.getSku_id(), listBean.getTitle(), listBean.getPrice(), listBean.getDiscount(), listBean.getDiscount(), "", "" + holder.getPosition()});
                            FunctionClickUtil.umengGuesGoodAgent(mContext, holder.getPosition());
                            // Unlike the row image, the details screen gets the full t_pic.
                            // cart_num, product_num, sku_id and wid must hold integer text, and
                            // discount and price decimal text, because they are parsed when the
                            // row is clicked.
                            ShopDetailsActivity.startActivity(mContext, listBean.getT_pic(), listBean.getContent(), Integer.parseInt(listBean.getCart_num()), Integer.parseInt(listBean.getProduct_num()), Integer.parseInt(listBean.getSku_id()), Double.parseDouble(listBean.getDiscount()), Double.parseDouble(listBean.getPrice()), listBean.getTitle(), Integer.parseInt(listBean.getWid()));

                        }
                    });
                }
            };
            mListView.setAdapter(adapter);
            // Called after setAdapter so that the height is computed from the rows just bound.
            ListViewTool.setListViewHeight(mListView);
        }
    }


    /**
     * Uses the body built from the stored device record; see getBindDeviceBody for what it holds
     * when no record exists.
     */
    public void createUserDeviceInfo(Context context) {
        BJBindDeviceBody body = getBindDeviceBody();
        createUserDeviceInfo(context, body);
    }

    /**
     * The response is only logged, and no local record or event changes on success or failure.
     */
    public void createUserDeviceInfo(Context context, BJBindDeviceBody body) {
        RequestParamsMode mode = RequestParamsBuilder.getBuilder()
                .setHeaderMethodId(MethodId.DEVICE_AND_USER_RELATION)
                .build();
        mode.setBody(body);
        Log.e(TAG, "createUserDeviceInfo: " + mode.toString());
        String url = "http://192.168.97.12:8080/appApi/v1/json";
        HttpUtils.uploadJson(url, mode, new OkHttpResultCallback<Object>() {
            @Override
            public void onResponse(Object response, int id) {
                Log.e(TAG, "createUserDeviceInfo  onResponse: " + response.toString());

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e(TAG, "createUserDeviceInfo onError: " + e.toString());
            }
        }, MethodId.DEVICE_AND_USER_RELATION);
    }


    /**
     * 优先从本地数据库里面取数据，
     * 如果本地没有，或者本地的是错的数据，就从网络上获得
     */
    synchronized public void getUserDeviceInfo(Context context, Handler uiHandler) {
        // Without an access token the method returns without a request or a handler message.
        String token = UserLoginConstant.getAccessToken();
        if (TextUtils.isEmpty(token)) {
            Log.e(TAG, "getUserDeviceInfo: getAccessToken is null");
            return;
        }
        DeviceBean bean = DeviceDaoUtils.getKettleDeviceInfo(UserLoginConstant.getRealName());
        // The network path runs when there is no stored record, its fridge id or type id is empty,
        // or no handler is given. With a null handler the request still refreshes the database,
        // but no message is sent.
        if (bean == null ||
                TextUtils.isEmpty(bean.getFridge_id()) || TextUtils.isEmpty(bean.getTypeId()) ||
                uiHandler == null) {
            // Device type 100 is the same value getBindDeviceBody sends and the one stored as
            // mainType for a new record.
            DeviceInfoBody body = new DeviceInfoBody(Integer.parseInt("100"), UserLoginConstant.getNew_userid());
            getUserDeviceInfo(context, uiHandler, body);
        } else {
            // The stored record is complete, so 102 is sent at once and no request is made.
            uiHandler.sendEmptyMessage(102);
        }

    }

    public void getUserDeviceInfo(Context context, final Handler uiHandler, DeviceInfoBody body) {

        RequestParamsMode mode = RequestParamsBuilder.getBuilder()
                .setHeaderMethodId(MethodId.DEVICE_AND_USER_LIST)
                .build();
        mode.setBody(body);

        String url = "http://192.168.97.12:8080/appApi/v1/json";
        Log.e(TAG, "getUserDeviceInfo:mode= " + mode.toString());
        HttpUtils.uploadJson(url, mode, new OkHttpResultCallback<ZhenWeiBindModel>() {
            @Override
            public void onResponse(ZhenWeiBindModel response, int id) {
                Log.e(TAG, "getUserDeviceInfo onResponse: " + response.toString());
                // The record is read again here because the database may have changed while the
                // request was in flight.
                DeviceBean kettleBean = DeviceDaoUtils.getKettleDeviceInfo(UserLoginConstant.getRealName());
                if (kettleBean != null && response != null && response.getBody() != null
                        && response.getBody().size() > 0) {
                    // Only the first body entry is used, and only fridge_id is replaced from its
                    // dev_id. The stored device is deleted and the updated bean re-inserted so
                    // that a single record remains.
                    kettleBean.setFridge_id(response.getBody().get(0).getDev_id() + "");
                    DeviceDaoUtils.deleteDeviceKettle();
                    DeviceDaoUtils.insertDevice(kettleBean);
                } else if (response.getBody() != null &&
                        response.getBody().size() > 0) {

                    // With no stored record, a new one is built from the first entry; typeId is
                    // "TPO-" plus the model, so model "X1" gives "TPO-X1".
                    ZhenWeiBindModel.BodyBean bodyBean = response.getBody().get(0);
                    kettleBean = new DeviceBean();
                    kettleBean.setDeviceId(bodyBean.getUdid());
                    kettleBean.setMainType("100");
                    kettleBean.setModel(bodyBean.getDev_model());
                    kettleBean.setName(bodyBean.getDev_name());
                    kettleBean.setUserName(UserLoginConstant.getRealName());
                    kettleBean.setFridge_id(bodyBean.getDev_id() + "");
                    kettleBean.setTypeId("TPO-" + bodyBean.getDev_model());
                    DeviceDaoUtils.insertDevice(kettleBean);

                } else {
                    Log.e(TAG, "onResponse: response.getBody().size() is 0");
                }
                // 102 is sent after every successful response, whether or not a record was
                // written, but never from onError.
                if (uiHandler != null)
                    uiHandler.sendEmptyMessage(102);

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e(TAG, "onError: " + e.toString());
            }
        }, MethodId.DEVICE_AND_USER_LIST);


    }

    /**
     * Starts from the stored device's body and replaces only dev_name before sending.
     */
    public void deviceUpdateNickName(Context context, String nickName) {
        BJBindDeviceBody body = getBindDeviceBody();
        body.setDev_name(nickName);
        deviceUpdateNickName(context, body);


    }

    public void deviceUpdateNickName(final Context mContext, final BJBindDeviceBody body) {
        RequestParamsMode mode = RequestParamsBuilder.getBuilder()
                .setHeaderMethodId(MethodId.DEVICE_AND_USER_NAME)
                .build();
        mode.setBody(body);
        String url = "http://192.168.97.12:8080/appApi/v1/json";
        HttpUtils.uploadJson(url, mode, new OkHttpResultCallback<ZhenWeiBindModel>() {
            @Override
            public void onResponse(ZhenWeiBindModel response, int id) {
                ShowToast.showToast("修改成功", mContext);
                Log.e(TAG, " deviceUpdateNickName onResponse: " + response.toString());
                // Broadcasts the name taken from the request body; the local database record is
                // not renamed here.
                EventHelper.getInstance().sendUpdateKettleNickName(body.getDev_name());

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                ShowToast.showToast("修改失败", mContext);
                Log.e(TAG, "onError: " + e.toString());
            }
        }, MethodId.DEVICE_AND_USER_NAME);
    }

    public void unBindDevice(final Context mContext, final DeviceBean currentDevice) {
        String devId = currentDevice.getFridge_id();
        // Without a fridge id nothing is sent and no toast is shown. A non-null id must be integer
        // text for the parse below.
        if (devId == null) {
            Log.e(TAG, "unBindDevice: dev_id is null");
            return;
        }
        final BJBindDeviceBody body = getBindDeviceBody();
        body.setDev_id(Integer.parseInt(devId));
        RequestParamsMode mode = RequestParamsBuilder.getBuilder()
                .setHeaderMethodId(MethodId.DEVICE_AND_USER_UNBIND)
                .build();
        mode.setBody(body);
        String url = "http://192.168.97.12:8080/appApi/v1/json";
        HttpUtils.uploadJson(url, mode, new OkHttpResultCallback<ZhenWeiBindModel>() {
            @Override
            public void onResponse(ZhenWeiBindModel response, int id) {
                ShowToast.showToast("解绑成功", mContext);
                Log.e(TAG, "unBindDevice onResponse: "+response.toString() );
                // The local record is removed only after the server replies successfully; on error
                // it is kept and a failure toast is shown.
                DeviceDaoUtils.deleteDevice(currentDevice);
                EventHelper.getInstance().sendUpdateKettleUnBind();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                ShowToast.showToast("解绑失败", mContext);
                Log.e(TAG, "onError: " + e.toString());
            }
        }, MethodId.DEVICE_AND_USER_UNBIND);

    }


    /**
     * The body is always returned. Without a stored record it carries only the device type 100 and
     * the user id, and model, name, udid and ip keep their defaults.
     */
    public BJBindDeviceBody getBindDeviceBody() {
        DeviceBean deviceKettle = DeviceDaoUtils.getKettleDeviceInfo(UserLoginConstant.getRealName());
        if (deviceKettle == null) {
            Log.e(TAG, "getBindDeviceBody: deviceKettle is null");
        }
        BJBindDeviceBody body = new BJBindDeviceBody();
        body.setDev_type(Integer.parseInt("100"));
        body.setXxcuid(UserLoginConstant.getNew_userid());
        if (deviceKettle != null) {
            body.setDev_model(deviceKettle.getModel());
            body.setDev_name(deviceKettle.getName());
            body.setUdid(deviceKettle.getDeviceId());
            body.setIp("");
        }

        Log.e(TAG, "getBindDeviceBody: " + body.toString());
        return body;
    }

}
