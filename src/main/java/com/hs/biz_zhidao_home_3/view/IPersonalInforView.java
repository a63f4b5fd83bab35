/*
 * Callbacks for the three outcomes of a load: a ZhiDaoPernalInforBean on success, a failure
 * message, or no data.
 */
package com.hs.biz_zhidao_home_3.view;

import com.hs.biz_zhidao_home_3.bean.ZhiDaoPernalInforBean;
import com.hs.mvp.IView;

public interface IPersonalInforView extends IView {

    void onPersonalInfor(ZhiDaoPernalInforBean bean);

    void onPersonalInforFail(String msg);

    void onPersonalInforNull();
}
