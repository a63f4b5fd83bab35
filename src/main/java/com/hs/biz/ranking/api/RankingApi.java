/*
 * Declares five ranking endpoints for the glin client. Each method takes a ready-made JSON string,
 * sends it to the URL in its @JSON annotation, and returns a Call whose result is parsed into the
 * bean named in its type.
 */
package com.hs.biz.ranking.api;

import com.hs.biz.ranking.bean.ChangeTitleInfo;
import com.hs.biz.ranking.bean.CircleListInfo;
import com.hs.biz.ranking.bean.MedalListInfo;
import com.hs.biz.ranking.bean.PassThroughInfo;
import com.hs.biz.ranking.bean.RankInfo;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

public interface RankingApi {
    @JSON("http://ranking.example/v3/user/rank")
     Call<RankInfo> getRankList(String json);
    @JSON("http://ranking.example/v3/user/make.rank")
    Call<PassThroughInfo> getPassThroughList(String json);
    @JSON("http://ranking.example/v3/index/getCircleList")
    Call<CircleListInfo> getCircle(String json);
    @JSON("http://ranking.example/v3/user/get.user.medal")
    Call<MedalListInfo> getMedal(String json);
    /**
     * The response bean carries only the is_ok flag, so callers learn whether the update took and
     * nothing more.
     */
    @JSON("http://ranking.example/v3/user/update.user.show.title")
    Call<ChangeTitleInfo> change(String json);
}
