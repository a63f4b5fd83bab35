/*
 * Loads a user's courses of a given type from the XCOOK service and reports them to an
 * IMyCourseView. getMyCourse sends user_id and type in a JSON body and enqueues
 * LifeApi.getMyCourse. The callback picks the success or failure view method from isOK().
 */
package com.hs.biz_life.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_life.api.LifeApi;
import com.hs.biz_life.bean.MycourseBean;
import com.hs.biz_life.view.IMyCourseView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class MyCoursePresenter extends Presenter<IMyCourseView> {
    /**
     * user_id is sent as a string and type as a number. The values allowed for type are not
     * checked here.
     */
    public void getMyCourse(String user_id,int type) {
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("type", type);
        Http.select(Http.XCOOK)
                .create(LifeApi.class, getIdentifier())
                .getMyCourse(ParamsUtils.just(params))
                .enqueue(new Callback<MycourseBean>() {
                    @Override
                    public void onResponse(Result<MycourseBean> respense) {
                        // A successful response with a null getResult() skips both callbacks.
                        if (hasView() && (respense.getResult()!=null || respense.isOK() != true)) {
                            if (respense.isOK() == true) {
                                getView().onMyCourseSuccess(respense.getResult(), respense.isCache());
                            } else {
                                // The error message arrives here whenever isOK() is false,
                                // including when a result body is present.
                                getView().onMyCourseFailed(respense.getMessage());
                            }
                        }
                    }
                });
    }
}
