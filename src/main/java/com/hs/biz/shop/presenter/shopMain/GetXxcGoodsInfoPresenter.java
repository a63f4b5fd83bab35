/*
 * Fetches goods info for one wid, SKU and article, along with source and user, and routes the
 * XxcGoodsInfo reply to the view. Success requires isOK() to be true and a code of exactly 200.
 * The result is then passed on without a null check.
 */
package com.hs.biz.shop.presenter.shopMain;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.ShopDetailApi;
import com.hs.biz.shop.bean.shaoMain.XxcGoodsInfo;
import com.hs.biz.shop.view.shopMain.IXxxGoodsInfoView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class GetXxcGoodsInfoPresenter extends Presenter<IXxxGoodsInfoView> {
    public void getXxcGoodsInfo(int wid, int skuid, int source, long uid,String article_id){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("wid",wid);
        // skuid is sent under sku_id and uid under user_id. uid is a long here, unlike the String
        // uid in the other shopMain presenters.
        jsonObject.put("sku_id",skuid);
        jsonObject.put("source",source);
        jsonObject.put("user_id",uid);
        // article_id is a String here, while ShopDetailNewPresenter sends its article_id as a
        // long.
        jsonObject.put("article_id",article_id);
        Http.select(Http.XCOOK).create(ShopDetailApi.class,getIdentifier()).getXxcGoodsInfo(ParamsUtils.just(jsonObject)).enqueue(new Callback<XxcGoodsInfo>() {
            @Override
            public void onResponse(Result<XxcGoodsInfo> task) {
                if(hasView()){
                    if(task==null){
                        // A null task goes to onGetXxcGoodsError with no message, while the other
                        // failure path uses onGetXxcGoodsInfoError with task.getMessage().
                        getView().onGetXxcGoodsError();
                    }else{
                        if(!task.isOK()||task.getCode()!=200){
                            getView().onGetXxcGoodsInfoError(task.getMessage());
                        }else{
                            getView().onGetXxcGoodsInfoSuccess(task.getResult());
                        }
                    }
                }
            }
        });
    }
}
