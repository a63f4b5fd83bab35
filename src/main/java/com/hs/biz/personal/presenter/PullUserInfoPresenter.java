/*
 * Fetches one user's profile from the server and passes the outcome to an attached
 * IPullUserInfoView. pullUserInfo packs userId, followId and wxSubject into a JSON string and
 * sends it through the API that U.getApi returns for this presenter's identifier. The enqueued
 * callback then picks onSuccess or onFail on the view.
 */
package com.hs.biz.personal.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.personal.Utils.U;
import com.hs.biz.personal.view.IPullUserInfoView;
import com.hs.biz.user.UserInfoBean;
import com.hs.mvp.Presenter;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class PullUserInfoPresenter extends Presenter<IPullUserInfoView> {

    /**
     * The call is enqueued, so the view callback fires only after this method has returned.
     */
    public void pullUserInfo(String userId, String followId, String wxSubject) {
        JSONObject object = new JSONObject();
        object.put("userId", userId);
        object.put("followId", followId);
        object.put("wxSubject", wxSubject);

        U.getApi(getIdentifier()).pullUserInfo(JSONObject.toJSONString(object))
                .enqueue(new Callback<UserInfoBean>() {
                    @Override
                    public void onResponse(Result<UserInfoBean> response) {
                        // A callback that arrives after the view detaches is dropped, so getView()
                        // is never reached without a view. A null getResult() fails with response.getMessage().
                        if (!hasView()) {
                            return;
                        }
                        if (response.getResult() == null) {
                            getView().onFail(response.getMessage());
                            return;
                        }

                        // A result whose retCode fails U.isOk reports retInfo, the server's
                        // message in the result body, rather than the transport message used
                        // above.
                        if (U.isOk(response.getResult().getRetCode())) {
                            getView().onSuccess(response.getResult().getRetResult());
                        } else {
                            getView().onFail(response.getResult().getRetInfo());
                        }
                    }
                });

    }

    /**
     * Convenience form for callers with no subject: it sends wxSubject as the string "0" and
     * otherwise behaves the same.
     */
    public void pullUserInfo(String userId, String followId) {
        pullUserInfo(userId, followId, "0");
    }
}
