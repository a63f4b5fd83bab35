/*
 * Declares the circle-log update request; its response reuses GetResurgenceState and its single
 * is_ok field.
 */
package com.hs.biz_zhidao_home_3.api;

import com.hs.biz_zhidao_home_3.bean.GetResurgenceState;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

/**
 * 更新圈子
 */

public interface IUpdateCircleApi {
    @JSON("http://api.example/v3/index/updateCircleLogs")
    Call<GetResurgenceState> updateCircle(String method);
}
