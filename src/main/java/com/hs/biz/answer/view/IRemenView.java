/*
 * Receives a list of Huoqubiaoqian entries on success, or an error message.
 */
package com.hs.biz.answer.view;

import com.hs.biz.answer.bean.Huoqubiaoqian;
import com.hs.mvp.IView;

import java.util.List;

public interface IRemenView extends IView{
        void onRemenSuccess(List<Huoqubiaoqian> resultsBean);

        void onRemenError(String message);
}
