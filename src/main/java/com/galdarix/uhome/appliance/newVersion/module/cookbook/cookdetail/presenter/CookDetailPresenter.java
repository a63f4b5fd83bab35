/*
 * Drives the cookbook detail screen by subscribing to the data manager's streams and forwarding
 * each result to the attached view. The four request methods share one path: call mDataManager
 * with the key and body, subscribe, and log on completion. Each emitted item goes to the matching
 * show method on the view, and any error goes to onFailure. mDataManager, mCompositeSubscription
 * and getBaseView all come from BasePresenter, so this class holds no state of its own.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.presenter;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.bean.CookDetailData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.bean.VideoData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.constract.CookDetailContract;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class CookDetailPresenter extends BasePresenter<CookDetailContract.ICookDetailView>
        implements CookDetailContract.CookDetailPresenter{

    /**
     * Overrides BasePresenter's loading hook with a no-op. This screen loads only through the four
     * explicit request methods below.
     */
    @Override
    public void loadData(boolean refresh) {
    }

    @Override
    public void getCookDetail(String key, BjDataBody body) {
        // The data manager's stream emits CookDetailData directly rather than a result wrapper, so
        // each item goes to the view as is. Adding the subscription to mCompositeSubscription
        // keeps it with the presenter's other requests.
        mCompositeSubscription.add(mDataManager.getCookDetail(key, body)
                .subscribe(new Subscriber<CookDetailData>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("===getCookDetail======onCompleted");
                    }

                    // Any failure is routed to the view's generic onFailure. Under the Rx contract
                    // no onNext follows an error, so the view gets no showCookDetail call for this
                    // request.
                    @Override
                    public void onError(Throwable e) {
                        getBaseView().onFailure(e);
                    }

                    @Override
                    public void onNext(CookDetailData cookDetailData) {
                        Logger.d("===getCookDetail======onNext");
                        getBaseView().showCookDetail(cookDetailData);
                    }
                }));
    }

    @Override
    public void addCookCollect(String key, BjDataBody body) {
        // The stream for adding a collect entry emits a String, which the view receives unchanged
        // as the collect state.
        mCompositeSubscription.add(mDataManager.addCookCollect(key, body)
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("===addCookCollect======onCompleted");
                    }

                    // As in the other three requests, an error skips showCollectState and goes
                    // only to onFailure.
                    @Override
                    public void onError(Throwable e) {
                        getBaseView().onFailure(e);
                    }

                    @Override
                    public void onNext(String s) {
                        Logger.d("===addCookCollect======onNext");
                        getBaseView().showCollectState(s);
                    }
                }));
    }

    @Override
    public void delCookCollect(String key, BjDataBody body) {
        // Mirrors addCookCollect, but the emitted String goes to showCollectDelState, so the view
        // can tell a removal from an addition.
        mCompositeSubscription.add(mDataManager.delCookCollect(key, body)
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("===delCookCollect======onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        getBaseView().onFailure(e);
                    }

                    @Override
                    public void onNext(String s) {
                        Logger.d("===delCookCollect======onNext");
                        getBaseView().showCollectDelState(s);
                    }
                }));
    }

    @Override
    public void getVideo(String key, BjDataBody body) {
        // The model's method is getVideoUrl, but this presenter exposes it as getVideo. Each
        // emitted VideoData is passed whole to showVideoUrl.
        mCompositeSubscription.add(mDataManager.getVideoUrl(key,body)
                .subscribe(new Subscriber<VideoData>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("===getVideoUrl======onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        getBaseView().onFailure(e);
                    }

                    @Override
                    public void onNext(VideoData videoData) {
                        Logger.d("===getVideoUrl======onNext");
                        getBaseView().showVideoUrl(videoData);
                    }
                }));
    }
}
