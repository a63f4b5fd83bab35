/*
 * Fetches circle content for a user, optionally narrowed to one category, and reports a failure,
 * an empty result or a ZhidaoQuanBean to the IZhidaoQuanView.
 */
package com.hs.biz_zhidao_home_3.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_zhidao_home_3.api.IZhidaoHome3Api;
import com.hs.biz_zhidao_home_3.bean.ZhidaoQuanBean;
import com.hs.biz_zhidao_home_3.view.IZhidaoQuanView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

/**
 * 获取空气知道
 */

public class ZhiDaoQuanPresenter extends Presenter<IZhidaoQuanView> {

    public void getZhidaoQuan(String user_id, int category_id){
        JSONObject obj = new JSONObject();
        obj.put("user_id", user_id);
        // category_id is sent under the key circle_id, and only when nonzero: getZhidaoQuan("7",
        // 3) sends {"user_id":"7","circle_id":3}, while category 0 sends only user_id.
        if (category_id != 0)
            obj.put("circle_id", category_id);
        // Uses the same endpoint as GetThemPresenter but reads the body as a ZhidaoQuanBean.
        Http.select(Http.XCOOK).create(IZhidaoHome3Api.class,getIdentifier()).getZhiDaoQuan(ParamsUtils.just(obj)).enqueue(new Callback<ZhidaoQuanBean>() {
            @Override
            public void onResponse(Result<ZhidaoQuanBean> response) {
                if (hasView()) {
                    if (!response.isOK())
                        getView().onGetQuanFail(response.getMessage());
                    else {
                        if (response.getResult() == null)
                            getView().onGetQuanNUll();
                        else
                            getView().onGetQuanSuccess(response.getResult());
                    }
                }
            }

        });
    }
}
