/*
 * Sends a logout request through the data manager with a token and request body, then reports the
 * result to the attached view. The subscription is added to the inherited composite subscription,
 * so it shares that container with any other request from this presenter. On success the view gets
 * the Integer the request emits. On error the failure goes to the view's onFailure and is also
 * logged.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.constrant.LogoutConstrant;
import com.galdarix.uhome.common.util.LogUtil;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class LogoutPresenter extends BasePresenter<LogoutConstrant.ILogoutView> implements LogoutConstrant.ILogoutPresenter {
    /**
     * Log tag for the error path. It is the canonical (fully qualified) class name, not the simple
     * name the sibling presenters use.
     */
    String Tag = LogoutPresenter.class.getCanonicalName();

    @Override
    public void logout(String token,BjDataBody bjDataBody) {
        Gson gson = new Gson();
        String s = gson.toJson(bjDataBody);
        Logger.d("body",bjDataBody);
        mCompositeSubscription.add(mDataManager.logout(token,bjDataBody)
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                        Log.e("logout","onCompleted");

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("logout",String.valueOf(e.getMessage()));
                        getBaseView().onFailure(e);
                        LogUtil.e(Tag,"错误提示=========================》"+e);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        Log.e("logout","onNext");
                        getBaseView().logoutSuccess(integer);
                    }
                }));
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

}
