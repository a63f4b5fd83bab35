/*
 * Adds or changes one SKU in the cart through IOperateCartApi and reports the reply to an
 * IShopOpreateCartView. opertaCart fills a ReqOperateCart with the platform, user and coordinates,
 * wraps the single SKU in a one-element sku_list, and enqueues it. While hasView() is true,
 * onResponse calls the null, error or success callback.
 */
package com.hs.biz.shop.presenter;

import com.hs.biz.shop.api.IOperateCartApi;
import com.hs.biz.shop.bean.OperateCartResp;
import com.hs.biz.shop.bean.req.ReqOperateCart;
import com.hs.biz.shop.view.IShopOpreateCartView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import java.util.ArrayList;
import java.util.List;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class OperateCartPresenter extends Presenter<IShopOpreateCartView> {

  /**
   * Unlike the JSON-based presenters, this method takes the coordinates as doubles and stores them
   * as doubles on the request object, while num stays a string.
   */
  public void opertaCart(String platForm,
      String user_id,
      double latitude,
      double longitude,
      String goods_type,
      String mid,
      String num,
      String sku_id,
      String wid) {
    ReqOperateCart param = new ReqOperateCart();
    param.platform = platForm;
    param.user_id = user_id;
    param.latitude = latitude;
    param.longitude = longitude;
    // sku_list is a list, but this method always puts exactly one SkuListBean in it, built from
    // goods_type, mid, num, sku_id and wid.
    List<ReqOperateCart.SkuListBean> skus = new ArrayList<>();
    ReqOperateCart.SkuListBean bean1 = new ReqOperateCart.SkuListBean();
    bean1.goods_type = goods_type;
    bean1.mid = mid;
    bean1.num = num;
    bean1.sku_id = sku_id;
    bean1.wid = wid;
    skus.add(bean1);
    param.sku_list = skus;
    Http.select(Http.XCOOK)
        .create(IOperateCartApi.class, getIdentifier())
        .opreateCart(ParamsUtils.just(param))
        .enqueue(new Callback<OperateCartResp>() {
          @Override
          public void onResponse(Result<OperateCartResp> response) {
            if (hasView()) {
              // A null response is checked before response.isOK() so that it gets its own callback
              // instead of a NullPointerException.
              if (response == null) {
                getView().onOperateCartNull();
              } else if (!response.isOK()) {
                getView().onOpreateCartError(response.getMessage());
              } else {
                // The result goes to onOperateCartSuccess without a null check.
                getView().onOperateCartSuccess(response.getResult());
              }
            }
          }
        });
  }
}
