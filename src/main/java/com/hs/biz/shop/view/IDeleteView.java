/*
 * Callbacks reporting a successful delete with an int position, or a failure message.
 */
package com.hs.biz.shop.view;

import com.hs.mvp.IView;

public interface IDeleteView extends IView {
    void deleteSuccess(int position);
    void deleteFail(String msg);
}
