/*
 * Fetches the profile data of one connoisseur from the XCOOK service and hands it to an
 * IExpertInforView. getExpertInfor sends the id and enqueues LifeApi.getExpertInfor. The callback
 * forwards either the bean with its cache flag or the failure message, according to isOK().
 */
package com.hs.biz_life.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_life.api.LifeApi;
import com.hs.biz_life.bean.ExpertInforBean;
import com.hs.biz_life.view.IExpertInforView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class ExpertInforPresenter extends Presenter<IExpertInforView> {
    /**
     * connoisseur_id is the only body field and is sent as a string.
     */
    public void getExpertInfor(String connoisseur_id) {
        JSONObject params = new JSONObject();
        params.put("connoisseur_id", connoisseur_id);
        Http.select(Http.XCOOK)
                .create(LifeApi.class, getIdentifier())
                .getExpertInfor(ParamsUtils.just(params))
                .enqueue(new Callback<ExpertInforBean>() {
                    @Override
                    public void onResponse(Result<ExpertInforBean> respense) {
                        // A successful response with a null getResult() is dropped: the view hears nothing.
                        if (hasView() && (respense.getResult() != null || respense.isOK() != true)) {
                            if (respense.isOK() == true) {
                                getView().onExpertInforSuccess(respense.getResult(), respense.isCache());
                            } else {
                                // A failed response arrives here with getMessage(), whatever
                                // getResult() holds.
                                getView().onExpertInforFailed(respense.getMessage());
                            }
                        }
                    }
                });
    }
}
