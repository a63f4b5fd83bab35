/*
 * Requests an account record for a user and mid through IPayApi and sends the asynchronous result
 * to an IGetAccountView. getUserAccount builds a JSON body and enqueues the call. When the reply
 * arrives, onResponse picks exactly one of three view callbacks, and only while hasView() is true.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.IPayApi;
import com.hs.biz.shop.bean.UserAccountResp;
import com.hs.biz.shop.view.IGetAccountView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class GetUserAccountPresenter extends Presenter<IGetAccountView> {

  /**
   * user_id and mid go into the body under the keys "user_id" and "mid". The method returns at
   * once, and the outcome arrives later in onResponse.
   */
  public void getUserAccount(String user_id,int mid) {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("user_id", user_id);
    jsonObject.put("mid",mid);
    Http.select(Http.XCOOK)
            .create(IPayApi.class, getIdentifier())
            .getUserAccount(ParamsUtils.just(jsonObject))
            .enqueue(new Callback<UserAccountResp>() {
              @Override
              public void onResponse(Result<UserAccountResp> response) {
                if (hasView()){
                  // A null response is tested before isOK() or getCode() is read, and it gets its
                  // own callback.
                  if (response == null) {
                    getView().onGetAccountNull();
                  } else if (response.isOK() && response.getCode() == 200) {
                    getView().onGetAccountSuccess(response.getResult());
                  } else {
                    getView().onGetAccountError(response.getMessage());
                  }
                }
              }
            });

  }
}
