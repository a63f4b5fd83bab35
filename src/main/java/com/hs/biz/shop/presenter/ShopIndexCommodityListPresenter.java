/*
 * Fetches one page of index commodities, sending page and page_size as JSON numbers. Failure is
 * reported with the server message, a null body goes through its own callback, and on success the
 * full ShopIndexCommodity goes to the view.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.IShopIndexApi;
import com.hs.biz.shop.bean.ShopIndexCommodity;
import com.hs.biz.shop.view.IShopIndexCommodityView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class ShopIndexCommodityListPresenter extends Presenter<IShopIndexCommodityView> {

    public void getCommodityList(int page,int page_size){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page",page);
        jsonObject.put("page_size",page_size);
        Http.select(Http.XCOOK).create(IShopIndexApi.class,getIdentifier()).getIndexCommodityList(ParamsUtils.just(jsonObject)).enqueue(new Callback<ShopIndexCommodity>() {
            @Override
            public void onResponse(Result<ShopIndexCommodity> task) {
                if(hasView()){
                    // Only task.isOK() decides failure here; unlike the shopMain presenters,
                    // task.getCode() is not compared with 200.
                    if(!task.isOK()){
                        getView().onGetIndexCommodityListFailed(task.getMessage());
                    }else{
                        // A null body is reported without any message, through
                        // onGetIndexCommodityListNull.
                        if(task.getResult()==null){
                            getView().onGetIndexCommodityListNull();
                        }else{
                            getView().onGetIndexCommodityListSuccess(task.getResult());
                        }
                    }
                }
            }
        });
    }

}
