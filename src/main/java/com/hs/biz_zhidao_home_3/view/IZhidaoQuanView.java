/*
 * Callbacks for the three outcomes of a load: a ZhidaoQuanBean on success, a failure message, or
 * no data.
 */
package com.hs.biz_zhidao_home_3.view;

import com.hs.biz_zhidao_home_3.bean.ZhidaoQuanBean;
import com.hs.mvp.IView;

public interface IZhidaoQuanView extends IView {

    void onGetQuanSuccess(ZhidaoQuanBean bean);

    void onGetQuanFail(String msg);

    void onGetQuanNUll();
}
