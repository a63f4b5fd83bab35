/*
 * Callback contract for a view that receives a CardActBean or a failure message.
 */
package com.hs.biz.personal.view;

import com.hs.biz.personal.bean.CardActBean;
import com.hs.mvp.IView;

public interface ICardActView extends IView {

	void onCardActSuccess(CardActBean cardActBean);

	void onCardActFail(String message);
}
