/*
 * Fetches the warehouse list for a location and user via IShopIndexApi and reports it to an
 * IWarehouseView. getWareHouse packs its five string arguments and a fixed source value into a
 * JSON body and enqueues the call. onResponse later calls the failure, null or success callback on
 * the view, and only if hasView() is true.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.IShopIndexApi;
import com.hs.biz.shop.bean.WarehouseBean;
import com.hs.biz.shop.view.IWarehouseView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class GetWareHouseByLocationAndUIdPresenter extends Presenter<IWarehouseView> {

  /**
   * The location values travel as strings and are not parsed. The body keys are "mids", "user_id",
   * "address_id", "longitude" and "latitude".
   */
  public void getWareHouse(String mids, String userid, String addressId, String longitude, String latitude) {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("mids", mids);
    jsonObject.put("user_id", userid);
    jsonObject.put("address_id", addressId);
    jsonObject.put("longitude", longitude);
    jsonObject.put("latitude", latitude);
    // "source" is set to the fixed string "11" on every call, and no argument can change it.
    jsonObject.put("source", "11");
    Http.select(Http.XCOOK).create(IShopIndexApi.class, getIdentifier())
        .getWareHouseListByLocationAndUserId(ParamsUtils.just(jsonObject))
        .enqueue(new Callback<WarehouseBean>() {

          @Override
          public void onResponse(Result<WarehouseBean> response) {
            if (hasView()) {
              // The checks run in order. A false response.isOK() reports failure and stops, then a
              // null response.getResult() reports null, so success never receives null.
              if (!response.isOK()) {
                getView().onGetWarehouseFailed(response.getMessage());
                return;
              }
              if (response.getResult() == null) {
                getView().onGetWarehouseNull();
                return;
              }
              getView().onGetWarehouseSuccess(response.getResult());
            }
          }
        });

  }
}
