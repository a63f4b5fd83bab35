/*
 * Declares the circle-list request; IZhidaoHome3Api maps the same URL but reads it as
 * ZhidaoQuanBean.
 */
package com.hs.biz_zhidao_home_3.api;

import com.hs.biz_zhidao_home_3.bean.NewCircleBean;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

/**
 * 获取圈子
 */

public interface IGetCircleApi {
    @JSON("http://api.example/v3/index/getCircleList")
    Call<NewCircleBean> getCircleList(String method);
}
