/*
 * Declares one Glin call that posts a JSON string to the meals-info endpoint and yields a
 * DataBean.
 */
package com.hs.biz_electronicscale.api;

import com.hs.biz_electronicscale.bean.DataBean;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

public interface ElectronicScaleApi {

    @JSON("http://scale.example/v1/Meals/getMealsInfo")
    Call<DataBean> getDietaryDetails(String json);

}
