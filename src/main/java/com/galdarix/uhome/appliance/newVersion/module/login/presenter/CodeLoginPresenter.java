/*
 * Drives the code-based login screen by subscribing to the data manager's codemessage and
 * codelogin streams and routing their results to the attached view. Each subscription is added to
 * the base presenter's composite subscription. Emitted items go to the view's success callbacks,
 * errors go to the view's onFailure, and completion is only logged.
 */
package com.galdarix.uhome.appliance.newVersion.module.login.presenter;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.LoginDataResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.constract.CodeConstract;
import com.galdarix.uhome.appliance.newVersion.result.LoginResult;
import com.galdarix.uhome.common.util.LogUtil;

import rx.Subscriber;

public class CodeLoginPresenter extends BasePresenter<CodeConstract.CodeView> implements CodeConstract.CodePresenter {
    @Override
    public void getcodemessage(String path, BjDataBody bjData) {
        // Each emitted LoginResult is logged with toString and then handed to codeSuccess; a null
        // item would throw at the log call before the view sees it.
        mCompositeSubscription.add(mDataManager.codemessage(path, bjData).subscribe(new Subscriber<LoginResult>() {

            @Override
            public void onCompleted() {
                LogUtil.d("USDK", "====login===========onCompleted===");

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d("USDK", "====login===========onError===" + e.getMessage());
                getBaseView().onFailure(e);
            }

            @Override
            public void onNext(LoginResult loginResult) {
                LogUtil.d("USDK", "onNext:" + loginResult.toString());
                getBaseView().codeSuccess(loginResult);

            }
        }));
    }

    @Override
    public void codelogin(String path, BjDataBody bjData) {
        // Same flow as getcodemessage, but the item is a LoginDataResultBody passed to the view's
        // codelogin callback.
        mCompositeSubscription.add(mDataManager.codelogin(path, bjData).subscribe(new Subscriber<LoginDataResultBody>() {

            @Override
            public void onCompleted() {
                LogUtil.d("USDK", "====login===========onCompleted===");

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d("USDK", "====login===========onError===" + e.getMessage());
                getBaseView().onFailure(e);
            }

            @Override
            public void onNext(LoginDataResultBody loginResult) {
                LogUtil.d("USDK", "onNext:" + loginResult.toString());
                getBaseView().codelogin(loginResult);

            }
        }));
    }


    /**
     * Has no body, so a refresh request starts no call from this presenter.
     */
    @Override
    public void loadData(boolean isPullToRefresh) {

    }
}
