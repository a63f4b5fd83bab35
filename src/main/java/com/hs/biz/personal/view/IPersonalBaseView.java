/*
 * Shared failure callback that the pull views here extend with their own onSuccess.
 */
package com.hs.biz.personal.view;

import com.hs.mvp.IView;

public interface IPersonalBaseView extends IView {
    
    void onFail(String msg);
    
}
