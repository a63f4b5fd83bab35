/*
 * Cancels an order via OrderApi and tells an ICancleView whether it worked. cancleOrder sends
 * order_id and user_id. The response body is typed as Object and never read, so only isOK()
 * decides the outcome.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.OrderApi;
import com.hs.biz.shop.view.ICancleView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class OrderCanclePresenter extends Presenter<ICancleView> {
  public void cancleOrder(String orderId, String userId, int position) {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("order_id", orderId);
    jsonObject.put("user_id", userId);
    Http.select(Http.XCOOK).create(OrderApi.class, getIdentifier())
        .cancle(ParamsUtils.just(jsonObject))
        .enqueue(new Callback<Object>() {
          @Override
          public void onResponse(Result<Object> response) {
            if (hasView()) {
              if (!response.isOK()) {
                getView().cancleFail(response.getMessage());
              } else {
                // position is not sent to the server. The callback captures it and hands it back
                // unchanged on success.
                getView().cancleSuccess(position);
              }
            }
          }
        });
  }
}
