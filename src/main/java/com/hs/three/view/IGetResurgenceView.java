/*
 * Receives the outcome of a resurgence request: the state on success, a null-result notice, or the
 * server's error message.
 */
package com.hs.three.view;

import com.hs.mvp.IView;
import com.hs.three.bean.GetResurgenceState;

public interface IGetResurgenceView extends IView{

	void onGetResurgenceSuccess(GetResurgenceState success);
	void onGetResurgenceNull();
	void onGetResurgenceFaile(String errorMsg);
}
