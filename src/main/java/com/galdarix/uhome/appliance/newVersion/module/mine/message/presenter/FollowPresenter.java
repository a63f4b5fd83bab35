/*
 * Drives follow and unfollow actions for an IFollowView. Each call builds an AddFollowBody from
 * the logged-in user's id and the two publisher ids, sends it through the inherited mDataManager
 * to HttpConstant.PERSON_BASE, and passes the server's CommunityResult to the view's success
 * callback. Subscriptions go into the inherited mCompositeSubscription so they can be unsubscribed
 * together. Failures are only logged and reach the view through no callback.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.message.presenter;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.contract.NewFollowContract;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.body.AddFollowBody;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class FollowPresenter extends BasePresenter<NewFollowContract.IFollowView> implements NewFollowContract.IFollowPresenter{
    @Override
    public void loadData(boolean isShowLoading) {

    }

    @Override
    public void addFollow(String publisherId, String followPublisherId) {
        // The user id is read at call time, so it reflects whoever is logged in when addFollow
        // runs; the endpoint base is fixed here rather than passed in.
        AddFollowBody body = new AddFollowBody(UserLoginConstant.getNew_userid(),publisherId,followPublisherId);
        mCompositeSubscription.add(mDataManager.addFollow(HttpConstant.PERSON_BASE,body).subscribe(new Subscriber<CommunityResult>() {
            @Override
            public void onCompleted() {
                Logger.d("addFollow=======onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                // e.getMessage() may be null, in which case the log ends in null; onFollowSuccess
                // is not called.
                Logger.d("addFollow=======onError==" + e.getMessage());

            }

            @Override
            public void onNext(CommunityResult dynamicResponse) {
                getBaseView().onFollowSuccess(dynamicResponse);
            }
        }));
    }

    @Override
    public void delFollow(String publisherId, String followPublisherId) {
        AddFollowBody body = new AddFollowBody(UserLoginConstant.getNew_userid(),publisherId,followPublisherId);
        mCompositeSubscription.add(mDataManager.delFollow(HttpConstant.PERSON_BASE,body).subscribe(new Subscriber<CommunityResult>() {
            @Override
            public void onCompleted() {
                Logger.d("delFollow=======onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("delFollow=======onError==" + e.getMessage());

            }

            @Override
            public void onNext(CommunityResult dynamicResponse) {
                getBaseView().onDelFollowSuccess(dynamicResponse);
            }
        }));
    }
}
