/*
 * Supplies the cookbook detail model as a lazily created singleton. Each of its four methods
 * forwards the body to the API object that RetrofitFactory returns for the given key, and returns
 * that call's Observable. No request state is kept in the class, so one instance can serve every
 * caller.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.bean.CookDetailData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.bean.VideoData;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;
import com.galdarix.uhome.appliance.newVersion.result.CookCollectResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;

import rx.Observable;

public class CookDetailModeIMPL implements ICookDetailModel {
    
    /**
     * Set once by getInstance and never cleared, so every caller shares the same object.
     */
    private static CookDetailModeIMPL INSTANCE = null;

    private CookDetailModeIMPL() {
    }

    /**
     * The first call creates the instance, and every later call returns that same one. The whole
     * method holds the class lock, so two threads cannot both see null and build two instances.
     */
    public static synchronized CookDetailModeIMPL getInstance() {
        if (INSTANCE == null) {
            synchronized (CookDetailModeIMPL.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CookDetailModeIMPL();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<CookBookResult<CookDetailData>> getCookDetail(String key, BjDataBody body) {
        // The key picks which API instance RetrofitFactory hands back, and the body is passed on
        // as given. The other three methods follow the same pattern with a different endpoint
        // method.
        return RetrofitFactory.getInstance().getCustomHaierAPi(key).getCookDetail(body);
    }

    @Override
    public Observable<CookBookResult<VideoData>> getVideoUrl(String key, BjDataBody body) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(key).getVideoUrl(body);
    }

    @Override
    public Observable<CookCollectResult> addCookCollect(String key, BjDataBody body) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(key).addCookCollect(body);
    }

    @Override
    public Observable<CookCollectResult> delCookCollect(String key, BjDataBody body) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(key).delCookCollect(body);
    }
}
