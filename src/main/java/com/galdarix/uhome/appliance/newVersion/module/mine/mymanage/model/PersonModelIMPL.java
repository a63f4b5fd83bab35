/*
 * Implements IPersonModel as a lazily created singleton that forwards each call to the API that
 * RetrofitFactory builds for the given baseUrl. Each method looks the API up again on every call
 * and passes its argument through unchanged. It returns the resulting Observable without
 * subscribing, which leaves the timing and threading of the request to the caller.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.model;

import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.bean.BigTag;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.bean.UserFollow;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.body.AddFollowBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.body.AddTagBody;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;

import java.util.List;

import rx.Observable;

public class PersonModelIMPL implements IPersonModel {
    private static PersonModelIMPL instance;

    /**
     * Private, so instances come only from getInstance.
     */
    private PersonModelIMPL() {
    }

    // Double Lock
    public static synchronized PersonModelIMPL getInstance() {
        // The method is declared synchronized, so each call already holds the class lock; the
        // inner block takes that same lock again, and only one instance is ever created.
        if (instance == null) {
            synchronized (PersonModelIMPL.class) {
                if (instance == null) {
                    instance = new PersonModelIMPL();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<CommunityResult<List<BigTag>>> getAllTags(String baseUrl) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseUrl).getAllTags();
    }

    @Override
    public Observable<CommunityResult<List<BigTag>>> getUserTags(String baseUrl, String memberId) {
        // The interface names this parameter userId; it is passed on as the member id for the
        // request.
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseUrl).getUserTags(memberId);
    }

    @Override
    public Observable<CommunityResult<UserFollow>> getUserFollow(String baseUrl, String memberId) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseUrl).getUserFollow(memberId);
    }

    @Override
    public Observable<CommunityResult> addTag(String baseUrl, AddTagBody addTag) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseUrl).addTag(addTag);
    }

    @Override
    public Observable<CommunityResult> addFollow(String baseUrl, AddFollowBody addFollow) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseUrl).addFollow(addFollow);
    }

    @Override
    public Observable<CommunityResult> delFollow(String baseUrl, AddFollowBody addFollow) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseUrl).delFollow(addFollow);
    }

    @Override
    public Observable<CommunityResult<UserFollow>> getUserInfo(String baseUrl, AddFollowBody getUserFollow) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseUrl).getUserInfo(getUserFollow);
    }

}
