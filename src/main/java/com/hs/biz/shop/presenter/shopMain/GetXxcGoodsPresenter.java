package com.hs.biz.shop.presenter.shopMain;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.IShopIndexApi;
import com.hs.biz.shop.bean.shaoMain.ShopGoodsDisplays;
import com.hs.biz.shop.view.shopMain.IXxcGoodsView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class GetXxcGoodsPresenter extends Presenter<IXxcGoodsView> {
    /**
     * @param category_id 分类ID
     * @param page_size 每页数量
     * @param page_no 页码
     * @param uid 用户ID
     * @param source 来源
     * */
    public void getXxcGoods(int category_id, String longitude, String latitude, int page_size, int page_no, String uid, int source){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("category_id",category_id);
        jsonObject.put("longitude",longitude);
        jsonObject.put("latitude",latitude);
        jsonObject.put("page_size",page_size);
        jsonObject.put("page_no",page_no);
        jsonObject.put("uid",uid);
        jsonObject.put("source",source);
        Http.select(Http.XCOOK).create(IShopIndexApi.class,getIdentifier()).getXxcGoods(ParamsUtils.just(jsonObject)).enqueue(new Callback<ShopGoodsDisplays>() {
            @Override
            public void onResponse(Result<ShopGoodsDisplays> task) {
                if(hasView()){
                    // A null task is handled first, so task.isOK() and task.getCode() never run on null.
                    if(task==null){
                        getView().onGetGoodsNull();
                    }else{
                        // An error is reported when task.isOK() is false or task.getCode() is anything but
                        // 200. Only when both pass does task.getResult() go to onGetGoodsSuccess,
                        // unchecked for null.
                        if(!task.isOK()||task.getCode()!=200){
                            getView().onGetGoodsError(task.getMessage());
                        }else{
                            getView().onGetGoodsSuccess(task.getResult());
                        }
                    }
                }
            }
        });
    }
}
