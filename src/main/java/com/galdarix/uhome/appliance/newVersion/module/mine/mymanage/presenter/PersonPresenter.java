/*
 * Presenter for the personal profile screen that relays each tag, follow and user-info request to
 * mDataManager and subscribes to the result. The one value the request emits goes to the matching
 * callback on the view from getBaseView(). Errors and completion are only logged, so the view is
 * told only about success. Each subscription is added to mCompositeSubscription, inherited from
 * BasePresenter, so all of this presenter's pending requests are held together.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.presenter;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.bean.BigTag;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.bean.UserFollow;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.body.AddFollowBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.body.AddTagBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.contract.PersonContract;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.orhanobut.logger.Logger;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * The request methods are independent of each other. None stores results here, so calling one
 * never changes what another returns.
 */
public class PersonPresenter extends BasePresenter<PersonContract.PersonView>
        implements PersonContract.IPersonPresenter {
    /**
     * Does nothing. Data reaches the view only through the explicit request methods below.
     */
    @Override
    public void loadData(boolean isLoadMore) {
    }

    /**
     * Fetches the complete tag catalogue for the token and hands the emitted list to showAllTags
     * unchanged.
     */
    @Override
    public void getAllTags(String token) {
        Subscription subscription = mDataManager.getAllTags(token).subscribe(new Subscriber<List<BigTag>>() {
            @Override
            public void onCompleted() {
                Logger.d("getAllTags=======onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                // The failure is only logged. The view gets no callback, so a screen waiting for
                // showAllTags is not told that the request failed.
                Logger.d("getAllTags=======onError==" + e.getMessage());
            }

            @Override
            public void onNext(List<BigTag> bigTagList) {
                getBaseView().showAllTags(bigTagList);
            }
        });
        // Registered in the shared composite so this request is held with the presenter's other
        // pending requests.
        mCompositeSubscription.add(subscription);
    }

    /**
     * Same flow as getAllTags, but scoped to the user given by userDynamicId. The list goes to
     * showUserTags instead.
     */
    @Override
    public void getUserTags(String token, String userDynamicId) {
        Subscription subscription = mDataManager.getUserTags(token, userDynamicId).subscribe(new Subscriber<List<BigTag>>() {
            @Override
            public void onCompleted() {
                Logger.d("getUserTags=======onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("getUserTags=======onError==" + e.getMessage());
            }

            @Override
            public void onNext(List<BigTag> bigTagList) {
                getBaseView().showUserTags(bigTagList);
            }
        });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Fetches a single UserFollow record for userDynamicId and passes it to showUserFollow.
     */
    @Override
    public void getUserFollow(String token, String userDynamicId) {
        Subscription subscription = mDataManager.getUserFollow(token, userDynamicId).subscribe(new Subscriber<UserFollow>() {
            @Override
            public void onCompleted() {
                Logger.d("getUserFollow=======onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("getUserFollow=======onError==" + e.getMessage());
            }

            @Override
            public void onNext(UserFollow userFollow) {
                getBaseView().showUserFollow(userFollow);
            }
        });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Sends a tag change. onNext forwards whatever CommunityResult the server returns, so the view
     * must check its contents to tell real success from a rejected request.
     */
    @Override
    public void addTag(String token, AddTagBody body) {
        Subscription subscription = mDataManager.addTag(token, body).subscribe(new Subscriber<CommunityResult>() {
            @Override
            public void onCompleted() {
                Logger.d("addTag=======onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("addTag=======onError==" + e.getMessage());
            }

            @Override
            public void onNext(CommunityResult communityResult) {
                getBaseView().addTagSuccess(communityResult);
            }
        });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Add and delete both take an AddFollowBody. They differ only in the data-manager call and the
     * view callback that receives the CommunityResult.
     */
    @Override
    public void addFollow(String token, AddFollowBody body) {
        Subscription subscription = mDataManager.addFollow(token, body).subscribe(new Subscriber<CommunityResult>() {
            @Override
            public void onCompleted() {
                Logger.d("addFollow=======onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("addFollow=======onError==" + e.getMessage());
            }

            @Override
            public void onNext(CommunityResult communityResult) {
                getBaseView().addFollowSuccess(communityResult);
            }
        });
        mCompositeSubscription.add(subscription);

    }

    @Override
    public void delFollow(String token, AddFollowBody body) {
        Subscription subscription = mDataManager.delFollow(token, body).subscribe(new Subscriber<CommunityResult>() {
            @Override
            public void onCompleted() {
                Logger.d("delFollow=======onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("delFollow=======onError==" + e.getMessage());
            }

            @Override
            public void onNext(CommunityResult communityResult) {
                getBaseView().delFollowSuccess(communityResult);
            }
        });
        mCompositeSubscription.add(subscription);

    }

    /**
     * Reuses AddFollowBody as the request and UserFollow as the reply type. The result goes to the
     * view's getUserInfo callback.
     */
    @Override
    public void getUserInfo(String token, AddFollowBody body) {
        Subscription subscription = mDataManager.getUserInfo(token, body).subscribe(new Subscriber<UserFollow>() {
            @Override
            public void onCompleted() {
                Logger.d("getUserInfo=======onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("getUserInfo=======onError==" + e.getMessage());
            }

            @Override
            public void onNext(UserFollow userFollow) {
                getBaseView().getUserInfo(userFollow);
            }
        });
        mCompositeSubscription.add(subscription);

    }
}
