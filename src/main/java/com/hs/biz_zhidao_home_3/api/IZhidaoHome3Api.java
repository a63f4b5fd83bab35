package com.hs.biz_zhidao_home_3.api;

import com.hs.biz_zhidao_home_3.bean.ZhiDaoPernalInforBean;
import com.hs.biz_zhidao_home_3.bean.ZhiDaoSubjectsBean;
import com.hs.biz_zhidao_home_3.bean.ZhidaoQuanBean;

import org.loader.glin.annotation.JSON;
import org.loader.glin.b.a_2;

/**
 * Each method takes the string the presenters build with ParamsUtils.just.
 */
public interface IZhidaoHome3Api {
    /**
     * Same URL as IGetCircleApi.getCircleList, but mapped to ZhidaoQuanBean.
     */
    @JSON("http://api.example/v3/index/getCircleList")
    public a_2<ZhidaoQuanBean> getZhiDaoQuan(String method);

    @JSON("http://api.example/v3/user/get.user.fration")
    public a_2<ZhiDaoPernalInforBean> getZhidaoPersonal(String method);

    @JSON("http://api.example/v3/index/getMotifInfoList")
    public a_2<ZhiDaoSubjectsBean> getZhidaoSubjects(String method);
}
