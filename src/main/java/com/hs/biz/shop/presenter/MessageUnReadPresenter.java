/*
 * Asks IMessageApi for a user's unread-message data and hands it to an IMessageUnReadView.
 * getUnReadMsg sends only user_id and returns immediately. The callback maps the reply to the view
 * and does nothing once hasView() is false.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.IMessageApi;
import com.hs.biz.shop.bean.MessageUnReadBean;
import com.hs.biz.shop.view.IMessageUnReadView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class MessageUnReadPresenter extends Presenter<IMessageUnReadView> {

  /**
   * Each call starts a separate request. Two calls give two independent responses, and each one is
   * checked against hasView() when it arrives.
   */
  public void getUnReadMsg(String userId) {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("user_id", userId);
    Http.select(Http.XCOOK).create(IMessageApi.class, getIdentifier())
        .getMessageUnread(ParamsUtils.just(jsonObject))
        .enqueue(new Callback<MessageUnReadBean>() {
          @Override
          public void onResponse(Result<MessageUnReadBean> response) {
            if (hasView()) {
              // Three outcomes: failure with response.getMessage(), the null callback when response.getResult() is
              // null, otherwise success with a non-null response.getResult().
              if (!response.isOK()) {
                getView().onGetMessageUnReadFailed(response.getMessage());
              } else {
                if (response.getResult() == null) {
                  getView().onGetMessageUnReadNull();
                } else {
                  // The result is passed on as it is, and none of its fields are inspected here.
                  getView().onGetMessageUnReadSuccess(response.getResult());
                }
              }
            }
          }
        });
  }
}
