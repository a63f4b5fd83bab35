/*
 * Requests diary data through the inherited data manager and reports to a DiaryVIew: results go to
 * showDiary, errors to onFailure. Each call registers a fresh subscriber in the inherited
 * composite subscription, which drops it when the stream ends.
 */
package com.galdarix.uhome.activity.diary.presenter;

import com.galdarix.uhome.activity.diary.model.DiaryModel;
import com.galdarix.uhome.activity.diary.view.DiaryVIew;
import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;

import rx.Subscriber;

public class DiaryPresenterIml extends BasePresenter<DiaryVIew>
        implements DiaryPresenter {

    /**
     * View passed in at construction; each callback here reports to it.
     */
    DiaryVIew diaryVIew;

    public DiaryPresenterIml(DiaryVIew diaryVIew) {
        this.diaryVIew = diaryVIew;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public void getDiary(String cookbookBaseUrl, BjDataBody bodyEntity) {

        // The subscription is kept in mCompositeSubscription and taken out again once the stream
        // completes or fails.
        Subscriber<DiaryModel> subscriber = new Subscriber<DiaryModel>() {
                    @Override
                    public void onCompleted() {
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the details presenter, the error is not printed; after cleanup it
                        // goes straight to the view.
                        if (mCompositeSubscription != null) {
                            mCompositeSubscription.remove(this);
                        }
                        diaryVIew.onFailure(e);
                    }

                    @Override
                    public void onNext(DiaryModel result) {
                        diaryVIew.showDiary(result);
                    }
                };
        // Added before subscribing so that, if the stream ends at once, the remove in onCompleted
        // or onError comes after this add.
        mCompositeSubscription.add(subscriber);
        mDataManager.getDiary(cookbookBaseUrl, bodyEntity).subscribe(subscriber);
    }
}
