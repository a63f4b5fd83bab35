/*
 * Lists the network calls behind the message screens: fetching and clearing official messages and
 * new-follow notices, fetching ZhiDao messages, and reporting reply, support and official read
 * status. Every method takes an endpoint url plus a request body and returns an RxJava Observable
 * of the server's result wrapper. Subscription and threading are left to the caller.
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

import java.util.List;

import rx.Observable;

public interface IOfficialModel {
    /**
     * The official list is wrapped twice: a CommunityResult around an OfficialBean that holds the
     * OfficialItem list.
     */
    Observable<CommunityResult<OfficialBean<List<OfficialItem>>>> getOfficials(String url, OfficialBody body);
    Observable<CommunityResult> clearOfficials(String url, ClearOfficialBody body);
    Observable<CommunityResult> clearNewFollows(String url, ClearOfficialBody body);
    Observable<CommunityResult<List<NewFollowBean>>> getNewFollows(String url, NewFollowBody body);

    /**
     * The only call typed with HomeResult rather than CommunityResult, matching ZhiDaoContract.
     */
    Observable<HomeResult<ZhiDaoMessageBean>> getZhiDaoMessage(String url, BjDataBody body);

    Observable<CommunityResult> reportReply(String url, ReadStatusBody body);
    Observable<CommunityResult> reportSupport(String url, ReadStatusBody body);
    Observable<CommunityResult> reportOfficial(String url, OfficialReadBody body);


}
