/*
 * Backs the feedback model with Retrofit. Each call builds the API object for the given url
 * through RetrofitFactory and returns its Observable for fetching or sending messages, leaving
 * subscription and threading to the caller. One shared instance is created lazily by getInstance.
 */
package com.galdarix.uhome.feedbacks.model;

import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.OfficialBean;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;
import com.galdarix.uhome.feedbacks.bean.KeFuMsgBean;
import com.galdarix.uhome.feedbacks.body.FeedBackGetBody;
import com.galdarix.uhome.feedbacks.body.SendKefuMsg;

import java.util.List;

import rx.Observable;

public class FeedBacksModelIMPL implements IFeedBacksModel {

    private static FeedBacksModelIMPL instance = null;

    private FeedBacksModelIMPL() {
    }

    /**
     * The instance is created on the first call and the same object is returned afterwards; the
     * private constructor keeps other code from making more.
     */
    public static synchronized FeedBacksModelIMPL getInstance() {

        if (instance == null) {
            synchronized (FeedBacksModelIMPL.class) {
                if (instance == null) {
                    instance = new FeedBacksModelIMPL();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<CommunityResult<OfficialBean<List<KeFuMsgBean>>>> getKefuList(String url, FeedBackGetBody body) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).getKefuMsgs(body);
    }

    @Override
    public Observable<CommunityResult> sendKefuMsg(String url, SendKefuMsg msg) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).sendKefuMsgs(msg);
    }


}
