/*
 * Declares the view/presenter pair for the circle list activity: the presenter follows or
 * unfollows category ids and opens a category page, and the view receives follow, unfollow and
 * finish callbacks plus failure text.
 */
package com.galdarix.uhome.activity.loop;

import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import com.galdarix.uhome.callback.IBasePresenter;
import com.galdarix.uhome.callback.IBaseView;

public class AtyLoopListContract {

    public interface IPresenter extends IBasePresenter {
        public void cancelAttention(int[] categories);
        public void configAttention(int[] categories);
        public void jumpModelActivity(CommunityCategoryBean category);
    }

    public interface IView extends IBaseView<IPresenter> {
        public void doFinish();
        public void cancelAttentionSuc();
        public void configAttentionSuc();
        @Override
        public void onFailure(String message);
    }
}
