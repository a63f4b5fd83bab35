/*
 * Looks up warehouses for a location and user with the same request as the warehouse presenter,
 * then reduces the result to a comma-separated string of wids for an IWidsView. getWids builds the
 * body and enqueues the call. onResponse checks isOK, then a null result, then an empty list, and
 * only a non-empty list reaches onGetWidsSuccess.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.IShopIndexApi;
import com.hs.biz.shop.bean.WarehouseBean;
import com.hs.biz.shop.view.IWidsView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import java.util.List;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class GetWidsPresenter extends Presenter<IWidsView> {

  public void getWids(String mids, String uid, String addressId, String longitude, String latitude) {

    JSONObject jsonObject = new JSONObject();
    jsonObject.put("mids", mids);
    jsonObject.put("user_id", uid);
    jsonObject.put("address_id", addressId);
    jsonObject.put("longitude", longitude);
    jsonObject.put("latitude", latitude);
    // The keys and the fixed "source" value "11" match the warehouse lookup.
    jsonObject.put("source", "11");

    Http.select(Http.XCOOK).create(IShopIndexApi.class, getIdentifier())
        .getWareHouseListByLocationAndUserId(ParamsUtils.just(jsonObject))
        .enqueue(new Callback<WarehouseBean>() {
          @Override
          public void onResponse(Result<WarehouseBean> response) {
            if (hasView()) {
              if (!response.isOK()) {
                getView().onGetWidsFailed(response.getMessage());
                return;
              }
              if (response.getResult() == null) {
                getView().onGetWidsNull();
                return;
              }
              // A null or empty warehouse_list is treated like a null result and reported through
              // onGetWidsNull.
              List<WarehouseBean.WarehouseListBean> list = response.getResult().getWarehouse_list();
              String wids = "";
              if (list != null && !list.isEmpty()) {
                for (WarehouseBean.WarehouseListBean bean : list) {
                  // Each wid is appended with a trailing comma, so for wids 3, 7 and 9 the loop
                  // builds "3,7,9,".
                  wids += bean.getWid() + ",";
                }
                // Dropping the last character removes the final comma and gives "3,7,9". This line
                // runs only when the list has at least one element, so the string has a comma to
                // remove.
                wids = wids.substring(0, wids.length() - 1);
              } else {
                getView().onGetWidsNull();
                return;
              }
              getView().onGetWidsSuccess(wids);
            }
          }
        });

  }
}
