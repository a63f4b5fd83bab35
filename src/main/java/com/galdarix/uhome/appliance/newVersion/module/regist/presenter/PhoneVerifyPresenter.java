/*
 * Presenter for the phone check. registPhoneVerify subscribes to mDataManager.verifyPhone and
 * stores the subscription in mCompositeSubscription. It hands the decoded PhoneVerifyResult to
 * phoneVerifySuccess, or the error to onFailure. Unlike NewRegistPresenter, its view receives a
 * typed result rather than a string.
 */
package com.galdarix.uhome.appliance.newVersion.module.regist.presenter;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.constract.NewRegistConstract;
import com.galdarix.uhome.appliance.newVersion.result.PhoneVerifyResult;

import rx.Subscriber;

public class PhoneVerifyPresenter extends BasePresenter<NewRegistConstract.IPhoneVerifyView> implements NewRegistConstract.IPhoneVerifyPresenter {

    /**
     * Left empty; the only request starts from registPhoneVerify.
     */
    @Override
    public void loadData(boolean isPullRefresh) {

    }

    @Override
    public void registPhoneVerify(String url, BjDataBody data) {
        mCompositeSubscription.add(mDataManager.verifyPhone(url, data)
                .subscribe(new Subscriber<PhoneVerifyResult>() {
                    // Completion is not handled; success is signalled only by onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getBaseView().onFailure(e);
                    }

                    @Override
                    public void onNext(PhoneVerifyResult s) {
                        getBaseView().phoneVerifySuccess(s);
                    }
                }));
    }

}
