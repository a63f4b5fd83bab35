/*
 * Sends a user's challenge length in days for one clock to the XCOOK setClockTime endpoint and
 * tells an IChanllengeClockTimeView whether it worked. The call is enqueued. Its callback then
 * chooses between a no-argument success callback and a failure callback that carries the server
 * message.
 */
package com.hs.biz_life.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_life.api.LifeApi;
import com.hs.biz_life.bean.ClockRecordBean;
import com.hs.biz_life.view.IChanllengeClockTimeView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class ChallengeTimePresenter extends Presenter<IChanllengeClockTimeView> {
    /**
     * challenge_clock_day is a short, so callers are limited to -32768 to 32767. It is stored in
     * the body as a number and is not checked.
     */
    public void setChallengetime(long userId, long clockId, short challenge_clock_day) {
        JSONObject params = new JSONObject();
        params.put("user_id", userId);
        params.put("clock_id", clockId);
        params.put("challenge_clock_day", challenge_clock_day);
        Http.select(Http.XCOOK)
                .create(LifeApi.class, getIdentifier())
                .setClockTime(ParamsUtils.just(params))
                .enqueue(new Callback<ClockRecordBean>() {
                    @Override
                    public void onResponse(Result<ClockRecordBean> respense) {
                        if (hasView()) {
                            if (respense.isOK() == true) {
                                // The ClockRecordBean in the Result is never read, so success
                                // delivers no data to the view.
                                getView().onSetChallengeTimeSuccess();
                            } else {
                               getView().onSetChallengeTimeFail(respense.getMessage());
                            }
                        }
                    }
                });
    }
}
