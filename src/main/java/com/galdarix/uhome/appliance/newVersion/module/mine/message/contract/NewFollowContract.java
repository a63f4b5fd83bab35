/*
 * Declares two MVP view and presenter pairs. One pair loads and clears new-follow notices; the
 * other follows or unfollows a publisher. In each pair the presenter starts a request and the view
 * receives the server's CommunityResult through the matching callback.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.message.contract;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.NewFollowBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.ClearOfficialBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.NewFollowBody;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;

import java.util.List;

public class NewFollowContract {
    /**
     * V 层接口
     */
    public interface INewFollowView extends IBaseView {
        void showNewFollow(CommunityResult<List<NewFollowBean>> officials);
        void clearNewFollowSuccess(CommunityResult result);
    }

    /**
     * P 层接口
     */
    public interface INewFollowPresenter {
        /**
         * Both take the request url and body from the caller, unlike IFollowPresenter below, whose
         * methods take only publisher ids.
         */
        void getNewFollow(String url,NewFollowBody body);
        void clearNewFollow(String url,ClearOfficialBody body);
    }

    /**
     *新增关注
     */
    public interface IFollowView extends IBaseView {
        void onFollowSuccess(CommunityResult result);
        void onDelFollowSuccess(CommunityResult result);
    }
    /**
     * The endpoint and the current user's id are chosen by the implementation, so callers pass
     * only the two publisher ids.
     */
    public interface IFollowPresenter {
        void addFollow(String publisherId,String followPublisherId);
        void delFollow(String publisherId,String followPublisherId);
    }
}
