/*
 * Callback contract for a view that receives a list of ExperienceCardBean or a failure message.
 */
package com.hs.biz.personal.view;

import com.hs.biz.personal.bean.ExperienceCardBean;
import com.hs.mvp.IView;

import java.util.List;

public interface IExperienceCardView extends IView {

	void onExperienceCardList(List<ExperienceCardBean> list);

	void onExperienceCardFail(String message);
}
