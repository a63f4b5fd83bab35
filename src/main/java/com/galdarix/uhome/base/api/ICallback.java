package com.galdarix.uhome.base.api;

/**
 * Receives the result code of a device service call.
 */
public interface ICallback {
    void onCallback(ErrorConst result);
}
