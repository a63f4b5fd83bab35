/*
 * Declares one Glin call that sends a JSON string to the circle-log update endpoint; the reply
 * reuses GetResurgenceState.
 */
package com.hs.three.api;

import com.hs.three.bean.GetResurgenceState;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

/**
 * @Desc TODO(更新圈子开始的api)
 */

public interface IUpdateCircleApi {

    @JSON("http://api.example/v3/index/updateCircleLogs")
    Call<GetResurgenceState> updateCircle(String strJson);
}
