/*
 * Fetches one page of goods linked to a connoisseur from the XCOOK service and passes it to an
 * IExpertGoodsView. getExpertGoods sends page, page_size and connoisseur_id in a JSON body and
 * enqueues LifeApi.getExpertGoods. The callback selects the success or failure view method.
 */
package com.hs.biz_life.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_life.api.LifeApi;
import com.hs.biz_life.bean.ExpertGoodsBean;
import com.hs.biz_life.view.IExpertGoodsView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class ExpertGoodsPresenter extends Presenter<IExpertGoodsView> {
    /**
     * The connoisseur id is an int here, so it is sent as a JSON number. ExpertAllCoursePresenter
     * sends the same key as a string.
     */
    public void getExpertGoods(int page,int pageSize,int connoisseur_id) {
        JSONObject params = new JSONObject();
        params.put("page", page);
        params.put("page_size", pageSize);
        params.put("connoisseur_id", connoisseur_id);
        Http.select(Http.XCOOK)
                .create(LifeApi.class, getIdentifier())
                .getExpertGoods(ParamsUtils.just(params))
                .enqueue(new Callback<ExpertGoodsBean>() {
                    @Override
                    public void onResponse(Result<ExpertGoodsBean> respense) {
                        // A successful response with a null getResult() suppresses both callbacks.
                        if (hasView() && (respense.getResult() != null || respense.isOK() != true)) {
                            // Example: isOK() true with a bean calls onExpertGoodsSuccess. isOK()
                            // false calls onExpertGoodsFailed, even when a bean came back.
                            if (respense.isOK() == true) {
                                getView().onExpertGoodsSuccess(respense.getResult(), respense.isCache());
                            } else {
                                getView().onExpertGoodsFailed(respense.getMessage());
                            }
                        }
                    }
                });
    }
}
