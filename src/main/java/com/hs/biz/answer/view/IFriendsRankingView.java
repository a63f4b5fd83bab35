/*
 * Receives a friends ranking load: the ranking info, a failure message, or an empty result.
 */
package com.hs.biz.answer.view;

import com.hs.biz.answer.bean.FriendsListInfo;
import com.hs.mvp.IView;

public interface IFriendsRankingView extends IView{
    void getFriendsRankingSuccess(FriendsListInfo info);//成功

    void getFriendsRankingFail(String message);//失败

    void getFriendsRankingNull();//null
}
