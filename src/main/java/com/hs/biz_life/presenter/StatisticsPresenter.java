/*
 * Fetches clock statistics for one user and clock, along with clock_time and year strings, and
 * reports them to an IClockStaticsView. statistics puts the four arguments into a JSON body under
 * matching keys, queues LifeApi.clockStatistics on the XCOOK client and returns at once. The
 * callback later sends the server message to onStatisticsFail or the ClockStatisticsBean to
 * onStatisticsSuccess.
 */
package com.hs.biz_life.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_life.api.LifeApi;
import com.hs.biz_life.bean.ClockStatisticsBean;
import com.hs.biz_life.view.IClockStaticsView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class StatisticsPresenter extends Presenter<IClockStaticsView> {
    /**
     * clock_time and year are sent as the strings passed in; no format is checked here.
     */
    public void statistics(long userId, long clock_id, String clock_time, String year) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userId);
        jsonObject.put("clock_id", clock_id);
        jsonObject.put("clock_time", clock_time);
        jsonObject.put("year", year);
        Http.select(Http.XCOOK).create(LifeApi.class, getIdentifier()).clockStatistics(ParamsUtils.just(jsonObject))
                .enqueue(new Callback<ClockStatisticsBean>() {

                    @Override
                    public void onResponse(Result<ClockStatisticsBean> response) {
                        // Nothing reaches the view once it is detached.
                        if(hasView()){
                                // When isOK() is false, getMessage() goes to onStatisticsFail; otherwise getResult()
                                // goes through unchecked for null.
                                if(!response.isOK()){

                                    getView().onStatisticsFail(response.getMessage());
                                }else{
                                    getView().onStatisticsSuccess(response.getResult());
                                }
                        }
                    }
                });
    }
}
