/*
 * Asks the shop index API's getNongRenList for one page of results for a category near a given
 * point, then passes the NewNongrenBean reply to the view's null, error or success callback.
 */
package com.hs.biz.shop.presenter.shopMain;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.IShopIndexApi;
import com.hs.biz.shop.bean.shaoMain.NewNongrenBean;
import com.hs.biz.shop.view.shopMain.IShopNongrenView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class GetNongrenPresenter extends Presenter<IShopNongrenView> {
    /**
     *获取附近农人
     * */
    public void getNongrenList(int category_id,String longitude,String latitude,int  page_size,int page_no,String uid,int source){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("category_id",category_id);
        jsonObject.put("longitude",longitude);
        jsonObject.put("latitude",latitude);
        jsonObject.put("page_size",page_size);
        jsonObject.put("page_no",page_no);
        jsonObject.put("uid",uid);
        jsonObject.put("source",source);
        Http.select(Http.XCOOK).create(IShopIndexApi.class,getIdentifier()).getNongRenList(ParamsUtils.just(jsonObject)).enqueue(new Callback<NewNongrenBean>() {
            @Override
            public void onResponse(Result<NewNongrenBean> task) {
                // Nothing is delivered when hasView() is false, so a reply that arrives with no
                // view attached is dropped.
                if(hasView()){
                    // A null task gets onGetNongrenNull and never reaches the task.isOK() or task.getCode()
                    // calls.
                    if(task==null){
                        getView().onGetNongrenNull();
                    }else{
                        // Any task.getCode() other than 200 is an error even when task.isOK() is true.
                        // task.getResult() is passed on unchecked.
                        if(!task.isOK()||task.getCode()!=200){
                            getView().onGetNongrenError(task.getMessage());
                        }else{
                            getView().onGetNongrenSuccess(task.getResult());
                        }
                    }
                }
            }
        });
    }
}
