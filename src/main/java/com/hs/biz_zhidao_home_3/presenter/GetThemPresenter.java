/*
 * Fetches the circle list for a user and reports one of three outcomes to the attached
 * IGetThemListView. The request is enqueued with a callback, and the view is touched only if
 * hasView() is true when the response arrives.
 */
package com.hs.biz_zhidao_home_3.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_zhidao_home_3.api.IGetCircleApi;
import com.hs.biz_zhidao_home_3.bean.NewCircleBean;
import com.hs.biz_zhidao_home_3.view.IGetThemListView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

/**
 * 获取圈子列表
 */
public class GetThemPresenter extends Presenter<IGetThemListView> {

    //获取圈子列表
    public void getThemList(long userId) {
        JSONObject obj = new JSONObject();
        // A userId of 0 means no user: getThemList(0) sends {}, while getThemList(42) sends
        // {"user_id":42}.
        if (userId != 0) {
            obj.put("user_id", userId);
        }
        Http.select(Http.XCOOK).create(IGetCircleApi.class, getIdentifier()).getCircleList(ParamsUtils.just(obj)).enqueue(new Callback<NewCircleBean>() {
            @Override
            public void onResponse(Result<NewCircleBean> response) {
                // A response that arrives with no view attached is dropped without any callback.
                if (hasView()) {
                    // Three outcomes: failure with message getMessage(), success without a body, success
                    // with data.
                    if (!response.isOK())
                        getView().getThneError(response.getMessage());
                    else if (response.getResult() == null){
                        getView().getThmeNull();
                    }
                    else
                        getView().getThemSuccess(response.getResult());
                }
            }
        });

    }

}
