/*
 * Holds the reply to the common-problem request: a text message, a code and the result payload.
 * The fields are set through the three-argument constructor or the setters. toString prints all
 * three fields, showing the payload through its own toString.
 */
package com.galdarix.uhome.appliance.newVersion.module.commonProblem.bean;

public class CommonProblemRetResult {
    private String retInfo;
    private String retCode;
    private CommonProblemResult retResult;
    /**
     * Leaves every field null until the setters fill them.
     */
    public CommonProblemRetResult(){

    }
    public CommonProblemRetResult(String retInfo, String retCode, CommonProblemResult retResult) {
        this.retInfo = retInfo;
        this.retCode = retCode;
        this.retResult = retResult;
    }

    public String getRetInfo() {
        return retInfo;
    }

    public void setRetInfo(String retInfo) {
        this.retInfo = retInfo;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public CommonProblemResult getRetResult() {
        return retResult;
    }

    public void setRetResult(CommonProblemResult retResult) {
        this.retResult = retResult;
    }

    @Override
    public String toString() {
        return "CommonProblemRetResult{" +
                "retInfo='" + retInfo + '\'' +
                ", retCode='" + retCode + '\'' +
                ", retResult=" + retResult +
                '}';
    }
}
