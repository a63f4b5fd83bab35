/*
 * Callbacks through which a content screen receives a content page, an empty result or a failure
 * message, plus a praise result or a praise failure.
 */
package com.example.biz_inforflow.view;

import com.example.biz_inforflow.bean.InformationFlow;
import com.hs.mvp.IView;

public interface IInforflowContentView extends IView {

    void onNewContentList(InformationFlow result, boolean isMoreData);

    void onNewContentEmpty(boolean isMoreData);

    void onNewContentFailed(String msg);

    void onGetPraise(String result, boolean isMoreData);

    void onGetPraiseFailed(String msg);
}
