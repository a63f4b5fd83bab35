/*
 * Loads and clears new-follow notices for an INewFollowView. Both methods subscribe to an
 * mDataManager request for the caller's url and body, add the subscription to
 * mCompositeSubscription, and pass each emitted CommunityResult to the view unchanged. Failures
 * are only logged, so the view receives neither callback when a request fails.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.message.presenter;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.NewFollowBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.ClearOfficialBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.NewFollowBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.contract.NewFollowContract;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.orhanobut.logger.Logger;

import java.util.List;

import rx.Subscriber;

public class NewFollowPresenter extends BasePresenter<NewFollowContract.INewFollowView> implements NewFollowContract.INewFollowPresenter{
    @Override
    public void loadData(boolean isShowLoading) {

    }

    @Override
    public void getNewFollow(String url, NewFollowBody body) {
        mCompositeSubscription.add(mDataManager.getNewFollow(url,body).subscribe(new Subscriber<CommunityResult<List<NewFollowBean>>>() {
            @Override
            public void onCompleted() {
                // Both methods here log under the getOfficials tag, so their entries appear
                // alongside OfficialPresenter's in the log.
                Logger.d("===getOfficials======onCompleted" );
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("===getOfficials======onError==" + e.getMessage());
            }

            @Override
            public void onNext(CommunityResult<List<NewFollowBean>> officials) {
                // The whole result, status included, goes to the view; checking whether the list
                // is present or empty is left to showNewFollow.
                getBaseView().showNewFollow(officials);
            }
        }));
    }

    @Override
    public void clearNewFollow(String url, ClearOfficialBody body) {
        mCompositeSubscription.add(mDataManager.clearNewFollows(url,body).subscribe(new Subscriber<CommunityResult>() {
            @Override
            public void onCompleted() {
                Logger.d("===getOfficials======onCompleted" );
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("===getOfficials======onError==" + e.getMessage());
            }

            @Override
            public void onNext(CommunityResult result) {
                getBaseView().clearNewFollowSuccess(result);
            }
        }));
    }
}
