/*
 * View callbacks for a ranking page: success gets the outer RankInfo, while error and no-data get
 * only the message.
 */
package com.hs.biz.ranking.view;

import com.hs.biz.ranking.bean.RankInfo;
import com.hs.mvp.IView;

public interface IRankListView extends IView{
    void onGetRankListSuccess(RankInfo info);
    void onGetRankListError(String msg);
    void onGetRankListNodata(String msg);
}
