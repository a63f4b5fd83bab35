package com.galdarix.uhome.base.api;

/**
 * Receives the result code and the data of a device service call.
 */
public interface IResultCallback<T> {
    void onResult(ResultHolder<T> result);
}
