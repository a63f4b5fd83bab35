/*
 * Presenter for the password-reset screen. Each action asks the inherited mDataManager for the
 * matching call, subscribes to it and routes the outcome to the attached view: the result string
 * goes to the matching success callback, and any error goes to onFailure. Both actions add their
 * subscription to the shared mCompositeSubscription.
 */
package com.galdarix.uhome.appliance.newVersion.module.reset.presenter;

import android.util.Log;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.reset.constrant.ResetConstrant;

import rx.Subscriber;

public class ResetPwdPresenter extends BasePresenter<ResetConstrant.IResetPwdView> implements ResetConstrant.IResetPwdPresenter {

    @Override
    public void resetCode(String url, BjDataBody body) {
        // getBaseView() is looked up only when a result or error arrives, so the callback goes to
        // whichever view is attached at that moment.
        mCompositeSubscription.add(mDataManager.resetCode(url, body).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getBaseView().onFailure(e);
            }

            @Override
            public void onNext(String result) {
                Log.e("resetCode onNext",result);
                getBaseView().resetCodeSuccess(result);
            }

        }));
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void resetPwd(String url, BjDataBody body) {
        // Follows the same flow as resetCode and differs only in the model call and the view
        // callback it reaches.
        mCompositeSubscription.add(mDataManager.resetPwd(url,body).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getBaseView().onFailure(e);
            }

            @Override
            public void onNext(String result) {
                Log.e("resetPwd onNext",result);
                getBaseView().resetPwdSuccess(result);
            }
        }));
    }



}
