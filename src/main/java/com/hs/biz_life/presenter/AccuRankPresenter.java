/*
 * Fetches an accumulative ranking for one user and one clock from the XCOOK service and reports
 * the outcome to an attached IAccumulativeRankBeanView. getAccuRank builds a JSON body, wraps it
 * with ParamsUtils.just and enqueues the LifeApi call. The anonymous Callback then routes the
 * Result to the view's success or failure method.
 */
package com.hs.biz_life.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_life.api.LifeApi;
import com.hs.biz_life.bean.AccumulativeRankBean;
import com.hs.biz_life.view.IAccumulativeRankBeanView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class AccuRankPresenter extends Presenter<IAccumulativeRankBeanView> {

    /**
     * Both ids go into the body as JSON numbers under user_id and clock_id. No range check is
     * made, so zero or negative ids are sent exactly as given.
     */
    public void getAccuRank(long userId, long clockId) {
        JSONObject params = new JSONObject();
        params.put("user_id", userId);
        params.put("clock_id", clockId);
        Http.select(Http.XCOOK)
                .create(LifeApi.class, getIdentifier())
                .getAccuRank(ParamsUtils.just(params))
                .enqueue(new Callback<AccumulativeRankBean>() {
                    @Override
                    public void onResponse(Result<AccumulativeRankBean> respense) {
                        // A response that arrives when hasView() is false is ignored, because
                        // getView() is only reached inside this branch.
                        if (hasView()) {
                            if (respense.isOK() == true) {
                                // getResult() is forwarded without a null check, unlike the presenters
                                // that also require getResult() != null.
                                getView().onAccuRankSuccess(respense.getResult(), respense.isCache());
                            } else {
                                getView().onAccuRankFail(respense.getMessage());
                            }
                        }
                    }
                });
    }
}
