/*
 * Fetches a page of a user's orders via OrderApi and delivers it to an IOrderListView. Both
 * methods build a JSON body of filter and paging values, call the same orderList endpoint, and
 * handle the response identically. A failure goes out with its message, a missing or empty
 * order_list goes to getOrderListNull, and anything else is a success carrying the whole response.
 * The only difference is that getOrderListSource also sends a "source" key.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.OrderApi;
import com.hs.biz.shop.bean.OrderListResponse;
import com.hs.biz.shop.view.IOrderListView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class OrderListPresenter extends Presenter<IOrderListView> {
  /**
   * All filter and paging values are passed through as strings without parsing or checks, so
   * page_no and page_size reach the server exactly as given.
   */
  public void getOrderList(String userId, String orderStatus, String payStatus, String isComment, String pageSize,
      String pageNo) {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("user_id", userId);
    jsonObject.put("order_status", orderStatus);
    jsonObject.put("pay_status", payStatus);
    jsonObject.put("is_comment", isComment);
    jsonObject.put("page_size", pageSize);
    jsonObject.put("page_no", pageNo);
    Http.select(Http.XCOOK).create(OrderApi.class, getIdentifier())
        .orderList(ParamsUtils.just(jsonObject))
        .enqueue(new Callback<OrderListResponse>() {
          @Override
          public void onResponse(Result<OrderListResponse> response) {
            if (hasView()) {
              if (!response.isOK()) {
                getView().getOrderListFail(response.getMessage());
              } else {
                // The conditions short-circuit, so getOrder_list() is sized only after both null
                // checks pass. A page with zero orders is reported through getOrderListNull rather
                // than as a success with no rows.
                if (response.getResult() == null || response.getResult().getOrder_list() == null || response.getResult().getOrder_list().size() == 0) {
                  getView().getOrderListNull();
                } else {
                  getView().getOrderListSuccess(response.getResult());
                }
              }
            }
          }
        });
  }

  /**
   * This sends the same request as getOrderList plus a "source" value. Unlike the fixed "11" in
   * the warehouse presenters, the caller chooses the source here.
   */
  public void getOrderListSource(String userId, String orderStatus, String payStatus, String isComment, String pageSize,
      String pageNo, String source) {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("user_id", userId);
    jsonObject.put("order_status", orderStatus);
    jsonObject.put("pay_status", payStatus);
    jsonObject.put("is_comment", isComment);
    jsonObject.put("page_size", pageSize);
    jsonObject.put("page_no", pageNo);
    jsonObject.put("source", source);
    Http.select(Http.XCOOK).create(OrderApi.class, getIdentifier())
        .orderList(ParamsUtils.just(jsonObject))
        .enqueue(new Callback<OrderListResponse>() {
          @Override
          public void onResponse(Result<OrderListResponse> response) {
            if (hasView()) {
              if (!response.isOK()) {
                getView().getOrderListFail(response.getMessage());
              } else {
                // The same rule applies here: success is reached only when order_list holds at
                // least one order.
                if (response.getResult() == null || response.getResult().getOrder_list() == null || response.getResult().getOrder_list().size() == 0) {
                  getView().getOrderListNull();
                } else {
                  getView().getOrderListSuccess(response.getResult());
                }
              }
            }
          }
        });
  }
}
