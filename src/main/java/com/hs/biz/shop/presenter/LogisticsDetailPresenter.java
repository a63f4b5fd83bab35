/*
 * Fetches delivery tracking for one order via OrderApi and passes it to an ILogisticsDetailView.
 * getLogistics sends user_id and order_id. While hasView() is true, onResponse reports an error, a
 * no-data state or success.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.OrderApi;
import com.hs.biz.shop.bean.LogistcsInfo;
import com.hs.biz.shop.view.ILogisticsDetailView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class LogisticsDetailPresenter extends Presenter<ILogisticsDetailView> {
  public void getLogistics(String userId, String order_id) {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("user_id", userId);
    jsonObject.put("order_id", order_id);
    Http.select(Http.XCOOK).create(OrderApi.class, getIdentifier())
        .logisticsDetail(ParamsUtils.just(jsonObject))
        .enqueue(new Callback<LogistcsInfo>() {
          @Override
          public void onResponse(Result<LogistcsInfo> response) {
            if (hasView()) {
              if (!response.isOK()) {
                // The failure callback gets no detail; response.getMessage() is not passed here.
                getView().onGetLogisticsError();
              } else {
                // The three checks short-circuit from left to right, so the list size is read only
                // when the result and its order_deliver_content_list are both non-null. An empty
                // list counts as no data, the same as a missing one.
                if (response.getResult() == null || response.getResult().getOrder_deliver_content_list() == null || response.getResult()
                    .getOrder_deliver_content_list()
                    .size() == 0) {
                  getView().onGetLogisticsNodata();
                } else {
                  // Success therefore always receives a result with at least one delivery entry.
                  getView().onGetLogisticsSuccess(response.getResult());
                }
              }
            }
          }
        });
  }
}
