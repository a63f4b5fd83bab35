/*
 * View side of the circle list flow: success gets the full result, while error and no-data get
 * only the message.
 */
package com.hs.biz.ranking.view;

import com.hs.biz.ranking.bean.CircleListInfo;
import com.hs.mvp.IView;

public interface ICircleListView extends IView{
    void onGetCircleListSuccess(CircleListInfo info);
    void onGetCircleListError(String msg);
    void onGetCircleListNodata(String msg);
}
