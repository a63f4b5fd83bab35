/*
 * Callbacks of UserRankPresenter; empty rankings also arrive through onRankListFailed.
 */
package com.hs.biz.answer.view;

import com.hs.biz.answer.bean.UserRank;
import com.hs.mvp.IView;

public interface IUserRankList extends IView {
    void onRankList(UserRank rankInfo);
    void onRankListFailed(String message);
}
