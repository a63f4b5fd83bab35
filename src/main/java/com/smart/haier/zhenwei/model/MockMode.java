/*
 * Pairs raw mock JSON text with a typed mock object of type T.
 */
package com.smart.haier.zhenwei.model;

public interface MockMode<T> {
    String getJsonData();

    T getMock();
}
