/*
 * Receives personal information results, with separate callbacks for data, an empty result and a
 * failure message.
 */
package com.hs.three.view;

import com.hs.mvp.IView;
import com.hs.three.bean.ZhiDaoPernalInforBean;

public interface IPersonalInforView extends IView{

	void onPersonalInfor(ZhiDaoPernalInforBean zhiDaoPernalInforBean);
	void onPersonalInforNull();
	void onPersonalInforFail(String errorMsg);
}
