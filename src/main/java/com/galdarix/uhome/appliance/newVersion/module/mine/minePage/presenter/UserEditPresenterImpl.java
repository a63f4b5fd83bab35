/*
 * Loads and edits user info through the data manager and reports to a user-info view held in a
 * field, which only the two-argument constructor sets. Each request builds its own subscriber,
 * adds it to the inherited composite subscription before subscribing, and removes it again on
 * completion or error. As a result the composite holds only requests still in flight. Only the
 * edit path replaces a missing or unsubscribed composite and refetches the DataManager singleton
 * before it starts.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.presenter;

import android.content.Context;
import android.util.Log;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.data.DataManager;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.UserInfo;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.view.UserInfoView;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class UserEditPresenterImpl extends BasePresenter<UserInfoView> implements UserEditPresenter {

    UserInfoView userInfoView;
    Context context;

    public UserEditPresenterImpl(){

    }
    public UserEditPresenterImpl(Context context, UserInfoView userInfoView) {
        this.context = context;
        this.userInfoView = userInfoView;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }


    @Override
    public void getUserInfo(String token, String userId, String data, int index) {
        // Errors on this path are not forwarded to the view. The subscriber only takes itself out
        // of the composite.
        Subscriber<UserInfo> subscriber = new Subscriber<UserInfo>() {
            @Override
            public void onCompleted() {
                if (mCompositeSubscription != null) {
                    // In RxJava 1, removing a subscription from a CompositeSubscription also
                    // unsubscribes it.
                    mCompositeSubscription.remove(this);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (mCompositeSubscription != null) {
                    mCompositeSubscription.remove(this);
                }

            }

            @Override
            public void onNext(UserInfo result) {
                userInfoView.showResult(result);
            }
        };
        // Adding a subscriber to a composite that is already unsubscribed unsubscribes it at once,
        // so the request below would then deliver nothing. This path does not recreate the
        // composite the way getEditUserInfo does.
        mCompositeSubscription.add(subscriber);
        mDataManager.getUserInfo(token,userId,data,index).subscribe(subscriber);
    }

    @Override
    public void getEditUserInfo(String token, String userId, String key, String info) {
        Log.e("Tag","跑没跑这个================================");
        Log.e("dm","getEditUserInfo  dm========================="+mDataManager);

        // A new composite is created before subscribing only when there is none or it has been
        // unsubscribed, so subscriptions added earlier stay reachable through mCompositeSubscription.
        if (mCompositeSubscription == null || mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }
        // The data manager is taken from the singleton on every edit, replacing whatever instance
        // the base presenter held.
        mDataManager = DataManager.getInstance();
        Subscriber<String> subscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if (mCompositeSubscription != null) {
                    mCompositeSubscription.remove(this);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mCompositeSubscription != null) {
                    mCompositeSubscription.remove(this);
                }
                Log.e("Tag","onError--》"+e);
            }

            @Override
            public void onNext(String s) {
                Log.e("Tag","修改：view--》"+s);
                userInfoView.editUserInfo();
            }
        };
        mCompositeSubscription.add(subscriber);
        mDataManager.editUserInfo(token,userId,key,info).subscribe(subscriber);
    }
}
