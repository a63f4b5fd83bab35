/*
 * Callbacks for the three outcomes of a request: a GetResurgenceState on success, a failure
 * message, or an empty result.
 */
package com.hs.biz_zhidao_home_3.view;

import com.hs.biz_zhidao_home_3.bean.GetResurgenceState;
import com.hs.mvp.IView;

public interface IGetResurgenceView extends IView {

    void onGetResurgenceSuccess(GetResurgenceState bean);

    void onGetResurgenceFaile(String msg);

    void onGetResurgenceNull();

}
