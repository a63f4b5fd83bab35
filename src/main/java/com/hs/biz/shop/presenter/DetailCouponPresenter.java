/*
 * Fetches the coupons that apply to a list of detail items for a user and hands them to an
 * IDetailCouponView. getDetaiCoupon builds a JSON body with the item list under datas, plus user,
 * platform, mid and wid. It sends the body via ShopDetailApi.getCoupons, and onResponse chooses
 * error, no data or success.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.ShopDetailApi;
import com.hs.biz.shop.bean.DetailCouponResquestBean;
import com.hs.biz.shop.bean.GetCouponsInfo;
import com.hs.biz.shop.view.IDetailCouponView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import java.util.List;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class DetailCouponPresenter extends Presenter<IDetailCouponView> {
        public void getDetaiCoupon(String user_id, String platform, List<DetailCouponResquestBean> data, String mid, String wid){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("platform", platform);
        jsonObject.put("datas", data);
        jsonObject.put("mid", mid);
        jsonObject.put("wid", wid);
        Http.select(Http.XCOOK).create(ShopDetailApi.class, getIdentifier())
                .getCoupons(ParamsUtils.just(jsonObject)).enqueue(new Callback<GetCouponsInfo>() {
            @Override
            public void onResponse(Result<GetCouponsInfo> response) {
                if (hasView()){
                    if (!response.isOK()){
                        getView().onCouponError();
                    } else if (response.getResult() == null || response.getResult().getClusters() == null || response.getResult().getClusters().size() == 0){
                        getView().onCouponNodata();
                    } else {
                        getView().onCouponSuccess(response.getResult());
                    }
                }
            }
        });
    }
}
