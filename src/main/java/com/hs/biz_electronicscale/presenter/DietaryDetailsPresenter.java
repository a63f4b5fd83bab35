/*
 * Sends a person's age, sex, labour strength, weight and height as one JSON body to the
 * dietary-details call and hands the parsed DataBean, or the failure message, to the attached
 * DietaryDetailsView. The request is queued asynchronously, so the outcome reaches the view only
 * through the callback, and only if a view is still attached.
 */
package com.hs.biz_electronicscale.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_electronicscale.api.ElectronicScaleApi;
import com.hs.biz_electronicscale.bean.DataBean;
import com.hs.biz_electronicscale.view.DietaryDetailsView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class DietaryDetailsPresenter extends Presenter<DietaryDetailsView> {
    public void getAllCourse(String age, long sex, long labourStrength,String weight,String height){
        // For age "30", sex 1, labourStrength 2, weight "60" and height "170", the body holds
        // those five keys: sex and labour_strength as JSON numbers, the other three as strings,
        // all unchanged.
        JSONObject object = new JSONObject();
        object.put("age",age);
        object.put("sex",sex);
        object.put("weight",weight);
        object.put("height",height);
        object.put("labour_strength",labourStrength);
        // enqueue returns at once, so this method finishes before any reply arrives.
        Http.select(Http.XCOOK).create(ElectronicScaleApi.class,getIdentifier()).
                getDietaryDetails(ParamsUtils.just(object)).
                enqueue(new Callback<DataBean>() {
                    @Override
                    public void onResponse(Result<DataBean> response) {
                        if(hasView()){
                            // When the request succeeds but response.getResult() is null neither callback
                            // fires, so the view cannot rely on a callback to end a
                            // loading state.
                            if(!response.isOK() || response.getResult() != null) {
                                // The outer test lets every failure through, so a failure always
                                // reaches onAllCourseFailed with the server message.
                                if (!response.isOK()) {
                                    getView().onAllCourseFailed(response.getMessage());
                                }else{
                                    getView().onAllCourseSuccess(response.getResult());
                                }
                            }
                        }

                    }
                });
    }

}
