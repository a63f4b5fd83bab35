/*
 * Declares one Glin call that sends a JSON string to the circle-list endpoint, typed to return
 * NewCircleBean.
 */
package com.hs.three.api;

import com.hs.three.bean.NewCircleBean;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

/**
 * @Desc TODO(获取圈子列表的api)
 */
public interface IGetCircleNewApi {
    @JSON("http://api.example/v3/index/getCircleList")
    Call<NewCircleBean> getCircleList(String strJson);
}
