/*
 * Callbacks for the three outcomes of an update: a GetResurgenceState on success, a failure
 * message, or no data.
 */
package com.hs.biz_zhidao_home_3.view;

import com.hs.biz_zhidao_home_3.bean.GetResurgenceState;
import com.hs.mvp.IView;

public interface IUpdateCircleView extends IView {

    void updateCircleSuccess(GetResurgenceState bean);

    void updateCircleFiale(String msg);

    void updataCircleNull();
}
