package com.hs.biz.answer.api;

import com.hs.biz.answer.bean.FollowListInfo;
import com.hs.biz.answer.bean.FriendsListInfo;
import com.hs.biz.answer.bean.RankInfo;
import com.hs.biz.answer.bean.RankingResponse;
import com.hs.biz.answer.bean.UserRank;

import org.loader.glin.annotation.JSON;
import org.loader.glin.b.a_2;

/**
 * Rankings of the quiz: overall, by friends and followed users, and the user's own rank.
 */
public interface RankingApi {

    @JSON("https://answer-api.example/v1/rank/ranking")
    a_2<RankingResponse> getRanking(String request);

    @JSON("https://answer-api.example/v1/rank/follow.list")
    a_2<FollowListInfo> getFollow(String request);

    @JSON("https://answer-api.example/v1/rank/rank.list")
    a_2<RankInfo> getRank(String request);

    @JSON("https://answer-api.example/v1/rank/friends.ranking")
    a_2<FriendsListInfo> getFriendsRanking(String request);

    @JSON("https://answer-api.example/v1/rank/update.ranking")
    a_2<Void> updataRanking(String request);

    @JSON("https://answer-api.example/v1/rank/user.rank")
    a_2<UserRank> userRank(String request);
}
