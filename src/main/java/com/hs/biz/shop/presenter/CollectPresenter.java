/*
 * Sends a collect or agree action for one course id to the server and tells an attached
 * ICollectView whether it worked. toCollect puts six long values into a JSONObject, calls
 * ShopDetailApi collect and leaves the reply untyped as Object. A reply that arrives with no view
 * attached is ignored.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.ShopDetailApi;
import com.hs.biz.shop.view.ICollectView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class CollectPresenter extends Presenter<ICollectView> {

    public void toCollect(long user_id,long course_id,long type,long is_cancel,long is_agree,long is_collect){
        JSONObject object = new JSONObject();
        object.put("user_id",user_id);
        object.put("course_id",course_id);
        object.put("type",type);
        // is_cancel, is_agree and is_collect are longs sent as given; nothing here limits them to
        // 0 or 1 or checks that they fit together.
        object.put("is_cancel",is_cancel);

        object.put("is_agree",is_agree);
        object.put("is_collect",is_collect);
        Http.select(Http.XCOOK).create(ShopDetailApi.class,getIdentifier()).collect(ParamsUtils.just(object)).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Result<Object> res) {
                if(hasView()){
                    // Both branches pass res.getMessage() to the view. The Object-typed res.getResult() is never
                    // read.
                    if(!res.isOK()){
                        getView().onCollectError(res.getMessage());
                    }else {
                        getView().onCollectSuccess(res.getMessage());
                    }
                }
            }
        });
    }
}
