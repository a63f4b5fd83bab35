/*
 * Requests diary details through the inherited data manager and reports to a DetailsView: results
 * go to showDetails, errors to onFailure. Each call registers a fresh subscriber in the inherited
 * composite subscription, which drops it when the stream ends.
 */
package com.galdarix.uhome.activity.diary.presenter;

import com.galdarix.uhome.activity.diary.model.DetailsModel;
import com.galdarix.uhome.activity.diary.view.DetailsView;
import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class DetailsPresenterIml extends BasePresenter<DetailsView>
        implements DetailsPresenter {

    /**
     * View passed in at construction; every callback of this presenter reports to it.
     */
    DetailsView diaryVIew;

    public DetailsPresenterIml(DetailsView diaryVIew) {
        this.diaryVIew = diaryVIew;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public void getDetails(String cookbookBaseUrl,BjDataBody bodyEntity) {

        // The subscriber is kept in mCompositeSubscription and taken out again once the stream
        // completes or fails.
        Subscriber<DetailsModel> subscriber = new Subscriber<DetailsModel>() {
                    @Override
                    public void onCompleted() {
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.remove(this);
                        }
                        diaryVIew.onFailure(e);
                    }

                    @Override
                    public void onNext(DetailsModel result) {
                        // Logs the detail field under the result----> tag before handing the whole
                        // result to the view.
                        Logger.t("result---->").d(result.getDetail());
                        diaryVIew.showDetails(result);
                    }
                };
        // Added before subscribing so that, if the stream finishes right away, the remove in
        // onCompleted or onError runs after this add rather than before it.
        mCompositeSubscription.add(subscriber);
        mDataManager.getDetails(cookbookBaseUrl,bodyEntity).subscribe(subscriber);
    }
}
