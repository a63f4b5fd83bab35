/*
 * Callbacks for a weather request: a Weather on success, or a failure message.
 */
package com.hs.biz.weather.view;

import com.hs.biz.weather.bean.Weather;
import com.hs.mvp.IView;

public interface IWeatherView extends IView {

    void onWeather(Weather weather);

    void onWeatherFailed(String msg);
}
