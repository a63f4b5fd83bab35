/*
 * Receives the course index bean with a load-more flag, or a failure message.
 */
package com.hs.biz_life.view;

import com.hs.biz_life.bean.CourseIndexBean;
import com.hs.mvp.IView;

public interface ICourseIndexView extends IView {
    void onCourseIndexSuccess(CourseIndexBean courseIndexBean, boolean isLoadMore);

    void onCourseIndexFail(String msg);
}
