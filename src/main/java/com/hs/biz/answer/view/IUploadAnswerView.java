/*
 * Receives the UploadResult of an answer upload; the failure callback carries no message or
 * details.
 */
package com.hs.biz.answer.view;

import com.hs.biz.answer.bean.UploadResult;
import com.hs.mvp.IView;

/**
 * 上传答题信息接口
 */

public interface IUploadAnswerView extends IView {
    void onUploadSuccess(UploadResult uploadResult);

    void onUploadFailed();
}
