/*
 * Claims a coupon by its key through ShopDetailApi and reports the result to an IReceiveView.
 * receive sends user_id, coupon_key and platform. The Object-typed reply body is never read, so
 * response.isOK() alone chooses between onReceiveError with the message and onReceiveSuccess with
 * no arguments.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.ShopDetailApi;
import com.hs.biz.shop.view.IReceiveView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class ReceivePresenter extends Presenter<IReceiveView> {

  /**
   * Nothing is returned here. The result arrives later on the view and is dropped if hasView() is
   * false by then.
   */
  public void receive(String user_id, String coupon_key, String platform) {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("user_id", user_id);
    jsonObject.put("coupon_key", coupon_key);
    jsonObject.put("platform", platform);
    Http.select(Http.XCOOK).create(ShopDetailApi.class, getIdentifier())
        .receiveCoupons(ParamsUtils.just(jsonObject))
        .enqueue(new Callback<Object>() {
          @Override
          public void onResponse(Result<Object> response) {
            if (hasView()) {
              if (!response.isOK()) {
                getView().onReceiveError(response.getMessage());
              } else {
                getView().onReceiveSuccess();
              }
            }
          }
        });
  }
}
