/*
 * Callbacks for the three outcomes of a load: a ZhiDaoSubjectsBean on success, a failure message,
 * or no data.
 */
package com.hs.biz_zhidao_home_3.view;

import com.hs.biz_zhidao_home_3.bean.ZhiDaoSubjectsBean;
import com.hs.mvp.IView;

public interface ISubjectCardsView extends IView {

    void onGetSubjectsSuccess(ZhiDaoSubjectsBean bean);

    void onGetSubjectFail(String msg);

    void onGetSubjectsNull();
}
