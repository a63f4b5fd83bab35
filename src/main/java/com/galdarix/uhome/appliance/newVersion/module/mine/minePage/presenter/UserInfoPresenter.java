/*
 * Fetches the user's profile, updates it and replaces its head image, each as a separate request
 * through the data manager with an authorization string and a request body. All three
 * subscriptions are added to the inherited composite subscription and report to the view returned
 * by getBaseView(), so a view must be attached before any response arrives. Each success calls a
 * method specific to its request. Every failure goes through the single onFailure callback, so
 * that call alone does not tell the view which request failed.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.UpdateHeadBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body.UserInfoResultBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.constrant.UserInfoConstrant;
import com.galdarix.uhome.appliance.newVersion.result.LoginResult;
import com.galdarix.uhome.appliance.newVersion.result.RegistResult;
import com.galdarix.uhome.common.util.LogUtil;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class UserInfoPresenter extends BasePresenter<UserInfoConstrant.IUserInfoView>
        implements UserInfoConstrant.IUserInfoPresenter {
    String TAG = UserInfoPresenter.class.getSimpleName();

    @Override
    public void getNewUserInfo(String authorization, BjDataBody bjDataBody) {
        Gson gson = new Gson();
        String s = gson.toJson(bjDataBody);
        LogUtil.e("getNewUserInfo","是否执行了");
        // The view receives the whole LoginResult wrapper with its UserInfoResultBody payload, not
        // just the user data.
        mCompositeSubscription.add(mDataManager.getNewUserInfo(authorization,bjDataBody)
                .subscribe(new Subscriber<LoginResult<UserInfoResultBody>>() {
                    @Override
                    public void onCompleted() {

                        LogUtil.e("getNewUserInfo","onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("getNewUserInfo","onError"+e.getMessage());
                        getBaseView().onFailure(e);
                    }
                    @Override
                    public void onNext(LoginResult<UserInfoResultBody> registResultLoginResult) {
                        getBaseView().getNewUserInfoSuccess(registResultLoginResult);
                    }
                }));
    }

    @Override
    public void updateNewUserInfo(String authorization, BjDataBody bjDataBody) {
        Gson gson = new Gson();
        String s = gson.toJson(bjDataBody);
        // The update response is a RegistResult, forwarded unchanged to updateNewUserInfoSuccess.
        mCompositeSubscription.add(mDataManager.updateNewUserInfo(authorization,bjDataBody)
                .subscribe(new Subscriber<RegistResult>() {
                    @Override
                    public void onCompleted() {

                        // The update and head-image requests also log under the getNewUserInfo
                        // tag. All three requests therefore appear under one tag and can be told
                        // apart only by order or message.
                        Log.e("getNewUserInfo","onCompleted");

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("getNewUserInfo","onError"+e.getMessage());

                        getBaseView().onFailure(e);
                    }

                    @Override
                    public void onNext(RegistResult registResult) {

                        getBaseView().updateNewUserInfoSuccess(registResult);
                    }
                }));
    }

    @Override
    public void updateHead(String authorization, BjDataBody bjDataBody) {
        Gson gson = new Gson();
        String s = gson.toJson(bjDataBody);
        Logger.d("s", bjDataBody);
        mCompositeSubscription.add(mDataManager.updateHead(authorization,bjDataBody)
                .subscribe(new Subscriber<UpdateHeadBean>() {
                    @Override
                    public void onCompleted() {
                        Log.e("getNewUserInfo","onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Like the other two requests, a head-image failure is logged and
                        // reported to the view.
                        Log.e("getNewUserInfo","onError"+e.getMessage());
                        getBaseView().onFailure(e);
                    }

                    @Override
                    public void onNext(UpdateHeadBean updateHeadBean) {
                        // Only the user_face_image value of the response is passed to
                        // updateHeadSuccess. The rest of the UpdateHeadBean is used only for this
                        // log line.
                        LogUtil.e(updateHeadBean.toString());
                        String user_face_image = updateHeadBean.getUser_face_image();

                        getBaseView().updateHeadSuccess(user_face_image);
                    }
                }));
    }


    @Override
    public void loadData(boolean pullToRefresh) {

    }


}
