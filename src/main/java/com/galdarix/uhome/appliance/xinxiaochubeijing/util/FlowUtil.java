package com.galdarix.uhome.appliance.xinxiaochubeijing.util;

import com.galdarix.uhome.appliance.xinxiaochubeijing.model.IsLike;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Like, favourite and lottery calls of the information flow, posted as JSON to the content service
 * for the signed-in user, in the form of the flow's other calls (reply/createReply).
 */
public class FlowUtil {

    private static final String BASE_URL = "http://api.example/";

    /**
     * Toggles the like of a post.
     */
    public static void requestLike(long subjectId, int wxSubject, OkHttpResultCallback<IsLike> callback) {
        HttpUtils.uploadJson(BASE_URL + "reply/createSupport",
                HttpUtils.params()
                        .put("bbsUserId", UserLoginConstant.getNew_userid())
                        .put("bbsSubjectId", subjectId)
                        .put("wxSubject", wxSubject)
                        .build(), callback);
    }

    /**
     * Adds (type 1) or takes back (type -1) the user's favourite mark on a post.
     */
    public static void requestFavorite(int type, long subjectId, int wxSubject, StringCallback callback) {
        HttpUtils.uploadJson(BASE_URL + "content/updateFavorite",
                HttpUtils.params()
                        .put("bbsUserId", UserLoginConstant.getNew_userid())
                        .put("bbsSubjectId", subjectId)
                        .put("wxSubject", wxSubject)
                        .put("type", type)
                        .build(), callback);
    }

    /**
     * Grants the user a lottery chance after liking a challenge post; the answer is not read.
     */
    public static void requestLotterAuth() {
        HttpUtils.uploadJson(BASE_URL + "lottery/addLotteryAuth",
                HttpUtils.params()
                        .put("bbsUserId", UserLoginConstant.getNew_userid())
                        .build(), new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
    }
}
