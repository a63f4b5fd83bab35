/*
 * Receives leaderboard info; the no-data and failure callbacks both carry a message string.
 */
package com.hs.biz.answer.view;

import com.hs.biz.answer.bean.RankInfo;
import com.hs.mvp.IView;

/**
 * 排行榜
 */
public interface IRankView extends IView {
    void onGetRankSuccess(RankInfo info);
    void onGetRankNodata(String error);
    void onGetRankFaild(String error);
}
