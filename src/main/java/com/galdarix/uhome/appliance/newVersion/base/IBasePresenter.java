/*
 * Presenter contract pairing attachView with detachView for an IBaseView subtype.
 */
package com.galdarix.uhome.appliance.newVersion.base;

public interface IBasePresenter<V extends IBaseView> {

    void attachView(V view);
    void detachView();
}
