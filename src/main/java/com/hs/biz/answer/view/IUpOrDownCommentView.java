/*
 * Reports a comment vote result as an isUp string or an error message.
 */
package com.hs.biz.answer.view;

import com.hs.mvp.IView;

public interface IUpOrDownCommentView extends IView{
    void onUpOrDownSuccess(String isUp );
    void onUpOrDownError(String error );
}
