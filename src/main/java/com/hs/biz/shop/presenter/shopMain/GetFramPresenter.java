/*
 * Loads a page of merchants for a category and location and hands the MerchantList reply to the
 * view. Coordinates travel as strings, paging as page_size and page_no, along with uid and source.
 * The reply is split three ways: a null task, an error when isOK() is false or the code is not
 * 200, and otherwise success.
 */
package com.hs.biz.shop.presenter.shopMain;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.IShopIndexApi;
import com.hs.biz.shop.bean.shaoMain.MerchantList;
import com.hs.biz.shop.view.shopMain.IShopFramView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class GetFramPresenter extends Presenter<IShopFramView> {
    /**
     * 获取附近农场
     * */
    public void getFramsList(int category_id,String longitude,String latitude,int page_size,int page_no,String uid,int source){
        JSONObject jsonObject = new JSONObject();
        // The JSON keys and their order match getNongrenList exactly; only the API method
        // (getFramList) and the view callbacks differ.
        jsonObject.put("category_id",category_id);
        jsonObject.put("longitude",longitude);
        jsonObject.put("latitude",latitude);
        jsonObject.put("page_size",page_size);
        jsonObject.put("page_no",page_no);
        jsonObject.put("uid",uid);
        jsonObject.put("source",source);
        Http.select(Http.XCOOK).create(IShopIndexApi.class,getIdentifier()).getFramList(ParamsUtils.just(jsonObject)).enqueue(new Callback<MerchantList>() {
            @Override
            public void onResponse(Result<MerchantList> task) {
                // When hasView() is false the reply is dropped and no callback fires.
                if(hasView()){
                    // task is checked for null before task.isOK() and task.getCode(), so those calls never
                    // run on null.
                    if(task==null){
                        getView().onGetFramNull();
                    }else{
                        // Success needs both task.isOK() true and task.getCode() equal to 200. task.getResult()
                        // then reaches the view without a null check.
                        if(!task.isOK()||task.getCode()!=200){
                            getView().onGetFramError(task.getMessage());
                        }else{
                            getView().onGetFramSuccess(task.getResult());
                        }
                    }
                }
            }
        });
    }
}
