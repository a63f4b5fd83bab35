/*
 * Sends a ReqOpreateListCart built by the caller through IOperateCartApi and reports the returned
 * CartInfo to an IChangeProduceStateView. opreteListCart checks the request, enqueues it, and
 * onResponse picks the null, error or success callback while hasView() is true.
 */
package com.hs.biz.shop.presenter;

import com.hs.biz.shop.api.IOperateCartApi;
import com.hs.biz.shop.bean.CartInfo;
import com.hs.biz.shop.bean.req.ReqOpreateListCart;
import com.hs.biz.shop.view.IChangeProduceStateView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class OpreateListCartPresenter extends Presenter<IChangeProduceStateView> {
  public void opreteListCart(ReqOpreateListCart param) {
    // A null request or a null sku_list makes the method return with no network call and no view
    // callback, so the view hears nothing. An empty but non-null sku_list is still sent.
    if (param == null || param.sku_list == null) {
      return;
    }

    Http.select(Http.XCOOK)
        .create(IOperateCartApi.class, getIdentifier())
        .opreateListCart(ParamsUtils.just(param))
        .enqueue(new Callback<CartInfo>() {
          @Override
          public void onResponse(Result<CartInfo> response) {
            if (hasView()) {
              if (response == null) {
                getView().onChangeProduceNull();
              } else if (!response.isOK()) {
                getView().onChangeProduceStateError(response.getMessage());
              } else {
                getView().onChangeProduceStateSuccess(response.getResult());
              }
            }
          }
        });
  }
}
