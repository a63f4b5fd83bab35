/*
 * Loads course index data for a user from the XCOOK service and gives it to an ICourseIndexView.
 * getSelectedRecipes sends only user_id and calls LifeApi.getCourseIndex. The enqueued callback
 * routes the Result to the view's success or failure method.
 */
package com.hs.biz_life.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_life.api.LifeApi;
import com.hs.biz_life.bean.CourseIndexBean;
import com.hs.biz_life.view.ICourseIndexView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class CourseIndexPresenter extends Presenter<ICourseIndexView> {
    /**
     * id goes into the body under the key user_id. No filter or paging value is sent with it.
     */
    public void getSelectedRecipes(long id) {
        JSONObject params = new JSONObject();
        params.put("user_id", id);
        Http.select(Http.XCOOK)
                .create(LifeApi.class, getIdentifier())
                .getCourseIndex(ParamsUtils.just(params))
                .enqueue(new Callback<CourseIndexBean>() {
                    @Override
                    public void onResponse(Result<CourseIndexBean> respense) {
                        // The view is touched only if hasView() still holds when the response
                        // arrives.
                        if (hasView()) {
                            if (respense.isOK() == true) {
                                // getResult() and isCache() are forwarded without a null check on getResult().
                                getView().onCourseIndexSuccess(respense.getResult(), respense.isCache());
                            } else {
                                getView().onCourseIndexFail(respense.getMessage());
                            }
                        }
                    }
                });
    }
}
