/*
 * Requests account data for a user and routes the reply to an IAccountView. getPersonalInfor
 * builds a JSON body and sends it through the PersonalApi created by Http.select(Http.XCOOK) with
 * this presenter's identifier. It then enqueues a callback that chooses between the view's failure
 * and success methods.
 */
package com.hs.biz.personal.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.personal.api.PersonalApi;
import com.hs.biz.personal.bean.AccountDao;
import com.hs.biz.personal.view.IAccountView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class AccountPresenter extends Presenter<IAccountView> {
    /**
     * userId and mid go into the body as given, with no check for null or empty values.
     */
    public void getPersonalInfor(String userId,String mid) {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("user_id",userId);
        jsonObject.put("mid",mid);
        // Asynchronous: the method returns at once, and the view is reached only later from
        // onResponse.
        Http.select(Http.XCOOK)
                .create(PersonalApi.class,getIdentifier())
                .getAccountInfor(ParamsUtils.just(jsonObject))
                .enqueue(new Callback<AccountDao>() {
                    @Override
                    public void onResponse(Result<AccountDao> result) {
                        // The reply is dropped when no view is attached by the time it arrives.
                        if (hasView()){
                            // When result.isOK() is false the view gets result.getMessage(); otherwise
                            // result.getResult() is passed on without a null check.
                            if (!result.isOK()){
                                getView().onAccountFail(result.getMessage());
                            }else {
                                getView().onAccountSuccess(result.getResult());
                            }
                        }
                    }
                });

    }
}
