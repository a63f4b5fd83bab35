/*
 * Fetches the level notifications for one motif and reports the outcome to an attached
 * IUserLevelNotificationView. notifications builds a JSON body holding motif_id and enqueues
 * AnswerApi.userLevelNotification on the XCOOK endpoint. The callback sends a failed response's
 * message to onNotificationFailed, a non-empty list to onNotification, and a null or empty list to
 * onNotificationEmpty.
 */
package com.hs.biz.answer.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.answer.api.AnswerApi;
import com.hs.biz.answer.bean.UserLevelNotification;
import com.hs.biz.answer.view.IUserLevelNotificationView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import java.util.List;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class UserLevelNotificationPresenter extends Presenter<IUserLevelNotificationView> {
    public UserLevelNotificationPresenter() {
    }

    public void notifications(String motifId) {
        // The same identifier is handed to create below, so a request still pending from an
        // earlier notifications call can be cancelled before the new one is enqueued.
        Http.cancel(this.getIdentifier());
        JSONObject paramsJson = new JSONObject();
        paramsJson.put("motif_id", motifId);
        Http.select(Http.XCOOK).create(AnswerApi.class, this.getIdentifier()).userLevelNotification(ParamsUtils.just(paramsJson)).enqueue(new Callback<List<UserLevelNotification>>() {
            @Override
            public void onResponse(Result<List<UserLevelNotification>> response) {
                if (UserLevelNotificationPresenter.this.hasView()) {
                    if (!response.isOK()) {
                        UserLevelNotificationPresenter.this.getView().onNotificationFailed(response.getMessage());
                    } else {
                        List<UserLevelNotification> result = response.getResult();
                        if (result != null && !result.isEmpty()) {
                            UserLevelNotificationPresenter.this.getView().onNotification(result);
                        } else {
                            UserLevelNotificationPresenter.this.getView().onNotificationEmpty();
                        }
                    }
                }
            }
        });
    }
}
