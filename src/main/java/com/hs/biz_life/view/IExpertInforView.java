/*
 * Receives an ExpertInforBean with a load-more flag, or a message when loading fails.
 */
package com.hs.biz_life.view;

import com.hs.biz_life.bean.ExpertInforBean;
import com.hs.mvp.IView;

public interface IExpertInforView extends IView {
    void onExpertInforSuccess(ExpertInforBean expertInforBean, boolean isLoadMore);

    void onExpertInforFailed(String msg);
}
