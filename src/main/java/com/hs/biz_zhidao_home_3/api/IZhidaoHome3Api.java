/*
 * Groups three home-screen requests, each taking the parameter string the presenters build and
 * returning a glin Call typed to its bean.
 */
package com.hs.biz_zhidao_home_3.api;

import com.hs.biz_zhidao_home_3.bean.ZhiDaoPernalInforBean;
import com.hs.biz_zhidao_home_3.bean.ZhiDaoSubjectsBean;
import com.hs.biz_zhidao_home_3.bean.ZhidaoQuanBean;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

public interface IZhidaoHome3Api {
    /**
     * Same URL as IGetCircleApi.getCircleList, but here the body is read as a ZhidaoQuanBean.
     */
    @JSON("http://api.example/v3/index/getCircleList")
    public Call<ZhidaoQuanBean> getZhiDaoQuan(String method);

    @JSON("http://api.example/v3/user/get.user.fration")
    public Call<ZhiDaoPernalInforBean> getZhidaoPersonal(String method);

    @JSON("http://api.example/v3/index/getMotifInfoList")
    public Call<ZhiDaoSubjectsBean> getZhidaoSubjects(String method);
}
