/*
 * Loads every course listed for one connoisseur id from the XCOOK service and hands the list to an
 * IExpertAllCourseView. getExpertInfor sends the id and calls LifeApi.getExpertAllCourse, whose
 * Result holds a List of ExpertAllCourseBean. The enqueued callback reports either that list or
 * the failure message.
 */
package com.hs.biz_life.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_life.api.LifeApi;
import com.hs.biz_life.bean.ExpertAllCourseBean;
import com.hs.biz_life.view.IExpertAllCourseView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import java.util.List;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class ExpertAllCoursePresenter extends Presenter<IExpertAllCourseView> {

        /**
         * connoisseur_id is a String and goes into the body as text. No paging values are sent
         * with it.
         */
        public void getExpertInfor(String connoisseur_id) {
            JSONObject params = new JSONObject();
            params.put("connoisseur_id", connoisseur_id);
            Http.select(Http.XCOOK)
                    .create(LifeApi.class, getIdentifier())
                    .getExpertAllCourse(ParamsUtils.just(params))
                    .enqueue(new Callback<List<ExpertAllCourseBean>>() {
                        @Override
                        public void onResponse(Result<List<ExpertAllCourseBean>> respense) {
                            // A successful response with a null list is dropped without any callback.
                            // An empty list still reaches onExpertAllCourseSuccess when isOK() is true.
                            if (hasView() && (respense.getResult() != null || respense.isOK() != true)) {
                                if (respense.isOK() == true) {
                                    getView().onExpertAllCourseSuccess(respense.getResult(), respense.isCache());
                                } else {
                                    // This branch runs whether or not getResult() is null, because
                                    // isOK() being false is enough to pass the guard.
                                    getView().onExpertAllCourseFailed(respense.getMessage());
                                }
                            }
                        }
                    });
        }
    }
