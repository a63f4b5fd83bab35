/*
 * Fetches counts for a user and reports them to an IPullCountView. pullCount sends user_id through
 * the PersonalApi created by Http.select(Http.XCOOK). The callback checks for a null body first
 * and then checks result.isOK(), so the success path always receives a non-null Count.
 */
package com.hs.biz.personal.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.personal.api.PersonalApi;
import com.hs.biz.personal.bean.Count;
import com.hs.biz.personal.view.IPullCountView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class PullAllCountPresenter extends Presenter<IPullCountView> {
    public void pullCount(String userId) {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("user_id",userId);
        // The body is wrapped with ParamsUtils.justJSON, as in PullLevelPresenter, while
        // AccountPresenter, CardActPresenter and ExperienceCardPresenter use ParamsUtils.just.
        Http.select(Http.XCOOK)
                .create(PersonalApi.class,getIdentifier())
                .pullCount(ParamsUtils.justJSON(jsonObject))
                .enqueue(new Callback<Count>() {
                    @Override
                    public void onResponse(Result<Count> result) {
                        if (hasView()){
                            // A null result.getResult() always reports failure with result.getMessage(), even when
                            // result.isOK() is true. Success needs both a non-null result.getResult() and a
                            // true result.isOK().
                            if (result.getResult()==null){
                                // Example: a reply with result.isOK() true but no body lands here,
                                // and onFail gets result.getMessage().
                                getView().onFail(result.getMessage());
                            }
                            else if (result.isOK()){
                                getView().onSuccess(result.getResult());
                            }else {
                                getView().onFail(result.getMessage());
                            }
                        }
                    }});
    }
}
