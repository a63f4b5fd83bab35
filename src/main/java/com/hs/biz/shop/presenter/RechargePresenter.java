/*
 * Redeems a card password for a user through ShopCouponApi and reports the RechargeInfo reply to
 * an IRechargeView. rechage sends card_password and user_id in a JSON body and returns at once.
 * While hasView() is true, onResponse calls onRechargeError with the message or onRechargeSuccess.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.ShopCouponApi;
import com.hs.biz.shop.bean.RechargeInfo;
import com.hs.biz.shop.view.IRechargeView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class RechargePresenter extends Presenter<IRechargeView> {
  /**
   * cardPassword goes into the body unchanged under the key "card_password".
   */
  public void rechage(String cardPassword, String userId) {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("card_password", cardPassword);
    jsonObject.put("user_id", userId);
    Http.select(Http.XCOOK).create(ShopCouponApi.class, getIdentifier())
        .getRecharge(ParamsUtils.just(jsonObject))
        .enqueue(new Callback<RechargeInfo>() {
          @Override
          public void onResponse(Result<RechargeInfo> response) {
            if (hasView()) {
              if (!response.isOK()) {
                getView().onRechargeError(response.getMessage());
              } else {
                // response.getResult() is passed without a null check, so onRechargeSuccess can receive
                // null.
                getView().onRechargeSuccess(response.getResult());
              }
            }
          }
        });
  }
}
