/*
 * Reports a ranking update as a status string or a failure message.
 */
package com.hs.biz.answer.view;

import com.hs.mvp.IView;

public interface IUpdataRankingView extends IView{
    void updataRankingSuccess(String status);//成功

    void updataRankingFail(String message);//失败
}
