/*
 * Sends read-status reports for replies, support and official messages on behalf of an
 * IReadStatusView. The three methods share one shape: subscribe to the matching mDataManager call
 * with the caller's url and body, keep the subscription in mCompositeSubscription, and hand each
 * CommunityResult to the view's callback of the same kind. Errors are logged under each method's
 * own tag and never reach the view, so a failed report produces no callback.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.message.presenter;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.OfficialReadBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.ReadStatusBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.contract.ReadStatsContract;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class ReadStatusPresenter extends BasePresenter<ReadStatsContract.IReadStatusView> implements ReadStatsContract.IReadStatusPresenter{
    @Override
    public void loadData(boolean isShowLoading) {
    }

    @Override
    public void reportReply(String url, ReadStatusBody body) {
        // Reply and support reports both send a ReadStatusBody but go through separate
        // mDataManager calls and reach separate view callbacks.
        mCompositeSubscription.add(mDataManager.reportReply(url,body).subscribe(new Subscriber<CommunityResult>() {
            @Override
            public void onCompleted() {
                Logger.d("===reportReply======onCompleted" );
            }

            @Override
            public void onError(Throwable e) {
                // Only logged; showReplyStatus is not called on failure, so the view keeps
                // whatever state it had before the report.
                Logger.d("===reportReply======onError=" + e.getMessage());
            }

            @Override
            public void onNext(CommunityResult officials) {
                getBaseView().showReplyStatus(officials);
            }
        }));
    }

    @Override
    public void reportSupport(String url, ReadStatusBody body) {
        mCompositeSubscription.add(mDataManager.reportSupport(url,body).subscribe(new Subscriber<CommunityResult>() {
            @Override
            public void onCompleted() {
                Logger.d("===reportSupport======onCompleted" );
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("===reportSupport======onError=" + e.getMessage());
            }

            @Override
            public void onNext(CommunityResult officials) {
                // Forwards the result unchanged; checking its status is up to showSupportStatus.
                getBaseView().showSupportStatus(officials);
            }
        }));
    }

    @Override
    public void reportOfficial(String url, OfficialReadBody body) {
        mCompositeSubscription.add(mDataManager.reportOfficial(url,body).subscribe(new Subscriber<CommunityResult>() {
            @Override
            public void onCompleted() {
                Logger.d("===reportOfficial======onCompleted" );
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("===reportOfficial======onError=" + e.getMessage());
            }

            @Override
            public void onNext(CommunityResult officials) {
                getBaseView().showOfficialStatus(officials);
            }
        }));
    }
}
