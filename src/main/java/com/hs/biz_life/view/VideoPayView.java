/*
 * VideoPayPresenter reports here: the VideoPayBean, or the server's failure message.
 */
package com.hs.biz_life.view;

import com.hs.biz_life.bean.VideoPayBean;
import com.hs.mvp.IView;

public interface VideoPayView extends IView {
    void onSuccess(VideoPayBean videoPayBean);

    void onError(String msg);
}
