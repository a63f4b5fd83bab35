/*
 * Receives a list of ExpertAllCourseBean items with a load-more flag, or a failure message.
 */
package com.hs.biz_life.view;

import com.hs.biz_life.bean.ExpertAllCourseBean;
import com.hs.mvp.IView;

import java.util.List;

public interface IExpertAllCourseView extends IView {
    void onExpertAllCourseSuccess(List<ExpertAllCourseBean> expert_all_course, boolean isLoadMore);

    void onExpertAllCourseFailed(String msg);
}
