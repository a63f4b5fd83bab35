package com.hs.biz_electronicscale.api;

import com.hs.biz_electronicscale.bean.DataBean;

import org.loader.glin.annotation.JSON;
import org.loader.glin.b.a_2;

/**
 * Same form as the other APIs: the parameters are one JSON string and the response is typed as
 * DataBean.
 */
public interface ElectronicScaleApi {

    @JSON("http://scale.example/v1/Meals/getMealsInfo")
    a_2<DataBean> getDietaryDetails(String json);

}
