/*
 * Turns each contract request into a subscription on the Observable from mDataManager and adds
 * that subscription to mCompositeSubscription. Each result is routed back to the view: onNext goes
 * to the matching success callback and onError to a failure callback. Every callback calls
 * getBaseView() with no null check. onCompleted only logs. The request body is logged as JSON
 * before login, phone binding and update, but not before the code request.
 */
package com.galdarix.uhome.appliance.newVersion.module.weixin.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.LoginDataResultBody;
import com.galdarix.uhome.appliance.newVersion.module.weixin.bean.VerCodeBean;
import com.galdarix.uhome.appliance.newVersion.module.weixin.contract.WXInfoContract;
import com.galdarix.uhome.appliance.newVersion.result.HomeResult;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class WXInfoPresenter extends BasePresenter<WXInfoContract.IWXInfoView> implements WXInfoContract.IWXInfoPresenter {
    private static final String TAG = "WXInfoPresenter";

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void wxLogin(String productId, BjDataBody body) {
        Logger.d("body",new Gson().toJson(body));
        // Keeping the subscription in mCompositeSubscription lets it be unsubscribed together with
        // the others. No scheduler is applied here, so callbacks run on whatever thread the
        // Observable from mDataManager delivers on.
        mCompositeSubscription.add(mDataManager.wxLogin(productId, body)
                .subscribe(new Subscriber<HomeResult<LoginDataResultBody>>() {
                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "===wxLogin======onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "===wxLogin======onError=" + e.getMessage());
                        // Login has its own failure callback; the other calls use onFailure.
                        getBaseView().wxLoginFail(e);
                    }

                    @Override
                    public void onNext(HomeResult<LoginDataResultBody> result) {
                        // The HomeResult is forwarded unexamined; this presenter draws no success
                        // or failure conclusion from its contents.
                        getBaseView().wxLoginSuccess(result);
                    }
                }));
    }

    @Override
    public void wxBindPhone(String productId, BjDataBody body) {
        // Logs the body with Log.e under TAG, whereas login and update log theirs with Logger.d.
        Log.e(TAG, ""+new Gson().toJson(body));
        mCompositeSubscription.add(mDataManager.wxBindPhone(productId, body)
                .subscribe(new Subscriber<HomeResult<LoginDataResultBody>>() {
                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "===wxBindPhone======onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "===wxBindPhone======onError=" + e.getMessage());
                        // Bind, code and update errors all go to the view's shared onFailure, so
                        // that callback alone does not say which request failed.
                        getBaseView().onFailure(e);
                    }

                    @Override
                    public void onNext(HomeResult<LoginDataResultBody> result) {
                        getBaseView().wxBindPhoneSuccess(result);
                    }
                }));
    }

    @Override
    public void wxGetCode(String productId, BjDataBody body) {
        mCompositeSubscription.add(mDataManager.wxGetCode(productId, body)
                .subscribe(new Subscriber<HomeResult<VerCodeBean>>() {
                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "===wxGetCode======onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "===wxGetCode======onError==" + e.getMessage());
                        getBaseView().onFailure(e);
                    }

                    @Override
                    public void onNext(HomeResult<VerCodeBean> result) {
                        getBaseView().wxGetCodeSuccess(result);
                    }
                }));
    }

    @Override
    public void wxUpInfo(String productId, BjDataBody body) {
        Logger.d("para",new Gson().toJson(body));
        mCompositeSubscription.add(mDataManager.wxUpdateInfo(productId, body)
                .subscribe(new Subscriber<HomeResult>() {
                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "===wxUpInfo======onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "===wxUpInfo======onError=" + e.getMessage());
                        getBaseView().onFailure(e);
                    }

                    @Override
                    public void onNext(HomeResult result) {
                        getBaseView().wxUpInfoSuccess( result);
                    }
                }));
    }

}
