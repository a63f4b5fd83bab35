/*
 * Runs the feedback screen's two requests. It subscribes to the data manager's Observable for
 * fetching or sending messages, adds the subscription to mCompositeSubscription, and routes each
 * outcome to the attached view. A result goes straight to showLists or sendKefuSuccess, and any
 * error is logged and handed to the view's onFailure.
 */
package com.galdarix.uhome.feedbacks.presenter;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.OfficialBean;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.feedbacks.bean.KeFuMsgBean;
import com.galdarix.uhome.feedbacks.body.FeedBackGetBody;
import com.galdarix.uhome.feedbacks.body.SendKefuMsg;
import com.galdarix.uhome.feedbacks.contract.FeedBacksContract;

import java.util.List;

import rx.Subscriber;

public class FeedBackPresenter extends BasePresenter<FeedBacksContract.IFeedBacksView> implements FeedBacksContract.IFeedBacksPresenter {

    private static final String TAG = "FeedBackPresenter";

    /**
     * Left empty; the list is loaded through getMsgList with an explicit url and body instead.
     */
    @Override
    public void loadData(boolean isRefresh) {
    }


    @Override
    public void getMsgList(String url, FeedBackGetBody body) {
        mCompositeSubscription.add(mDataManager.getKefuMsgs(url, body).subscribe(new Subscriber<CommunityResult<OfficialBean<List<KeFuMsgBean>>>>() {
            @Override
            public void onCompleted() {
                LogUtil.d(TAG, "--getMsgList---onCompleted-");
            }


            @Override
            public void onError(Throwable e) {
                LogUtil.d(TAG, "--getMsgList---onError-" +e.getMessage());
                // The view receives the raw Throwable and decides what to show; onCompleted does
                // nothing beyond logging.
                getBaseView().onFailure(e);
            }

            @Override
            public void onNext(CommunityResult<OfficialBean<List<KeFuMsgBean>>> response) {
                // The response is passed through unchecked, so the view must inspect its status
                // and payload itself.
                getBaseView().showLists(response);

            }
        }));

    }

    @Override
    public void sendKefuList(String url, SendKefuMsg msg) {
        mCompositeSubscription.add(mDataManager.sendKefuMsg(url, msg).subscribe(new Subscriber<CommunityResult>() {
            @Override
            public void onCompleted() {
                LogUtil.d(TAG, "--sendKefuMsg---onCompleted-");
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d(TAG, "--sendKefuMsg---onError-" +e.getMessage());
                getBaseView().onFailure(e);
            }

            @Override
            public void onNext(CommunityResult response) {
                // Success here only means a response arrived; its content is not checked before
                // the view is told.
                getBaseView().sendKefuSuccess(response);
            }
        }));
    }
}
