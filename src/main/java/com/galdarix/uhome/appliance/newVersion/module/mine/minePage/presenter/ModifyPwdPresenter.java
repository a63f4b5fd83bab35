/*
 * Submits a password change for a token and request body and forwards the result to the
 * modify-password view. The request's subscription joins the inherited composite subscription.
 * Each emitted ModifyPwdBean is logged and handed to onModifySuccess, and an error is passed to
 * onFailure.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.presenter;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.ModifyPwdBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.constrant.ModifyPwdConstrant;
import com.galdarix.uhome.common.util.LogUtil;

import rx.Subscriber;

public class ModifyPwdPresenter extends BasePresenter<ModifyPwdConstrant.IModifyPwdView>
        implements ModifyPwdConstrant.IModifyPwdPresenter {
    private String TAG = ModifyPwdPresenter.class.getSimpleName();

    /**
     * 修改密码接口
     * @param token
     * @param bjDataBody
     */
    @Override
    public void modifyPwd(String token,BjDataBody bjDataBody) {
        mCompositeSubscription.add(mDataManager.modifyPwd(token,bjDataBody).subscribe(new Subscriber<ModifyPwdBean>() {
            @Override
            public void onCompleted() {
                LogUtil.d(TAG,"====modifyPwd===========onCompleted===");
            }

            @Override
            public void onError(Throwable e) {
                // The tag text says login, so a log search for this request's failures must match
                // that word, not modifyPwd.
                LogUtil.d(TAG,"====login===========onError==="+e.getMessage());
                getBaseView().onFailure(e);
            }

            @Override
            public void onNext(ModifyPwdBean modifyPwdBean) {
                // toString is called on the emitted bean before the view is told, so a null
                // emission would throw here instead of reaching onModifySuccess.
                LogUtil.d(TAG, "onNext:"+modifyPwdBean.toString());
                getBaseView().onModifySuccess(modifyPwdBean);
            }
        }));
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }


}
