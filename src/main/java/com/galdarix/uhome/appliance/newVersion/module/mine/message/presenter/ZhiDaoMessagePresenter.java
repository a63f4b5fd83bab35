/*
 * Fetches ZhiDao messages for an IZhiDaoMessageView. getZhiDaoMessage logs the BjDataBody as JSON,
 * subscribes to mDataManager.getZhiDaoMessage with the caller's url, keeps the subscription in
 * mCompositeSubscription, and passes each HomeResult to showZhiDaoMessage. Errors reach the view
 * through onFailure, which it has by way of IBaseView.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.message.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.ZhiDaoMessageBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.contract.ZhiDaoContract;
import com.galdarix.uhome.appliance.newVersion.result.HomeResult;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class ZhiDaoMessagePresenter extends BasePresenter<ZhiDaoContract.IZhiDaoMessageView>
        implements ZhiDaoContract.IZhiDaoMessagePresenter{
    @Override
    public void loadData(boolean isShowLoading) {

    }

    @Override
    public void getZhiDaoMessage(String url, BjDataBody body) {
        // The Gson serialisation exists only for this debug log and is redone on every call.
        Log.d("getZhiDaoMessage", new Gson().toJson(body));
        mCompositeSubscription.add(mDataManager.getZhiDaoMessage(url,body).subscribe(new Subscriber<HomeResult<ZhiDaoMessageBean>>() {
            @Override
            public void onCompleted() {
                Logger.d("===getOfficials======onCompleted" );
            }

            @Override
            public void onError(Throwable e) {
                // A failure is logged under the getOfficials tag and handed to the view's onFailure.
                Logger.d("===getOfficials======onError==" + e.getMessage());
                getBaseView().onFailure(e);
            }

            @Override
            public void onNext(HomeResult<ZhiDaoMessageBean> result) {
                // The HomeResult is passed whole, so the view must unwrap ZhiDaoMessageBean and
                // check the status itself.
                getBaseView().showZhiDaoMessage(result);
            }
        }));
    }

    @Override
    public void clearZhiDaoMessage(String url) {

    }
}
