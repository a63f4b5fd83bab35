package com.hs.biz.ranking.api;

import com.hs.biz.ranking.bean.ChangeTitleInfo;
import com.hs.biz.ranking.bean.CircleListInfo;
import com.hs.biz.ranking.bean.MedalListInfo;
import com.hs.biz.ranking.bean.PassThroughInfo;
import com.hs.biz.ranking.bean.RankInfo;

import org.loader.glin.annotation.JSON;
import org.loader.glin.b.a_2;

/**
 * Every call takes a body that is already a JSON string, so callers build and serialize the
 * request themselves.
 */
public interface RankingApi {
    /**
     * Endpoints are absolute URLs, so changing the host means editing each annotation.
     */
    @JSON("http://ranking.example/v3/user/rank")
     a_2<RankInfo> getRankList(String json);
    @JSON("http://ranking.example/v3/user/make.rank")
    a_2<PassThroughInfo> getPassThroughList(String json);
    @JSON("http://ranking.example/v3/index/getCircleList")
    a_2<CircleListInfo> getCircle(String json);
    @JSON("http://ranking.example/v3/user/get.user.medal")
    a_2<MedalListInfo> getMedal(String json);
    /**
     * The reply to a title change holds only a flag, read through ChangeTitleInfo.
     */
    @JSON("http://ranking.example/v3/user/update.user.show.title")
    a_2<ChangeTitleInfo> change(String json);
}
