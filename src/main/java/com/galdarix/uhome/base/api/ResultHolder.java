package com.galdarix.uhome.base.api;

/**
 * The result code of a device service call and the data it gives.
 */
public class ResultHolder<T> {

    private ErrorConst error;

    private T data;

    public ErrorConst getError() {
        return error;
    }

    public void setError(ErrorConst error) {
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
