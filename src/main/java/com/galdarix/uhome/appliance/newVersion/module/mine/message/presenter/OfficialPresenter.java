/*
 * Fetches and clears official messages for an IOfficialView through the inherited mDataManager,
 * keeping each subscription in mCompositeSubscription. getOfficials first logs the request body as
 * JSON, then forwards every emitted OfficialBean to showOffical. clearOfficials forwards the
 * server's CommunityResult to clearOfficalSuccess. Only the fetch path reports errors to the view;
 * a failed clear is just logged.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.message.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.OfficialBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.OfficialItem;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.ClearOfficialBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.OfficialBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.contract.OfficialContract;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.orhanobut.logger.Logger;

import java.util.List;

import rx.Subscriber;

public class OfficialPresenter extends BasePresenter<OfficialContract.IOfficialView> implements OfficialContract.IOfficialPresenter{
    @Override
    public void loadData(boolean isShowLoading) {
    }

    @Override
    public void getOfficials(String url, OfficialBody body) {
        // A new Gson instance serialises the body on each call only for this debug log; the
        // request is sent with the body object itself.
        Log.d("OfficialBody", new Gson().toJson(body));
        // The subscriber receives OfficialBean values directly, not a CommunityResult wrapped
        // around them.
        mCompositeSubscription.add(mDataManager.getOfficials(url,body).subscribe(new Subscriber<OfficialBean<List<OfficialItem>>>() {
            @Override
            public void onCompleted() {
                Logger.d("===getOfficials======onCompleted" );
            }

            // A failure is logged and handed to the view's onFailure.
            @Override
            public void onError(Throwable e) {
                Logger.d("===getOfficials======onError==" + e.getMessage());
                getBaseView().onFailure(e);
            }

            @Override
            public void onNext(OfficialBean<List<OfficialItem>> officials) {
                getBaseView().showOffical(officials);
            }
        }));
    }

    @Override
    public void clearOfficials(String url, ClearOfficialBody body) {
        mCompositeSubscription.add(mDataManager.clearOfficials(url,body).subscribe(new Subscriber<CommunityResult>() {
            @Override
            public void onCompleted() {
                Logger.d("===clearOfficials======onCompleted" );
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("===clearOfficials======onError=" + e.getMessage());
            }

            @Override
            public void onNext(CommunityResult result) {
                // Forwards the result without checking its status; the view decides from it
                // whether clearing succeeded.
                getBaseView().clearOfficalSuccess(result);
            }
        }));
    }
}
