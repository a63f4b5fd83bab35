/*
 * Requests recipes filtered by equipment type and tag id, one page at a time. It passes the
 * PobiRecipeBean result with its cache flag, or the failure message, to an IPobiRecipeView. The
 * request is queued asynchronously, and the view is reached only if it is still attached.
 */
package com.hs.biz_kitchen.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_kitchen.api.KitchenApi;
import com.hs.biz_kitchen.bean.PobiRecipeBean;
import com.hs.biz_kitchen.view.IPobiRecipeView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class PobiRecipePresenter extends Presenter<IPobiRecipeView> {

    /**
     * 按设备类型和标签获取菜谱
     */
    public void getSelectedRecipes(int cookbook_type, int current_page, String equipment_type, int page_size, String tag_id) {
        JSONObject object = new JSONObject();
        object.put("equipment_type",equipment_type);
        object.put("tag_id",tag_id);
        object.put("cookbook_type",cookbook_type);
        object.put("current_page",current_page);
        object.put("page_size",page_size);
        Http.select(Http.XCOOK).create(KitchenApi.class, getIdentifier())
                .getPobiRecipe(ParamsUtils.just(object))
                .enqueue(new Callback<PobiRecipeBean>() {
                    @Override
                    public void onResponse(Result<PobiRecipeBean> response) {
                        if (hasView()) {
                            // A failure sends only the server message; a success sends the result
                            // with its cache flag.
                            if (!response.isOK()) {
                                getView().onPobiRecipesFail(response.getMessage());
                            } else {
                                getView().onPobiRecipes(response.getResult(),response.isCache());
                            }
                        }
                    }
                });
    }
}
