/*
 * Implements the model by forwarding each call to the Retrofit service that RetrofitFactory
 * returns for the given user id. It adds no caching, mapping or threading. One lazily created
 * instance is shared through getInstance.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.body.TopicDetailBody;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;
import com.galdarix.uhome.appliance.newVersion.result.CookCollectResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;
import com.galdarix.uhome.domain.bbs.BBSSubjectDto;

import rx.Observable;

/**
 * <p>
 * 可根据model的不同实现，接触到不同的操作
 */

public class MyCollectModelImpl implements IMyCollectModel {

    /**
     * Static, so it is created on the first getInstance call and then reused. The class holds no
     * other state, so the shared instance carries no per-user data.
     */
    private static MyCollectModelImpl INSTANCE = null;

    /**
     * The method itself is synchronized, so the null checks and the inner class lock run with the
     * lock already held. Concurrent first callers still receive the same instance.
     */
    public static synchronized MyCollectModelImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (MyCollectModelImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MyCollectModelImpl();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<CookBookResult<RecipeListData>> getCookCollectList(String userId, BjDataBody data) {
        // The user id selects the service instance on every call, and the body is passed through
        // unchanged.
        return RetrofitFactory.getInstance().getCustomHaierAPi(userId).getCookCollect(data);
    }

    @Override
    public Observable<CookCollectResult> delCookCollects(String userId, BjDataBody data) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(userId).delCookCollects(data);
    }

    @Override
    public Observable<CommunityResult<BBSSubjectDto>> getTopicDetail(String userId, TopicDetailBody data) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(userId).getTopicDetail(data);
    }
}
