/*
 * Declares the data operations behind the collection and topic screens. Each takes a user id plus
 * a request body and returns an RxJava Observable of the wrapped server result, so subscribing and
 * threading are left to callers.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.body.TopicDetailBody;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;
import com.galdarix.uhome.appliance.newVersion.result.CookCollectResult;
import com.galdarix.uhome.domain.bbs.BBSSubjectDto;

import rx.Observable;

/**
 * <p>
 * 定义model操作接口
 */

public interface IMyCollectModel {
    Observable<CookBookResult<RecipeListData>> getCookCollectList(String userId,  BjDataBody data);
    /**
     * Deletion is typed with its own wrapper, CookCollectResult, unlike the list call's
     * CookBookResult.
     */
    Observable<CookCollectResult> delCookCollects(String userId, BjDataBody data);
    Observable<CommunityResult<BBSSubjectDto>> getTopicDetail(String userId, TopicDetailBody data);
}
