/*
 * Pairs presenter requests with view callbacks for the message board. Each of the three presenter
 * calls (list, send and delete) ends in either a success callback or a failure callback on the
 * view.
 */
package com.galdarix.uhome.appliance.newVersion.module.messageboard.contract;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.bean.LeaveMsg;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.bean.QueryMsgDataBean;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.body.DelMsgBody;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.body.MsgNewBody;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.body.QueryMsgBody;
import com.galdarix.uhome.appliance.newVersion.result.MsgResult;

public class MainMessageContract {

    /**
     * View Class must implement the interface
     */
    public interface IMainMessageView extends IBaseView {

        /**
         * Receives the unwrapped list data, whereas the send and delete callbacks receive the
         * whole MsgResult.
         */
        void showMsg(QueryMsgDataBean msgBody);

        void getMsgFailure(Throwable e);

        void sendMsgResult(MsgResult<LeaveMsg> msgBody);

        void sendMsgFailure(Throwable e);

        void delMsgResult(MsgResult result);

        void delMsgFailure(Throwable e);

    }

    /**
     * Presenter Class must implement the interface
     */
    public interface IMainMessagePresenter {
        /**
         * None of these returns a value; the outcome of each request is reported through the
         * matching IMainMessageView callbacks.
         */
        void getMsgList(String url, QueryMsgBody body);

        void sendMsg(String url, MsgNewBody body);

        void delMsg(String url, DelMsgBody body);
    }
}
