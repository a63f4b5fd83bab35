package com.welrerio.haier.refrigerator.domain.control;

/**
 * One alarm entry, with all four values set once by the constructor.
 */
public class AlarmInfo {
    public String errorInfo;
    public String errorCode;
    public int errorType;
    public int advise;

    public AlarmInfo(String errorInfo, String errorCode, int errorType, int advise) {
        super();
        this.errorInfo = errorInfo;
        this.errorCode = errorCode;
        this.errorType = errorType;
        this.advise = advise;
    }

}
