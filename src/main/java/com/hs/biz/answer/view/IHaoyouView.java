/*
 * Receives a list of Huoquhaoyou entries on success, or an error message.
 */
package com.hs.biz.answer.view;

import com.hs.biz.answer.bean.Huoquhaoyou;
import com.hs.mvp.IView;

import java.util.List;

public interface IHaoyouView extends IView{
    void onHaoyouSuccess(List<Huoquhaoyou> list);
    void onHaoyouError(String error);
}
