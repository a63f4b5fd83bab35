/*
 * Sends a follow request and reports the outcome to an IAddFollowView. add serializes a JSON body
 * to a string and sends it through U.getApi(getIdentifier()).addFollow. The callback judges the
 * returned PuppetBean's retCode with U.isOk. The two-argument overload delegates with wxSubject
 * "0".
 */
package com.hs.biz.personal.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.personal.Utils.U;
import com.hs.biz.personal.bean.PuppetBean;
import com.hs.biz.personal.view.IAddFollowView;
import com.hs.mvp.Presenter;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class AddFollowPresenter extends Presenter<IAddFollowView> {
    /*
     * bbsUserId	String	关注人的bbsUserId
     * userId	String	被关注人的userId
     * wxSubject	String	被关注人的科目代码，默认传0
     */
    public void add(String bbsUserId, String userId, String wxSubject) {
        JSONObject jsonObject = new JSONObject();
        // Keys differ from the parameter names: bbsUserId is sent as "userId" and userId as
        // "followId", so a rename on either side must keep this mapping.
        jsonObject.put("userId", bbsUserId);
        jsonObject.put("followId", userId);
        jsonObject.put("wxSubject", wxSubject);
        // The body is sent as a JSONObject.toJSONString string rather than being wrapped by
        // ParamsUtils as in the Http.select presenters.
        U.getApi(getIdentifier())
                .addFollow(JSONObject.toJSONString(jsonObject))
                .enqueue(new Callback<PuppetBean>() {
                    @Override
                    public void onResponse(Result<PuppetBean> result) {
                        if (hasView()) {
                            // A null result.getResult() is reported to the view as a failure. Otherwise retCode
                            // picks success or failure, and retInfo is passed either way.
                            if (result.getResult() != null) {
                                if (U.isOk(result.getResult().getRetCode())) {
                                    getView().onAddFollowSuccess(result.getResult().getRetInfo());
                                } else {
                                    getView().onAddFollowFailed(result.getResult().getRetInfo());
                                }
                            } else {
                                getView().onAddFollowFailed(result.getMessage());
                            }
                        }
                    }
                });
    }
    /**
     * Convenience overload: add("a", "b") behaves as add("a", "b", "0"), with wxSubject sent as
     * the string "0", not a number.
     */
    public void add(String bbsUserId, String userId) {
        add(bbsUserId,userId,"0");
    }
}
