/*
 * Receives a circle list request's outcome: the NewCircleBean, a null-result notice, or the error
 * message.
 */
package com.hs.three.view;

import com.hs.mvp.IView;
import com.hs.three.bean.NewCircleBean;

public interface IGetThemListView extends IView {

	void getThemSuccess(NewCircleBean newCircleBeen);
	void getThmeNull();
	void getThneError(String errorMsg);
}
