/*
 * Receives answer-record load results: records or no data, each with a last-page flag, or a
 * failure message.
 */
package com.hs.biz.answer.view;

import com.hs.biz.answer.bean.AnswerRecordList;
import com.hs.mvp.IView;

/**
 * 答题记录
 */
public interface IAnswerRecordView extends IView {

    void onRecordListSuccess(AnswerRecordList answerRecordList, boolean isLastPage);

    void onRecordListFail(String message);

    void onRecordListNull(boolean isLastPage);
}
