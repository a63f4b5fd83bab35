/*
 * Receives PK answer-record pages or no data, each with a last-page flag, or a failure message.
 */
package com.hs.biz.answer.view;

import com.hs.biz.answer.bean.AnswerRecordList;
import com.hs.mvp.IView;

/**
 * PK答题记录
 */
public interface IPKAnswerRecordView extends IView {

    void onPKRecordListSuccess(AnswerRecordList answerRecordList, boolean isLastPage);

    void onPKRecordListFail(String message);

    void onPKRecordListNull(boolean isLastPage);
}
