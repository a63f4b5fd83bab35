/*
 * Pairs the topic screen's view and presenter; the view renders a JSON array string and shows an
 * unparsable one as no data.
 */
package com.smart.haier.zhenwei.topic;

import com.smart.haier.zhenwei.ui.mvp.BasePresenter;
import com.smart.haier.zhenwei.ui.mvp.BaseView;

public class TopicContract {


    interface View extends BaseView<Presenter> {
        @Override
        boolean isActive();
        void showData(String jsonStr);
    }

    interface Presenter extends BasePresenter {

    }
}
