/*
 * Reports a comment vote change, giving a list position on success or a failure message.
 */
package com.hs.biz.answer.view;

import com.hs.mvp.IView;

public interface ICommnetUpOrDownView extends IView{
    void changeSuccess(int position);

    void changeFail(String message);
}
