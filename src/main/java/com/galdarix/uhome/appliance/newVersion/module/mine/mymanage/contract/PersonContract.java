/*
 * Pairs a view interface of result callbacks with a presenter interface of requests for follows,
 * tags and user info. Each presenter method takes a baseUrl plus an id or a request body, with the
 * same name and parameters as the matching IPersonModel call. PersonView declares one callback per
 * kind of result.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.contract;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.bean.BigTag;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.bean.UserFollow;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.body.AddFollowBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.body.AddTagBody;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;

import java.util.List;

public class PersonContract {
    public interface PersonView extends IBaseView {

        void showUserFollow(UserFollow userFollow);

        void showAllTags(List<BigTag> list);

        void showUserTags(List<BigTag> list);

        void addTagSuccess(CommunityResult result);

        void addFollowSuccess(CommunityResult result);

        void delFollowSuccess(CommunityResult result);

        /**
         * Receives a UserFollow, the same payload type that IPersonModel.getUserInfo returns.
         */
        void getUserInfo(UserFollow userInfo);
    }

    public interface IPersonPresenter {

        void getUserFollow(String baseUrl, String userId);

        void getAllTags(String baseUrl);

        void getUserTags(String baseUrl, String userId);

        void addTag(String baseUrl, AddTagBody addTag);

        void addFollow(String baseUrl, AddFollowBody addFollow);

        void delFollow(String baseUrl, AddFollowBody addFollow);

        /**
         * Sends an AddFollowBody, the same body type used to add and delete a follow.
         */
        void getUserInfo(String baseUrl, AddFollowBody getUserFollow);
    }

}
