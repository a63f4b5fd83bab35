/*
 * View callbacks for a pass-through list page: success gets the full result, while error and
 * no-data get only the message.
 */
package com.hs.biz.ranking.view;

import com.hs.biz.ranking.bean.PassThroughInfo;
import com.hs.mvp.IView;

public interface IPassThroughView extends IView{
    void onGetPassListSuccess(PassThroughInfo info);
    void onGetPassListError(String msg);
    void onGetPassListNodata(String msg);
}
