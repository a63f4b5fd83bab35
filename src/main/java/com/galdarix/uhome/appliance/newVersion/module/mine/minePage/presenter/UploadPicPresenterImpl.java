/*
 * Uploads a picture through the data manager and reports the returned string to a user-info view.
 * Its callbacks go to the userInfoView field, not to getBaseView(), and only the two-argument
 * constructor sets that field. The request's subscription still goes into the inherited composite
 * subscription.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.presenter;

import android.content.Context;
import android.util.Log;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.UploadPic;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.view.UserInfoView;

import rx.Subscriber;

public class UploadPicPresenterImpl extends BasePresenter<UserInfoView> implements UploadPicPresenter  {

    /**
     * Target of both callbacks. getBaseView() is not used anywhere in this class.
     */
    UserInfoView userInfoView;
    Context context;
    UploadPic uploadPic;

    public UploadPicPresenterImpl(UserInfoView userInfoView, Context context) {
        this.userInfoView = userInfoView;
        this.context = context;
    }
    public UploadPicPresenterImpl(){

    }

    @Override
    public void uploadPic(String token, String type, String userId, String imgRank, String imgContent) {
        mCompositeSubscription.add(mDataManager.uploadPic(token,type,userId,imgRank,imgContent).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "uploadPic", e);
                        userInfoView.onFailure(e);
                    }

                    @Override
                    public void onNext(String result) {
                    // Each emitted string is logged and passed as-is to getUploadPicUrl. This
                    // presenter does no parsing of it.
                    Log.e("onNext","call"+result);
                        userInfoView.getUploadPicUrl(result);
                }
                }));

    }
    @Override
    public void loadData(boolean pullToRefresh) {

    }
}
