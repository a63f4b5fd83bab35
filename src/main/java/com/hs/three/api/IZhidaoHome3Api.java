/*
 * Declares three Glin calls, each sending a JSON string to its endpoint and typed to its own bean:
 * circle list, user information and motif list.
 */
package com.hs.three.api;

import com.hs.three.bean.ZhiDaoPernalInforBean;
import com.hs.three.bean.ZhiDaoSubjectsBean;
import com.hs.three.bean.ZhidaoQuanBean;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

/**
 * @Desc TODO(知道3.0的新接口)
 */
public interface IZhidaoHome3Api {
  /**
   * Same URL as IGetCircleNewApi.getCircleList, but the reply is typed as ZhidaoQuanBean.
   */
  @JSON("http://api.example/v3/index/getCircleList")
  Call<ZhidaoQuanBean> getZhiDaoQuan(String strJson);

  @JSON("http://api.example/v3/user/get.user.fration")
  Call<ZhiDaoPernalInforBean> getZhidaoPersonal(String strJson);

  @JSON("http://api.example/v3/index/getMotifInfoList")
  Call<ZhiDaoSubjectsBean> getZhidaoSubjects(String strJson);
}
