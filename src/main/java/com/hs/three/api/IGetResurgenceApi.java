/*
 * Declares one Glin call that sends a JSON string to the invitation-code endpoint, typed to return
 * GetResurgenceState.
 */
package com.hs.three.api;

import com.hs.three.bean.GetResurgenceState;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

/**
 * 重新激活的系列接口
 */

public interface IGetResurgenceApi {

    @JSON("http://api.example/v3/user/get.user.invitation.code")
    Call<GetResurgenceState> getResurgence(String strJson);

}
