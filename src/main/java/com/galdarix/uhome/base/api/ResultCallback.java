package com.galdarix.uhome.base.api;

/**
 * Receives the result of a device service call.
 */
public interface ResultCallback {
    void onResult(ErrorConst errorCode);
}
