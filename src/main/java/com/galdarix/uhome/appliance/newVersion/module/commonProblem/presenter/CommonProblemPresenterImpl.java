/*
 * Loads common problems and forwards the outcome to a view. getCommonProblems calls mDataManager
 * with the URL and body and subscribes. It adds the subscription to mCompositeSubscription from
 * BasePresenter. Each emitted result goes to showResult with the body's type id, and an error goes
 * to onFailure. loadData does nothing here.
 */
package com.galdarix.uhome.appliance.newVersion.module.commonProblem.presenter;

import android.content.Context;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.module.commonProblem.bean.CommonProblemResult;
import com.galdarix.uhome.appliance.newVersion.module.commonProblem.body.CommonProblemBody;
import com.galdarix.uhome.appliance.newVersion.module.commonProblem.contract.CommonProblemContract;
import com.galdarix.uhome.appliance.newVersion.module.commonProblem.view.ICommonProblemView;

import rx.Subscriber;

public class CommonProblemPresenterImpl extends BasePresenter<ICommonProblemView> implements CommonProblemContract.ICommonProblemPresenter {
    private Context mContext;
    /**
     * Kept apart from any view held by BasePresenter; every callback in this class goes to this
     * reference.
     */
    private ICommonProblemView commonProblemView;

    public CommonProblemPresenterImpl(Context mContext, ICommonProblemView commonProblemView) {
        this.mContext = mContext;
        this.commonProblemView = commonProblemView;
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void getCommonProblems(String CommonProblemUrl, final CommonProblemBody commonProblemBody) {
        mCompositeSubscription.add(mDataManager.getCommonProblem(CommonProblemUrl,commonProblemBody)
                .subscribe(new Subscriber<CommonProblemResult>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        commonProblemView.onFailure(e);
                    }
                    @Override
                    public void onNext(CommonProblemResult homeAdvResult) {
                        // The body parameter is captured as final so that the view learns which
                        // category code the result belongs to.
                        commonProblemView.showResult(homeAdvResult,commonProblemBody.getTypeId());
                    }
                }));
    }
}
