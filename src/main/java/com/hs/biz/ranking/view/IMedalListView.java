/*
 * View callbacks for the medal list, where no-data also receives the result, which may be null.
 */
package com.hs.biz.ranking.view;

import com.hs.biz.ranking.bean.MedalListInfo;
import com.hs.mvp.IView;

public interface IMedalListView extends IView{
    void onGetMedalListSuccess(MedalListInfo info);
    void onGetMedalListError(String msg);
    void onGetMedalListNodata(MedalListInfo info,String msg);
}
