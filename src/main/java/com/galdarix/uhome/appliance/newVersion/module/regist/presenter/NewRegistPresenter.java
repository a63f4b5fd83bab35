/*
 * Presenter for the code-then-register flow. Each call subscribes to the matching mDataManager
 * request and keeps the subscription in the base presenter's mCompositeSubscription. It then
 * passes the reply text to the attached view, or the error to onFailure. A view must be attached
 * through attachView before either call, because every callback goes through getBaseView().
 */
package com.galdarix.uhome.appliance.newVersion.module.regist.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.RegistBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.RegistCodeBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.constract.NewRegistConstract;

import rx.Subscriber;

public class NewRegistPresenter extends BasePresenter<NewRegistConstract.INewRegistView> implements NewRegistConstract.INewRegistPresenter {
    /**
     * Nothing loads on refresh; requests start only from regist and getRegistCode.
     */
    @Override
    public void loadData(boolean isPullRefresh) {

    }

    @Override
    public void regist(String url, RegistBody registBody) {
        // Holding the subscription in the CompositeSubscription lets it be unsubscribed together
        // with the presenter's other requests.
        mCompositeSubscription.add(mDataManager.regist(url,registBody)
                .subscribe(new Subscriber<String>() {
                    // Completion is ignored; the view hears only through onNext with the reply or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        getBaseView().onFailure(e);
                    }

                    @Override
                    public void onNext(String s) {
                        // The reply is logged at error level even though this is the success path.
                        Log.e("regist onNext", s);

                        getBaseView().registSuccess(s);
                    }
                }));
    }

    @Override
    public void getRegistCode(String url, RegistCodeBody registCodeBody) {
        // Writes the whole request body as JSON to the debug log before the request is made.
        Log.d("body", new Gson().toJson(registCodeBody));
        mCompositeSubscription.add(mDataManager.getRegistCode(url,registCodeBody)
                .subscribe(new Subscriber<String>() {
                    // As in regist, only onNext and onError reach the view.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        getBaseView().onFailure(e);
                    }

                    @Override
                    public void onNext(String s) {
                        Log.e("getRegistCode onNext", s);

                        getBaseView().getRegistCodeSuccess(s);
                    }
                }));
    }
}
