/*
 * Reports a question publish outcome as a success string or a failure message.
 */
package com.hs.biz.answer.view;

import com.hs.mvp.IView;

public interface IPublishQuestionView extends IView{
    void publishSuccess(String s);

    void publishFail(String message);
}
