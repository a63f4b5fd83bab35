/*
 * Declares the two network operations for feedback messages, fetching the list for a request body
 * and sending one message, each returned as an RxJava Observable of the server's result wrapper.
 */
package com.galdarix.uhome.feedbacks.model;

import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.OfficialBean;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.galdarix.uhome.feedbacks.bean.KeFuMsgBean;
import com.galdarix.uhome.feedbacks.body.FeedBackGetBody;
import com.galdarix.uhome.feedbacks.body.SendKefuMsg;

import java.util.List;

import rx.Observable;

public interface IFeedBacksModel {

    Observable<CommunityResult<OfficialBean<List<KeFuMsgBean>>>> getKefuList(String url, FeedBackGetBody body);

    Observable<CommunityResult> sendKefuMsg(String url, SendKefuMsg msg);

}
