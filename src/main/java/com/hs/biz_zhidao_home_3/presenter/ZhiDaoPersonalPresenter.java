/*
 * Sends a user's id, avatar URL and nickname to the personal-info endpoint, then hands the view a
 * ZhiDaoPernalInforBean, a null-body notice, or the failure message.
 */
package com.hs.biz_zhidao_home_3.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_zhidao_home_3.api.IZhidaoHome3Api;
import com.hs.biz_zhidao_home_3.bean.ZhiDaoPernalInforBean;
import com.hs.biz_zhidao_home_3.view.IPersonalInforView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

/**
 * 获取个人信息 Presenter
 */
public class ZhiDaoPersonalPresenter extends Presenter<IPersonalInforView> {
    public void getPersonalInfor(String user_id, String user_pic_url, String user_nick_name){
        JSONObject obj = new JSONObject();
        // All three strings are put as given; only source is fixed.
        obj.put("user_id", user_id);
        obj.put("user_pic_url", user_pic_url);
        obj.put("user_nick_name", user_nick_name);
        obj.put("source", 1);       //注册来源(1、Android，2、IO，3、H5，4、外部渠道)
        Http.select(Http.XCOOK).create(IZhidaoHome3Api.class,getIdentifier()).getZhidaoPersonal(ParamsUtils.just(obj)).enqueue(new Callback<ZhiDaoPernalInforBean>() {
            @Override
            public void onResponse(Result<ZhiDaoPernalInforBean> response) {
                // The three-way branch runs only while a view is attached: not OK goes to
                // onPersonalInforFail, OK with a null result goes to onPersonalInforNull, and
                // otherwise onPersonalInfor runs.
                if (hasView()) {
                    if (!response.isOK())
                        getView().onPersonalInforFail(response.getMessage());
                    else if (response.getResult() == null)
                            getView().onPersonalInforNull();
                        else
                            getView().onPersonalInfor(response.getResult());
                }
            }

        });
    }

}
