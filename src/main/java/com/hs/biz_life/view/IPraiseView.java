/*
 * Receives a PraiseBean with a load-more flag, or a failure message.
 */
package com.hs.biz_life.view;

import com.hs.biz_life.bean.PraiseBean;
import com.hs.mvp.IView;

public interface IPraiseView extends IView {
    void onSuccess(PraiseBean praiseBean, boolean isLoadMore);

    void onFailed(String msg);
}
