/*
 * Loads one order's details via OrderApi for an IOrderDetailView. getOrderDetail sends order_id
 * and user_id. When the reply arrives and hasView() is true, it reports a failure, a null result
 * or success.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.OrderApi;
import com.hs.biz.shop.bean.OrderDetailResponse;
import com.hs.biz.shop.view.IOrderDetailView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class OrderDetailPresenter extends Presenter<IOrderDetailView> {
  /**
   * isFromAdapter, which_one and position are not sent to the server. The callback carries them
   * and returns them unchanged with getDetailSuccess only; the failure and null callbacks do not
   * receive them.
   */
  public void getOrderDetail(String order_id, String user_id, boolean isFromAdapter, String which_one, int position) {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("order_id", order_id);
    jsonObject.put("user_id", user_id);
    Http.select(Http.XCOOK).create(OrderApi.class, getIdentifier())
        .orderDetail(ParamsUtils.just(jsonObject))
        .enqueue(new Callback<OrderDetailResponse>() {
          @Override
          public void onResponse(Result<OrderDetailResponse> response) {
            if (hasView()) {
              if (!response.isOK()) {
                getView().getDetailFail(response.getMessage());
              } else {
                if (response.getResult() == null) {
                  getView().getDetailNull();
                } else {
                  getView().getDetailSuccess(response.getResult(), isFromAdapter, which_one, position);
                }
              }
            }
          }
        });
  }
}
