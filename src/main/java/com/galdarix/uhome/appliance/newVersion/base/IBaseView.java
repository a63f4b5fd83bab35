/*
 * Minimal view contract whose only callback, onFailure, receives a Throwable.
 */
package com.galdarix.uhome.appliance.newVersion.base;

public interface IBaseView {
    void onFailure(Throwable t);

}
