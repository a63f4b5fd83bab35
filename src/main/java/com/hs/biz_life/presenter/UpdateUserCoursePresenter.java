/*
 * Sends a course update for a user and reports the outcome to an IUpdateCourseView. updateClass
 * builds a JSON body of user_id, course_id and action and queues LifeApi.getupdateUserCourse on
 * the XCOOK client. The callback routes a failed Result's message to onFailed and a successful
 * one's bean to onSuccess.
 */
package com.hs.biz_life.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_life.api.LifeApi;
import com.hs.biz_life.bean.UpdateUserCourse;
import com.hs.biz_life.view.IUpdateCourseView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class UpdateUserCoursePresenter extends Presenter<IUpdateCourseView> {
    /**
     * Unlike the other presenters here, the user id arrives as a String and goes into user_id
     * unchanged; type is sent as action and allCourseId as course_id.
     */
    public void updateClass(String  userId,int allCourseId,int type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userId);
        jsonObject.put("course_id", allCourseId);
        jsonObject.put("action", type);
        Http.select(Http.XCOOK).create(LifeApi.class, getIdentifier()).getupdateUserCourse(ParamsUtils.just(jsonObject))
                .enqueue(new Callback<UpdateUserCourse>() {

                    @Override
                    public void onResponse(Result<UpdateUserCourse> response) {
                        if(hasView()){
                            // A null getResult() suppresses onSuccess; onFailed still runs on failure.
                            if(!response.isOK() || response.getResult() != null){
                                if(!response.isOK()){

                                    getView().onFailed(response.getMessage());
                                }else{
                                    // isCache() fills the view's isLoadMore parameter.
                                    getView().onSuccess(response.getResult(),response.isCache());
                                }
                            }
                        }
                    }
                });
    }
}
