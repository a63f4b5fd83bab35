/*
 * Receives the award-level outcome from PrizeResultPresenter: an error message, or the bean plus
 * its cache flag.
 */
package com.hs.biz_price.view;

import com.hs.biz_price.bean.PrizeResultBean;
import com.hs.mvp.IView;

public interface IPrizeResultView extends IView {
    void onPriceResultFailed(String err);

    void onPriceResultSuccess(PrizeResultBean resultBean, boolean fromCache);
}
