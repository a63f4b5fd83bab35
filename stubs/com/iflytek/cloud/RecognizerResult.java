// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, no registry serves it): a recognition result (JSON text).
package com.iflytek.cloud;

public class RecognizerResult {

    private final String mResult;

    public RecognizerResult(String result) {
        mResult = result;
    }

    public String getResultString() {
        return mResult;
    }
}
