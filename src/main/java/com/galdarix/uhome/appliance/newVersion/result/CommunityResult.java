/*
 * Generic holder for a response's retCode, retInfo and a payload of type T. The constructor builds
 * it and setters can change each part. toString prints only the code and info and leaves the
 * payload out, so printing it never calls T's toString.
 */
package com.galdarix.uhome.appliance.newVersion.result;

public class CommunityResult<T> {


    private String retCode;
    private String retInfo;
    private T retResult;

    public CommunityResult(String retCode, String retInfo, T retResult) {
        this.retCode = retCode;
        this.retInfo = retInfo;
        this.retResult = retResult;
    }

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

    @Override
    public String toString() {
        return "CommunityResult{" +
                "retCode='" + retCode + '\'' +
                ", retInfo='" + retInfo + '\'' +
                '}';
    }
}
