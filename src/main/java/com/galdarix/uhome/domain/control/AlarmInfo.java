/*
 * Plain holder for one alarm's text, code, integer type and integer advise value; the constructor
 * sets them, and they stay public and mutable.
 */
package com.galdarix.uhome.domain.control;

public class AlarmInfo {
    public String errorInfo;
    public String errorCode;
    public int errorType;
    public int advise;

    public AlarmInfo(String errorInfo, String errorCode, int errorType, int advise) {
        this.errorInfo = errorInfo;
        this.errorCode = errorCode;
        this.errorType = errorType;
        this.advise = advise;
    }
}
