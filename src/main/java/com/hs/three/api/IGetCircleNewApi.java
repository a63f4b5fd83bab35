package com.hs.three.api;

import com.hs.three.bean.NewCircleBean;

import org.loader.glin.annotation.JSON;
import org.loader.glin.b.a_2;

/**
 * @Desc TODO(获取圈子列表的api)
 */
public interface IGetCircleNewApi {
    /**
     * Same endpoint as getZhiDaoQuan, but read into NewCircleBean.
     */
    @JSON("http://api.example/v3/index/getCircleList")
    a_2<NewCircleBean> getCircleList(String strJson);
}
