/*
 * Loads one page of courses of a given course type from the XCOOK service and reports it to an
 * IAllCourseView. getAllCourse puts the type, page and page size into a JSON body and enqueues
 * LifeApi.getAllCourse. The callback then forwards either the result or the error message.
 */
package com.hs.biz_life.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_life.api.LifeApi;
import com.hs.biz_life.bean.AllCourseBean;
import com.hs.biz_life.view.IAllCourseView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class AllCoursePresenter extends Presenter<IAllCourseView> {
    /**
     * Paging values are forwarded as passed. The code sets no first page number and no size limit,
     * so callers must follow the server's convention.
     */
    public void getAllCourse(int coursetype, int page, int pageSize) {
        JSONObject params = new JSONObject();
        params.put("course_type_id", coursetype);
        params.put("page", page);
        params.put("page_size", pageSize);
        Http.select(Http.XCOOK)
                .create(LifeApi.class, getIdentifier())
                .getAllCourse(ParamsUtils.just(params))
                .enqueue(new Callback<AllCourseBean>() {
                    @Override
                    public void onResponse(Result<AllCourseBean> respense) {
                        // A successful response with a null getResult() suppresses both callbacks.
                        if (hasView() && (respense.getResult() != null || respense.isOK() != true)) {
                            // Worked cases for the guard above. If isOK() is false, the guard
                            // passes whatever getResult() is, so every failure reaches
                            // onAllCourseFailed while a view is attached. If isOK() is true and
                            // the result is non-null, the call lands here.
                            if (respense.isOK() == true) {
                                // getResult() is non-null here because of the guard above.
                                getView().onAllCourseSuccess(respense.getResult(), respense.isCache());
                            } else {
                                getView().onAllCourseFailed(respense.getMessage());
                            }
                        }
                    }
                });
    }
}
