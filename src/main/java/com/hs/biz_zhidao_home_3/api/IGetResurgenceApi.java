/*
 * Declares the invitation-code request, whose response body is read as a GetResurgenceState.
 */
package com.hs.biz_zhidao_home_3.api;

import com.hs.biz_zhidao_home_3.bean.GetResurgenceState;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

public interface IGetResurgenceApi {
    @JSON("http://api.example/v3/user/get.user.invitation.code")
    public Call<GetResurgenceState> getResurgence(String method);
}
