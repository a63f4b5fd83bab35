package com.hs.biz_life.view;

import com.hs.biz_life.bean.RecordResponseBean;
import com.hs.mvp.IView;

/**
 * RecordPreseter calls neither method when a successful response's c() is null.
 */
public interface IRecordView extends IView {

    void onRecordSuccess(RecordResponseBean bean);

    void onRecordFail(String msg);
}
