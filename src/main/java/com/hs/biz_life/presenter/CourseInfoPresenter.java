/*
 * Fetches information about one course for a user from the XCOOK service and reports it to an
 * ICourseInfoView. getSelectedRecipes puts course_id and user_id into a JSON body and calls
 * LifeApi.getCourseInfo. The enqueued callback forwards either the result with its cache flag or
 * the failure message.
 */
package com.hs.biz_life.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_life.api.LifeApi;
import com.hs.biz_life.bean.CourseInfoBean;
import com.hs.biz_life.view.ICourseInfoView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class CourseInfoPresenter  extends Presenter<ICourseInfoView> {
    /**
     * user_id is a String here while course_id is an int, so the body carries the first as a JSON
     * string and the second as a number.
     */
    public void getSelectedRecipes(int course_id,String user_id) {
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("course_id", course_id);
        Http.select(Http.XCOOK)
                .create(LifeApi.class, getIdentifier())
                .getCourseInfo(ParamsUtils.just(params))
                .enqueue(new Callback<CourseInfoBean>() {
                    @Override
                    public void onResponse(Result<CourseInfoBean> respense) {
                        if (hasView()) {
                            if (respense.isOK() == true) {
                                // getResult() is not null-checked before onCourseInfoSuccess.
                                getView().onCourseInfoSuccess(respense.getResult(), respense.isCache());
                            } else {
                                // Only the message text is passed on failure. The course id is not
                                // handed back to the view.
                                getView().onCourseInfoFail(respense.getMessage());
                            }
                        }
                    }
                });
    }
}
