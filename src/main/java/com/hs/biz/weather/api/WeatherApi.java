/*
 * Declares one Glin call that sends a JSON string to the weather endpoint and yields a Weather.
 */
package com.hs.biz.weather.api;

import com.hs.biz.weather.bean.Weather;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

public interface WeatherApi {
    @JSON("https://service.example/v2/weather/weather.get.info")
    Call<Weather> weather(String json);
}
