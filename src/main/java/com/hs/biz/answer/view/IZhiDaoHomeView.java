/*
 * Callbacks of ZhiDaoHomePresenter; isLastPage receives the response's cache flag on both the
 * success and null paths.
 */
package com.hs.biz.answer.view;

import helper.ZhiDaoHomeModel;
import com.hs.mvp.IView;

import java.util.List;

public interface IZhiDaoHomeView extends IView{
    void getZhiDaoHomeSuccess(List<ZhiDaoHomeModel> list,boolean isLastPage);//成功

    void getZhiDaoHomeFail(String message);//失败

    void getZhiDaoHomeNull(boolean isLastPage);//null
}
