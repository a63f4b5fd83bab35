/*
 * Receives a SubCriticismInfo on success; the error and no-data cases each carry a message string.
 */
package com.hs.biz.answer.view;

import com.hs.biz.answer.bean.SubCriticismInfo;
import com.hs.mvp.IView;

public interface ISubCriticismView extends IView{
    void onGetSubListSuccess(SubCriticismInfo info);
    void onGetSubListError(String error);
    void onGetSubListNodata(String error);
}
