/*
 * Receives question-setting record pages or no data, each with a last-page flag, or a failure
 * message.
 */
package com.hs.biz.answer.view;

import com.hs.biz.answer.bean.AnswerRecordList;
import com.hs.mvp.IView;

/**
 * 出题记录
 */
public interface IMakeAnswerRecordView extends IView {

    void onMakeRecordListSuccess(AnswerRecordList answerRecordList, boolean isLastPage);

    void onMakeRecordListFail(String message);

    void onMakeRecordListNull(boolean isLastPage);
}
