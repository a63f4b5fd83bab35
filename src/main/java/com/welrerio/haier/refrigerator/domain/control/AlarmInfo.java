/*
 * Holds one alarm's text, code, numeric type and advise value. It can be built with the type as an
 * int or as numeric text.
 */
package com.welrerio.haier.refrigerator.domain.control;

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

    /** The type written as its number, e.g. "1". */
    public AlarmInfo(String errorInfo, String errorCode, String errorType, int advise) {
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, so no
        // object is built in those cases.
        this(errorInfo, errorCode, Integer.parseInt(errorType), advise);
    }

}
