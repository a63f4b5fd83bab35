package com.hs.biz.answer.api;

import com.hs.biz.answer.bean.FollowListInfo;
import com.hs.biz.answer.bean.FriendsListInfo;
import com.hs.biz.answer.bean.RankInfo;
import com.hs.biz.answer.bean.RankingResponse;
import com.hs.biz.answer.bean.UserRank;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

/**
 * Rankings of the quiz: overall, by friends and followed users, and the user's own rank.
 */
public interface RankingApi {

    @JSON("https://answer-api.example/v1/rank/ranking")
    Call<RankingResponse> getRanking(String request);

    @JSON("https://answer-api.example/v1/rank/follow.list")
    Call<FollowListInfo> getFollow(String request);

    @JSON("https://answer-api.example/v1/rank/rank.list")
    Call<RankInfo> getRank(String request);

    @JSON("https://answer-api.example/v1/rank/friends.ranking")
    Call<FriendsListInfo> getFriendsRanking(String request);

    @JSON("https://answer-api.example/v1/rank/update.ranking")
    Call<Void> updataRanking(String request);

    @JSON("https://answer-api.example/v1/rank/user.rank")
    Call<UserRank> userRank(String request);
}
