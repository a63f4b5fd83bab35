package com.hs.biz.base;

import java.io.Serializable;

/**
 * Envelope of the general server's answers: a result code ("00000" is success), its message and
 * the result itself.
 */
public class BaseResult<T> implements Serializable {
    private String retCode;
    private String retInfo;
    private T retResult;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetInfo() {
        return retInfo;
    }

    public void setRetInfo(String retInfo) {
        this.retInfo = retInfo;
    }

    public T getRetResult() {
        return retResult;
    }

    public void setRetResult(T retResult) {
        this.retResult = retResult;
    }
}
