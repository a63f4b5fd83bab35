/*
 * Requests the weather through the XCOOK HTTP client and passes the outcome to an attached
 * IWeatherView. weather() builds the WeatherApi call and queues it, and the callback then chooses
 * between onWeather and onWeatherFailed based on the result.
 */
package com.hs.biz.weather.presenter;

import com.hs.biz.weather.api.WeatherApi;
import com.hs.biz.weather.bean.Weather;
import com.hs.biz.weather.view.IWeatherView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class WeatherPresenter extends Presenter<IWeatherView> {

    public void weather() {
        Http.select(Http.XCOOK)
                .create(WeatherApi.class, getIdentifier())
                .weather(ParamsUtils.just(null))
                .enqueue(new Callback<Weather>() {
                    @Override
                    public void onResponse(Result<Weather> response) {
                        // The answer arrives only after the request has been queued, so the view
                        // is notified only if one is still attached at that point.
                        if (hasView()) {
                            // When isOK() is false, the text from getMessage() is passed on as the failure
                            // message.
                            if (!response.isOK())
                                getView().onWeatherFailed(response.getMessage());
                            else {
                                Weather weather = response.getResult();
                                // A successful response with no body is still reported as a
                                // failure, with an empty message, so onWeather never receives
                                // null.
                                if (weather == null)
                                    getView().onWeatherFailed("");
                                else getView().onWeather(weather);
                            }
                        }
                    }
                });
    }
}
