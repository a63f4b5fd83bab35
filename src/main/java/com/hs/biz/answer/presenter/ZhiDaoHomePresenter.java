/*
 * Loads the Zhidao home page list for a user and forwards it, with the response's cache flag, to
 * an IZhiDaoHomeView. The request carries only user_id and goes to ZhiDaoHomeApi on the XCOOK
 * endpoint; failures pass on the server message.
 */
package com.hs.biz.answer.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.answer.api.ZhiDaoHomeApi;
import helper.ZhiDaoHomeModel;
import com.hs.biz.answer.view.IZhiDaoHomeView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import java.util.List;

import org.loader.glin.Callback;
import org.loader.glin.Result;

/**
 * 知道首页列表
 */
public class ZhiDaoHomePresenter extends Presenter<IZhiDaoHomeView>{

    /**
     * Loads the home list for userId; the value of isCache() is passed through as isLastPage.
     */
    public void getZhiDaoHomePageList(String userId) {
        JSONObject paramsJson = new JSONObject();
        paramsJson.put("user_id", userId);

        Http.select(Http.XCOOK).create(ZhiDaoHomeApi.class, getIdentifier())
                . // Api 方法
                        getZhidaoHome(ParamsUtils.just(paramsJson))
                . // 回调
                        enqueue(new Callback<List<ZhiDaoHomeModel>>() {
                      @Override
                      public void onResponse(Result<List<ZhiDaoHomeModel>> res) {
                          // Responses arriving after the view has detached are dropped without any
                          // callback.
                          if (hasView()) {
                              if (!res.isOK()) {
                                  getView().getZhiDaoHomeFail(res.getMessage());
                              } else {
                                  // Only a null result counts as empty here; an empty list still
                                  // reaches getZhiDaoHomeSuccess, so the view must handle a
                                  // zero-length list.
                                  if (res.getResult() == null) {
                                      getView().getZhiDaoHomeNull(res.isCache());
                                  } else {
                                      getView().getZhiDaoHomeSuccess(res.getResult(),res.isCache());
                                  }
                              }
                          }
                      }
                  });
    }
}
