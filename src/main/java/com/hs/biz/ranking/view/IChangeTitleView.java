/*
 * View callbacks for a title change, each receiving only the server message.
 */
package com.hs.biz.ranking.view;

import com.hs.mvp.IView;

public interface IChangeTitleView extends IView{
    void getChangeSuccess(String msg);
    void getChangeError(String msg);
}
