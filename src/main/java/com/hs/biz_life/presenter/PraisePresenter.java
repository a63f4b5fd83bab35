/*
 * Sends a user id and a course id to LifeApi.getCoursePraise on the XCOOK service and reports the
 * outcome to an IPraiseView. The call is enqueued. Its callback passes either the PraiseBean with
 * its cache flag or the failure message to the view's generic onSuccess or onFailed.
 */
package com.hs.biz_life.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_life.api.LifeApi;
import com.hs.biz_life.bean.PraiseBean;
import com.hs.biz_life.view.IPraiseView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class PraisePresenter extends Presenter<IPraiseView> {
    /**
     * Both ids are Strings here, so they go into the body as JSON strings.
     */
    public void getPraise(String user_id, String course_id) {
        JSONObject params = new JSONObject();
        params.put("user_id", user_id);
        params.put("course_id", course_id);
        Http.select(Http.XCOOK)
                .create(LifeApi.class, getIdentifier())
                .getCoursePraise(ParamsUtils.just(params))
                .enqueue(new Callback<PraiseBean>() {
                    @Override
                    public void onResponse(Result<PraiseBean> respense) {
                        // A successful response with a null getResult() is dropped, so neither callback runs.
                        if (hasView() && (respense.getResult() != null || respense.isOK() != true)) {
                            if (respense.isOK() == true) {
                                // Example: isOK() true with a PraiseBean calls onSuccess with the
                                // bean and isCache(). isOK() false calls onFailed with
                                // getMessage().
                                getView().onSuccess(respense.getResult(), respense.isCache());
                            } else {
                                getView().onFailed(respense.getMessage());
                            }
                        }
                    }
                });
    }
}
