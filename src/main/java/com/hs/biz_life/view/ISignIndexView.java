/*
 * SignIndexPresenter reports here: the SignIndexBean with its cache flag, or the failure message.
 */
package com.hs.biz_life.view;

import com.hs.biz_life.bean.SignIndexBean;
import com.hs.mvp.IView;

public interface ISignIndexView extends IView {
    void onSignIndexSuccess(SignIndexBean signIndexBean,boolean future);

    void onSignIndexFail(String msg);

}
