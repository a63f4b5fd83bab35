package com.hs.biz.shop.presenter.shopMain;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.IShopIndexApi;
import com.hs.biz.shop.bean.shaoMain.CategoryAndBanner;
import com.hs.biz.shop.view.shopMain.IGetXxcCategoryView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class GetXxcCategoryPresenter extends Presenter<IGetXxcCategoryView> {
    /**
     * @param source 来源
     * @param longitude 经度
     * @param latitude  纬度
     * */
    public void getXxcCategory(int source,double longitude,double latitude){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("source",source);
        jsonObject.put("longitude",longitude);
        jsonObject.put("latitude",latitude);
        Http.select(Http.XCOOK).create(IShopIndexApi.class, getIdentifier()).getXxcCategorys(ParamsUtils.just(jsonObject)).enqueue(new Callback<CategoryAndBanner>() {
            @Override
            public void onResponse(Result<CategoryAndBanner> task) {
                if(hasView()){
                    // A null task goes to its own callback before task.isOK() or task.getCode() is touched.
                    if(task==null){
                        getView().onGetXxcCategorysNull();
                    }else{
                        // Success needs both task.isOK() true and task.getCode() equal to 200. Any other
                        // pairing reports task.getMessage() as an error.
                        if(!task.isOK()||task.getCode()!=200){
                            getView().onGetXxcCategorysError(task.getMessage());
                        }else{
                            getView().onGetXxcCategorysSuccess(task.getResult());
                        }
                    }
                }
            }
        });
    }
}
