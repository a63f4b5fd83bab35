/*
 * Runs the message-board requests for the view. Each method subscribes to the matching observable
 * from mDataManager and adds the subscription to mCompositeSubscription from BasePresenter. The
 * reply goes to the view's success callback and any error to its failure callback, and completion
 * and errors are also logged through Logger. The list request's Subscriber receives
 * QueryMsgDataBean directly, while send and delete receive the whole MsgResult.
 */
package com.galdarix.uhome.appliance.newVersion.module.messageboard.presenter;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.bean.LeaveMsg;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.bean.QueryMsgDataBean;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.body.DelMsgBody;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.body.MsgNewBody;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.body.QueryMsgBody;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.contract.MainMessageContract;
import com.galdarix.uhome.appliance.newVersion.result.MsgResult;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class MainMessagePresenter extends BasePresenter<MainMessageContract.IMainMessageView> implements MainMessageContract.IMainMessagePresenter {


    /**
     * Left empty, so calls to this override do nothing; lists load only through getMsgList.
     */
    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public void getMsgList(String url, QueryMsgBody body) {
        // The returned subscription is kept in mCompositeSubscription, grouped with the
        // presenter's other requests.
        mCompositeSubscription.add(mDataManager.getMsgList(url, body)
                .subscribe(new Subscriber<QueryMsgDataBean>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("===getMsgList======onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Under RxJava's contract onError ends the stream, so onCompleted is not
                        // called after it and only the failure callback reaches the view.
                        Logger.d("===getMsgList======onError=" + e.getMessage());
                        getBaseView().getMsgFailure(e);
                    }

                    @Override
                    public void onNext(QueryMsgDataBean msgBody) {
                        // Passes the data straight to the view without checking it for null.
                        getBaseView().showMsg(msgBody);
                    }
                }));
    }

    @Override
    public void sendMsg(String url, MsgNewBody body) {
        mCompositeSubscription.add(mDataManager.sendMsg(url, body)
                .subscribe(new Subscriber<MsgResult<LeaveMsg>>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("===sendMsg======onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If e.getMessage() returns null, string concatenation logs the text null.
                        Logger.d("===sendMsg======onError=" + e.getMessage());
                        getBaseView().sendMsgFailure(e);
                    }

                    @Override
                    public void onNext(MsgResult<LeaveMsg> msgResult) {
                        getBaseView().sendMsgResult(msgResult);
                    }
                }));

    }

    @Override
    public void delMsg(String url, DelMsgBody body) {
        mCompositeSubscription.add(mDataManager.delMsg(url, body)
                .subscribe(new Subscriber<MsgResult>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("===delMsg======onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("===delMsg======onError" + e.getMessage());
                        getBaseView().delMsgFailure(e);
                    }

                    @Override
                    public void onNext(MsgResult msgResult) {
                        // The raw MsgResult is forwarded unchanged; checking its status is left to
                        // the view.
                        getBaseView().delMsgResult(msgResult);
                    }
                }));
    }
}
