/*
 * Fetches a user's experience card list and hands it to an IExperienceCardView. getExperienceCard
 * sends user_id and type through the PersonalApi created by Http.select(Http.XCOOK). The enqueued
 * callback, typed to a List of ExperienceCardBean, chooses the failure or list method by
 * result.isOK().
 */
package com.hs.biz.personal.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.personal.api.PersonalApi;
import com.hs.biz.personal.bean.ExperienceCardBean;
import com.hs.biz.personal.view.IExperienceCardView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import java.util.List;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class ExperienceCardPresenter extends Presenter<IExperienceCardView> {
    public void getExperienceCard(String userId,int type) {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("user_id",userId);
        // type is stored as an int, and its allowed values are not checked here.
        jsonObject.put("type",type);
        // The callback type is List<ExperienceCardBean>, so the reply body must decode as a list;
        // changing getExperienceCardList's return type means changing this callback to match.
        Http.select(Http.XCOOK)
                .create(PersonalApi.class,getIdentifier())
                .getExperienceCardList(ParamsUtils.just(jsonObject))
                .enqueue(new Callback<List<ExperienceCardBean>>() {
                    @Override
                    public void onResponse(Result<List<ExperienceCardBean>> result) {
                        if (hasView()){
                            // When result.isOK() is false the view gets result.getMessage(). Otherwise the
                            // list from result.getResult() is passed on unchecked for null or emptiness.
                            if (!result.isOK()){
                                getView().onExperienceCardFail(result.getMessage());
                            }else {
                                getView().onExperienceCardList(result.getResult());
                            }
                        }
                    }
                });

    }
}
