/*
 * Declares the three message-board requests as RxJava 1 Observables. Each takes an address string
 * and a request body, and emits the server reply wrapped in MsgResult.
 */
package com.galdarix.uhome.appliance.newVersion.module.messageboard.model;

import com.galdarix.uhome.appliance.newVersion.module.messageboard.bean.LeaveMsg;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.bean.QueryMsgDataBean;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.body.DelMsgBody;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.body.MsgNewBody;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.body.QueryMsgBody;
import com.galdarix.uhome.appliance.newVersion.result.MsgResult;

import rx.Observable;

public interface IMainMessageModel {
    Observable<MsgResult<QueryMsgDataBean>> getMsgList(String url, QueryMsgBody body);
    Observable<MsgResult<LeaveMsg>> sendMsg(String url, MsgNewBody body);
    /**
     * Declared with a raw MsgResult, so its payload type is not checked at compile time.
     */
    Observable<MsgResult> delMsg(String url, DelMsgBody body);
}
