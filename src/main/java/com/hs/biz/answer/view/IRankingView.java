/*
 * Receives a ranking load: the RankingResponse, a failure message, or an empty result.
 */
package com.hs.biz.answer.view;

import com.hs.biz.answer.bean.RankingResponse;
import com.hs.mvp.IView;

public interface IRankingView extends IView{
    void getRankingSuccess(RankingResponse response);

    void getRankingFail(String message);

    void getRankingNull();
}
