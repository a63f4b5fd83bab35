/*
 * Defines the network calls for person, follow and tag data, each returning an rx Observable of
 * CommunityResult from the endpoint at baseUrl. Read calls carry a typed payload, while add and
 * delete calls return the raw result type.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.model;

import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.bean.BigTag;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.bean.UserFollow;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.body.AddFollowBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.body.AddTagBody;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;

import java.util.List;

import rx.Observable;

public interface IPersonModel {

    Observable<CommunityResult<UserFollow>> getUserFollow(String baseUrl, String userId);

    Observable<CommunityResult<List<BigTag>>> getAllTags(String baseUrl);

    Observable<CommunityResult<List<BigTag>>> getUserTags(String baseUrl, String userId);

    Observable<CommunityResult> addTag(String baseUrl, AddTagBody addTag);

    Observable<CommunityResult> addFollow(String baseUrl, AddFollowBody addFollow);

    Observable<CommunityResult> delFollow(String baseUrl, AddFollowBody addFollow);

    /**
     * User info is fetched with an AddFollowBody rather than a plain user id.
     */
    Observable<CommunityResult<UserFollow>> getUserInfo(String baseUrl, AddFollowBody getUserFollow);
}
