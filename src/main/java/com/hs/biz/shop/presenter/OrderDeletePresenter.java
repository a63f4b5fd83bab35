/*
 * Deletes an order through OrderApi and reports the outcome to an IDeleteView. Only order_id is
 * sent, and the Object-typed response body is not read. response.isOK() alone chooses between
 * deleteFail with the message and deleteSuccess.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.OrderApi;
import com.hs.biz.shop.view.IDeleteView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class OrderDeletePresenter extends Presenter<IDeleteView> {
  public void deleteOrder(String orderId, int deletePosition) {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("order_id", orderId);
    Http.select(Http.XCOOK).create(OrderApi.class, getIdentifier())
        .delete(ParamsUtils.just(jsonObject))
        .enqueue(new Callback<Object>() {
          @Override
          public void onResponse(Result<Object> response) {
            if (hasView()) {
              if (!response.isOK()) {
                getView().deleteFail(response.getMessage());
              } else {
                // deletePosition never leaves the client. The callback captures it and passes it
                // back as given.
                getView().deleteSuccess(deletePosition);
              }
            }
          }
        });
  }
}
