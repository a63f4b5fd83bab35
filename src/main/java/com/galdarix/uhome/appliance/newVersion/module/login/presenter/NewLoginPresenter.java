/*
 * Runs the main login screen's network actions. For each request it subscribes to a data manager
 * stream with the given path and body, keeps the subscription in the base presenter's composite
 * subscription, and forwards results to the attached view. Both login and loginWithCode end in
 * loginSuccess, token checks end in checkTokenSuccess, and image code fetches end in
 * getImgCodeSuccess or getImgCodeFail. Errors reach the view's onFailure for every action except
 * registration, whose outcomes are only logged.
 */
package com.galdarix.uhome.appliance.newVersion.module.login.presenter;

import android.util.Log;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.login.bean.RegisterBean;
import com.galdarix.uhome.appliance.newVersion.module.login.body.CheckTokenResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.GetImgCodeResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.LoginDataResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.RegisterBody;
import com.galdarix.uhome.appliance.newVersion.module.login.constract.NewLoginConstract;
import com.galdarix.uhome.common.util.LogUtil;

import rx.Subscriber;

public class NewLoginPresenter extends BasePresenter<NewLoginConstract.ILoginView> implements NewLoginConstract.ILoginPresenter {
    /**
     * Log tag taken from the class's simple name.
     */
    private String TAG = NewLoginPresenter.class.getSimpleName();
    @Override
    public void login(String path, BjDataBody bjData) {
        mCompositeSubscription.add(mDataManager.login(path, bjData).subscribe(new Subscriber<LoginDataResultBody>() {
            @Override
            public void onCompleted() {
                LogUtil.d(TAG, "====login===========onCompleted===");
                // Logs the request path at error level once the stream completes, which happens
                // after any onNext.
                Log.e(TAG, "AYDurl" + path);
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d(TAG, "====login===========onError===" + e.getMessage());
                getBaseView().onFailure(e);
            }

            @Override
            public void onNext(LoginDataResultBody loginResult) {
                LogUtil.e(TAG, "onNext:" + loginResult.toString());
                // Success is reported for each emitted item, so onCompleted adds nothing for the
                // view.
                getBaseView().loginSuccess(loginResult);

            }

        }));
    }

    /**
     * Has no body, so a pull-to-refresh request starts no call here.
     */
    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void checkToken(String path, BjDataBody bjData) {
        mCompositeSubscription.add(mDataManager.checkToken(path, bjData).subscribe(new Subscriber<CheckTokenResultBody>() {
            @Override
            public void onCompleted() {
                LogUtil.d(TAG, "====login===========onCompleted===");
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d(TAG, "====login===========onError===" + e.getMessage());
                getBaseView().onFailure(e);
            }

            // A failed check shows up only as an error routed to onFailure; checkTokenFail from
            // the view contract is not called in this presenter.
            @Override
            public void onNext(CheckTokenResultBody checkTokenBody) {
                getBaseView().checkTokenSuccess(checkTokenBody);
            }

        }));
    }

    @Override
    public void getVerificationCode(String path, BjDataBody bjData) {
        mCompositeSubscription.add(mDataManager.getImgCode(path, bjData).subscribe(new Subscriber<GetImgCodeResultBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors here are not logged and go straight to onFailure.
                getBaseView().onFailure(e);
            }

            @Override
            public void onNext(GetImgCodeResultBody getImgCodeResultBody) {
                // Treats a null body or an empty captcha_image string as a failed fetch. For
                // example, a body whose image is "" goes to getImgCodeFail, while any non-empty
                // image goes to getImgCodeSuccess.
                if(getImgCodeResultBody==null||getImgCodeResultBody.getCaptcha_image().isEmpty()||getImgCodeResultBody.getCaptcha_image().length()<=0){
                    getBaseView().getImgCodeFail();
                }else {
                    getBaseView().getImgCodeSuccess(getImgCodeResultBody);
                }
            }
        }));
    }

    @Override
    public void loginWithCode(String path, BjDataBody bjDataBody) {
        // Calls loginWithCode on the data manager and reports success through the same
        // loginSuccess callback that login uses.
        mCompositeSubscription.add(mDataManager.loginWithCode(path, bjDataBody).subscribe(new Subscriber<LoginDataResultBody>() {
            @Override
            public void onCompleted() {
                LogUtil.d(TAG, "quick login onCompleted===");
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d(TAG, "quick login onError:" + e.getMessage());
                getBaseView().onFailure(e);
            }

            @Override
            public void onNext(LoginDataResultBody loginDataResultBody) {
                LogUtil.d(TAG, "onNext:" + loginDataResultBody.toString());
                getBaseView().loginSuccess(loginDataResultBody);
            }
        }));
    }

    @Override
    public void registerTXF(String path, RegisterBody body) {
        mCompositeSubscription.add(mDataManager.registerTXF(path, body).subscribe(new Subscriber<RegisterBean>() {
            @Override
            public void onCompleted() {
                LogUtil.d(TAG, "registerTXF onCompleted!");
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged; the view receives no onFailure call for registration.
                LogUtil.d(TAG, "registerTXF onError:" + e.getMessage());
            }

            @Override
            public void onNext(RegisterBean registerBean) {
                // The RegisterBean is only logged, so no view callback reports a successful
                // registration.
                LogUtil.d(TAG, "registerTXF onNext" + registerBean.toString());
            }
        }));
    }
}
