/*
 * Callbacks a view implements to receive the dietary-details result or a failure message.
 */
package com.hs.biz_electronicscale.view;

import com.hs.biz_electronicscale.bean.DataBean;
import com.hs.mvp.IView;

public interface DietaryDetailsView extends IView {
    void onAllCourseSuccess(DataBean bean);

    void onAllCourseFailed(String msg);
}
