/*
 * Receives subject card results: the data, an empty-result notice, or a failure message.
 */
package com.hs.three.view;

import com.hs.mvp.IView;
import com.hs.three.bean.ZhiDaoSubjectsBean;

public interface ISubjectCardsView extends IView{

	void onGetSubjectsSuccess(ZhiDaoSubjectsBean success);
	void onGetSubjectsNull();
	void onGetSubjectFail(String errorMsg);
}
