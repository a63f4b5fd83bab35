/*
 * Receives a circle update's outcome as a GetResurgenceState, a null-result notice or an error
 * message.
 */
package com.hs.three.view;

import com.hs.mvp.IView;
import com.hs.three.bean.GetResurgenceState;

public interface IUpdateCircleView extends IView{

	void updateCircleSuccess(GetResurgenceState success);
	void updataCircleNull();
	void updateCircleFiale(String errorMsg);
}
