/*
 * Receives an accumulative rank load: the bean plus a load-more flag, or a failure message.
 */
package com.hs.biz_life.view;

import com.hs.biz_life.bean.AccumulativeRankBean;
import com.hs.mvp.IView;

public interface IAccumulativeRankBeanView extends IView {
    void onAccuRankSuccess(AccumulativeRankBean accumulativeRankBean, boolean isLoadMore);

    void onAccuRankFail(String msg);
}
