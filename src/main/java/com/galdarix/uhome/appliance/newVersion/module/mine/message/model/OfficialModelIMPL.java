/*
 * Implements IOfficialModel as a lazily created, process-wide singleton. Each method fetches
 * RetrofitFactory's shared instance, asks it for the API object for the given url, and returns
 * that API's Observable for the matching endpoint. The class keeps no state besides the singleton
 * reference and does no mapping, caching or scheduling. Callers pick the threads and must
 * subscribe before any result arrives.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.message.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.NewFollowBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.OfficialBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.OfficialItem;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.ZhiDaoMessageBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.ClearOfficialBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.NewFollowBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.OfficialBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.OfficialReadBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.ReadStatusBody;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.galdarix.uhome.appliance.newVersion.result.HomeResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;

import java.util.List;

import rx.Observable;

public class OfficialModelIMPL implements IOfficialModel{
    /**
     * Set by the first getInstance call and reused on every later one.
     */
    private static OfficialModelIMPL instance;
    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private OfficialModelIMPL(){}
    /**
     * The method itself is synchronized, so two threads making the first call at once cannot both
     * see null and create separate instances.
     */
    public static synchronized OfficialModelIMPL getInstance(){
        if (instance==null){
            synchronized (OfficialModelIMPL.class){
                if (instance == null){
                    instance = new OfficialModelIMPL();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<CommunityResult<OfficialBean<List<OfficialItem>>>> getOfficials(String url, OfficialBody body) {
        // Delegates to the API's getOfficialInfos, whose name differs from this method's.
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).getOfficialInfos(body);
    }

    @Override
    public Observable<CommunityResult> clearOfficials(String url, ClearOfficialBody body) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).clearOfficialInfos(body);
    }

    @Override
    public Observable<CommunityResult> clearNewFollows(String url, ClearOfficialBody body) {
        // Uses the same ClearOfficialBody type as clearOfficials but goes to a separate API
        // method, clearNewFollows.
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).clearNewFollows(body);
    }

    @Override
    public Observable<CommunityResult<List<NewFollowBean>>> getNewFollows(String url, NewFollowBody body) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).getFollows(body);
    }

    @Override
    public Observable<HomeResult<ZhiDaoMessageBean>> getZhiDaoMessage(String url, BjDataBody body) {
        // Calls getZhiDaoMessages; BjDataBody comes from the shared body package rather than this
        // module's.
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).getZhiDaoMessages(body);
    }

    @Override
    public Observable<CommunityResult> reportReply(String url, ReadStatusBody body) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).reportReply(body);
    }

    @Override
    public Observable<CommunityResult> reportSupport(String url, ReadStatusBody body) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).reportSupport(body);
    }

    @Override
    public Observable<CommunityResult> reportOfficial(String url, OfficialReadBody body) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).reportOfficial(body);
    }
}
