/*
 * Receives circle data as a ZhidaoQuanBean, a null-result notice, or an error message.
 */
package com.hs.three.view;

import com.hs.mvp.IView;
import com.hs.three.bean.ZhidaoQuanBean;

public interface IZhidaoQuanView extends IView {

	void onGetQuanSuccess(ZhidaoQuanBean success);
	void onGetQuanNUll();
	void onGetQuanFail(String errorMsg);
}
