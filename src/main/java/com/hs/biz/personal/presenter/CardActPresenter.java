/*
 * Submits a card activation request and reports the result to an ICardActView. cardAct packs its
 * five arguments into a JSON body with snake_case keys and sends it through the PersonalApi
 * created by Http.select(Http.XCOOK). The callback chooses the failure or success method by
 * result.isOK().
 */
package com.hs.biz.personal.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.personal.api.PersonalApi;
import com.hs.biz.personal.bean.CardActBean;
import com.hs.biz.personal.view.ICardActView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class CardActPresenter extends Presenter<ICardActView> {
    /**
     * Every argument is put into the body as given; none is checked for null or blank.
     */
    public void cardAct(String cardPassword,String userId,int type,String invoiceUrl,String userMobile){
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("card_password",cardPassword);
        jsonObject.put("user_id",userId);
        // type is the only numeric value and goes into the JSON as an int, while the other four go
        // in as strings.
        jsonObject.put("type",type);
        jsonObject.put("invoice_url",invoiceUrl);
        jsonObject.put("user_mobile",userMobile);
        // The body is wrapped by ParamsUtils.just, as in AccountPresenter, whereas
        // PullAllCountPresenter and PullLevelPresenter use ParamsUtils.justJSON.
        Http.select(Http.XCOOK)
                .create(PersonalApi.class,getIdentifier())
                .cardAct(ParamsUtils.just(jsonObject))
                .enqueue(new Callback<CardActBean>() {
                    @Override
                    public void onResponse(Result<CardActBean> result) {
                        if (hasView()){
                            // When result.isOK() is false the view gets result.getMessage(); otherwise
                            // result.getResult() goes to onCardActSuccess without a null check.
                            if (!result.isOK()){
                                getView().onCardActFail(result.getMessage());
                            }else {
                                getView().onCardActSuccess(result.getResult());
                            }
                        }
                    }
                });
    }
}
