/*
 * Fetches subject cards for a user and an optional category through getZhidaoSubjects, then
 * delivers a ZhiDaoSubjectsBean, a null-body notice or the failure message to the
 * ISubjectCardsView.
 */
package com.hs.biz_zhidao_home_3.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_zhidao_home_3.api.IZhidaoHome3Api;
import com.hs.biz_zhidao_home_3.bean.ZhiDaoSubjectsBean;
import com.hs.biz_zhidao_home_3.view.ISubjectCardsView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

/**
 * 获取专题 Presenter
 */
public class ZhiDaoSubjectsPresenter extends Presenter<ISubjectCardsView> {
    /**
     * Calls the subjects endpoint. user_id is always sent, and category_id goes under circle_id
     * only when nonzero, so ("7", 0) sends just user_id.
     */
    public void getPersonalInfor(String user_id, int category_id){
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        if (category_id != 0)
        obj.put("circle_id", category_id);
        Http.select(Http.XCOOK).create(IZhidaoHome3Api.class,getIdentifier()).getZhidaoSubjects(ParamsUtils.just(obj)).enqueue(new Callback<ZhiDaoSubjectsBean>() {
            @Override
            public void onResponse(Result<ZhiDaoSubjectsBean> response) {
                // A response that arrives with no view attached is dropped.
                if (hasView()) {
                    if (!response.isOK())
                        getView().onGetSubjectFail(response.getMessage());
                    else {
                        if (response.getResult() == null)
                            getView().onGetSubjectsNull();
                        else
                            getView().onGetSubjectsSuccess(response.getResult());
                    }
                }
            }

        });
    }
}
