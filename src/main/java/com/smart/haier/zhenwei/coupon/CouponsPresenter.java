/*
 * Loads a coupon list from the mall server, turns it into a Tangram JSON layout for the view, and
 * redeems coupon keys. The constructor registers itself with the view through setPresenter, so the
 * view must exist first. start() chooses the request from mToid, and both requests feed
 * processData or processData1. On success these build a single card with one item per coupon on a
 * computation thread, then hand the JSON string to showView on the main thread. Failures and
 * non-200 replies call showView(""), which the view shows as its empty state.
 */
package com.smart.haier.zhenwei.coupon;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.constant.MethodId;
import com.smart.haier.zhenwei.model.AvailableCouponsModel;
import com.smart.haier.zhenwei.model.BaseResultModel;
import com.smart.haier.zhenwei.model.Coupon;
import com.smart.haier.zhenwei.model.CouponsListModel;
import com.smart.haier.zhenwei.model.RequestAvailableCouponsBody;
import com.smart.haier.zhenwei.model.RequestCouponsbody;
import com.smart.haier.zhenwei.model.RequestExchangeCouponsBody;
import com.smart.haier.zhenwei.model.TangramData;
import com.smart.haier.zhenwei.model.TangramItem;
import com.smart.haier.zhenwei.ui.body.BJServerBodyUtils;
import com.smart.haier.zhenwei.ui.body.BjDataBody;
import com.smart.haier.zhenwei.ui.cell.Style;
import com.smart.haier.zhenwei.utils.DensityUtil;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.ListUtil;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;
import com.smart.haier.zhenwei.utils.OkHttpResultCallbackDialog;
import com.smart.haier.zhenwei.utils.RequestParamsBuilder;
import com.smart.haier.zhenwei.utils.T;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponsPresenter implements CouponsContract.Presenter {
    private CouponsContract.View mView;
    /**
     * Selects the request in start() and is sent as the target id of the available-coupons
     * request.
     */
    private String mToid;
    private int mType;
    private String coupon_id;
    /**
     * Sent as the platform field in every request body built here.
     */
    private String platform="Xincook";

    public CouponsPresenter(CouponsContract.View loadView, String toid, int type,String coupon_id) {
        mView = loadView;
        mToid = toid;
        mType = type;
        this.coupon_id = coupon_id;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // A null or "" toid loads the user's own coupons filtered by mType. A toid such as "123"
        // loads the coupons usable for that target instead.
        if (TextUtils.isEmpty(mToid)) {
            requestCouponsByToidAndFlag();
        }else{
            requestAvailableCoupons();
        }
    }

    private void requestCouponsByToidAndFlag() {
        // The body carries the current user id, the type filter and the platform, and
        // BJServerBodyUtils wraps it into the envelope the server expects.
        RequestCouponsbody requestCouponsbody=new RequestCouponsbody(AppZhenWei.getNewUserId(),mType,platform);
        BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(requestCouponsbody,true);
        Log.d("para", new Gson().toJson(bjDataBody));
        HttpUtils.uploadJson1("https://mall-api.example/v1/"+ MethodId.NEW_MALL_MY_COUPONs, bjDataBody, new OkHttpResultCallback<CouponsListModel>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
                // isActive is the fragment's isAdded(), so a detached fragment is never touched
                // from the network callback.
                if (mView.isActive()) {
                    // "" is not a JSON array, so the view falls into its empty-state branch.
                    mView.showView("");
                }
            }

            @Override
            public void onResponse(CouponsListModel couponsListModel, int i) {
                if (mView.isActive()) {
                    // A null model is dropped without any call on the view.
                    if (couponsListModel == null) {
                        return;
                    }
                    processData(couponsListModel);
                }
            }
        }, "");


    }

    private void requestAvailableCoupons() {
        RequestAvailableCouponsBody requestAvailableCouponsBody = new RequestAvailableCouponsBody();
        requestAvailableCouponsBody.setUser_id(AppZhenWei.getNewUserId());
        requestAvailableCouponsBody.setPlatform(platform);
        requestAvailableCouponsBody.setCoupon_id(coupon_id);
        requestAvailableCouponsBody.setToid(mToid);
        // Location is read from the shared AppZhenWei.locationInfo at request time, so it reflects
        // the latest stored fix.
        requestAvailableCouponsBody.setLongitude(AppZhenWei.locationInfo.getLon());
        requestAvailableCouponsBody.setLatitude(AppZhenWei.locationInfo.getLat());
        requestAvailableCouponsBody.setMid("7");
        requestAvailableCouponsBody.setAid("");
        requestAvailableCouponsBody.setType(mType);
        BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(requestAvailableCouponsBody, true);
        Log.d("para", new Gson().toJson(bjDataBody));
        HttpUtils.uploadJson1("https://mall-api.example/v1/"+ MethodId.NEW_MALL_AVAILABLECOUPONS, bjDataBody, new OkHttpResultCallback<AvailableCouponsModel>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
                if (mView.isActive()) {
                    mView.showView("");
                }
            }

            @Override
            public void onResponse(AvailableCouponsModel homeModel, int i) {
                if (mView.isActive()) {
                    if (homeModel == null) {
                        return;
                    }
                    processData1(homeModel);
                }
            }
        }, "");
    }

    private void processData(CouponsListModel couponsListModel) {
        // Both the numeric code 200 and isOk() must hold; anything else shows the empty state.
        if (couponsListModel.getCode()==200&&couponsListModel.isOk()) {
            if (couponsListModel.getData() == null ){
                mView.showView("");
                return;
            }
            // Observable.just emits the coupon list once. The map runs on a computation thread,
            // and its string result is observed on the main thread for showView.
            Observable.just(couponsListModel.getData().getCoupons())
                    .subscribeOn(Schedulers.computation())
                    .map(dataBeans -> {
                        // An empty or null list yields "", which the view turns into the empty
                        // state.
                        if (ListUtil.isEmpty(dataBeans)) {
                            return "";
                        }
                        TangramData itemsBean = new TangramData();
                        itemsBean.setId("coupons");
                        itemsBean.setType(1);
                        Style style = new Style();
                        String vGap = "";
                        // vGap is the pixel value of 5dp appended to "" so it is stored as text.
                        vGap += DensityUtil.dp2px(AppZhenWei.getContext(), 5);
                        style.vGap = vGap;
                        // The same gap is used for all four padding sides.
                        style.padding = Arrays.asList(vGap, vGap, vGap, vGap);
                        itemsBean.setStyle(style);
                        List<TangramItem> tangramItemList = new ArrayList<TangramItem>(dataBeans.size());
                        TangramItem tangramItem;
                        for (CouponsListModel.DataBean.CouponsBean couponsBean : dataBeans) {
                            tangramItem = new TangramItem();
                            // CELL_TYPE_COUPON is the type the fragment registers to
                            // CouponsViewHolderCell. The coupon bean stored as msg is what the
                            // click handler later reads back.
                            tangramItem.setType(CouponsSubFragment.CELL_TYPE_COUPON);
                            tangramItem.setMsg(couponsBean);
                            tangramItemList.add(tangramItem);
                        }
                        itemsBean.setItems(tangramItemList);
                        String jsonData = "";
                        try {
                            // If serialization throws, jsonData stays "" and the view shows its
                            // empty state.
                            jsonData = new Gson().toJson(Arrays.asList(new TangramData[]{itemsBean}));
                        } catch (Exception e) {
                        }
                        return jsonData;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        // The fragment can detach while the map runs, so activity is checked again
                        // on the main thread.
                        if (mView.isActive()) {
                            mView.showView(s);
                        }
                    });
        }else {
            mView.showView("");
        }
        
    }

    /**
     * Same pipeline as processData, but for the available-coupons reply and its own bean type.
     */
    private void processData1(AvailableCouponsModel availableCouponsModele) {
        if (availableCouponsModele.getCode() == 200 && availableCouponsModele.isOk()) {
            if (availableCouponsModele.getData() == null) {
                mView.showView("");
                return;
            }
            Observable.just(availableCouponsModele.getData().getCoupons())
                    .subscribeOn(Schedulers.computation())
                    .map(dataBeans -> {
                        if (ListUtil.isEmpty(dataBeans)) {
                            return "";
                        }
                        TangramData itemsBean = new TangramData();
                        itemsBean.setId("coupons");
                        itemsBean.setType(1);
                        Style style = new Style();
                        String vGap = "";
                        vGap += DensityUtil.dp2px(AppZhenWei.getContext(), 5);
                        style.vGap = vGap;
                        style.padding = Arrays.asList(vGap, vGap, vGap, vGap);
                        itemsBean.setStyle(style);
                        List<TangramItem> tangramItemList = new ArrayList<TangramItem>(dataBeans.size());
                        TangramItem tangramItem;
                        for (AvailableCouponsModel.DataBean.CouponsBean couponsBean : dataBeans) {
                            tangramItem = new TangramItem();
                            tangramItem.setType(CouponsSubFragment.CELL_TYPE_COUPON);
                            tangramItem.setMsg(couponsBean);
                            tangramItemList.add(tangramItem);
                        }
                        itemsBean.setItems(tangramItemList);
                        String jsonData = "";
                        try {
                            jsonData = new Gson().toJson(Arrays.asList(new TangramData[]{itemsBean}));
                        } catch (Exception e) {
                        }
                        return jsonData;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        if (mView.isActive()) {
                            mView.showView(s);
                        }
                    });
        } else {
            mView.showView("");
        }

    }
    private void requestCoupons() {
        HttpUtils.uploadJson("http://192.168.97.12:8080/appApi/v1/json", RequestParamsBuilder.getBuilder()
                .setHeaderMethodId(MethodId.COUPONS_LIST)
                .setBodyUid(AppZhenWei.getUid())
                .build(), new OkHttpResultCallback<Coupon>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
                if (mView.isActive()) {
                    mView.showView("");
                }
            }

            @Override
            public void onResponse(Coupon couponListBeanResponse, int i) {
                if (!mView.isActive()) {
                    return;
                }
            }
        }, "");

    }

    @Override
    public void exchangeCouponKey(Activity context,String key) {
        // The exchange body holds the user id, two fixed ids, the entered key and the platform.
        RequestExchangeCouponsBody requestExchangeCouponsBody=new RequestExchangeCouponsBody(AppZhenWei.getNewUserId(),"7","58",key,platform);
        BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(requestExchangeCouponsBody,true);
        Log.e("para", new Gson().toJson(bjDataBody).toString());
        // The dialog callback is given the Activity and reports outcomes through its cancelDialog,
        // error and response hooks rather than onError and onResponse.
        HttpUtils.uploadJson1("https://mall-api.example/v1/"+ MethodId.NEW_MALL_EXCHANGECOUPON, bjDataBody, new OkHttpResultCallbackDialog<BaseResultModel>(context){

            @Override
            public void cancelDialog() {
                T.showShort(AppZhenWei.getContext(),"兑换取消");
                
            }

            @Override
            public void error(Call call, Exception e, int i) {
                T.showShort(AppZhenWei.getContext(),"兑换失败");
                
            }

            @Override
            public void response(BaseResultModel response, int id) {
                if (mView.isActive()) {
                    // On success the server message is shown and the view reloads its list. On
                    // failure only the message is shown.
                    if (response.getCode() == 200 && response.isOk()) {
                        T.showShort(AppZhenWei.getContext(), response.getMessage());
                        mView.exchangeCouponKeyResult();
                    } else {
                        T.showShort(AppZhenWei.getContext(), response.getMessage());
                    }
                }
            }
        }, "");
    }
}
