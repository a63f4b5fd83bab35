// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, no registry serves it): the error handed to listeners. The speech engine is absent, so every request ends in this error.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    /** Code for "the speech engine could not be started" (no engine is installed with this build). */
    public static final int ERROR_ENGINE_UNAVAILABLE = 21001;

    private final int mErrorCode;
    private final String mDescription;

    public SpeechError(int errorCode, String description) {
        super(description);
        mErrorCode = errorCode;
        mDescription = description;
    }

    static SpeechError engineUnavailable() {
        return new SpeechError(ERROR_ENGINE_UNAVAILABLE, "语音服务不可用");
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? mDescription + "(错误码:" + mErrorCode + ")" : mDescription;
    }

    @Override
    public String toString() {
        return getPlainDescription(true);
    }
}
