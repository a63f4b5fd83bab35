/*
 * Requests a refund for an order via OrderApi and reports the RefundsResponse to an IRefundsView.
 * refunds sends merger_id and order_id. When hasView() is true, a failed reply goes to refundsFail
 * with its message and any OK reply goes to refundsSuccess.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.OrderApi;
import com.hs.biz.shop.bean.RefundsResponse;
import com.hs.biz.shop.view.IRefundsView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class RefundsPresenter extends Presenter<IRefundsView> {
  public void refunds(String merger_id, String order_id, int position) {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("merger_id", merger_id);
    jsonObject.put("order_id", order_id);
    Http.select(Http.XCOOK).create(OrderApi.class, getIdentifier())
        .refunds(ParamsUtils.just(jsonObject))
        .enqueue(new Callback<RefundsResponse>() {
          @Override
          public void onResponse(Result<RefundsResponse> response) {
            if (hasView()) {
              if (!response.isOK()) {
                getView().refundsFail(response.getMessage());
              } else {
                // position is not part of the request. The callback captures it and returns it
                // beside the result, and the result is passed without a null check.
                getView().refundsSuccess(response.getResult(), position);
              }
            }
          }
        });
  }
}
