// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, no registry serves it): an understanding (speech + semantics) result (JSON text).
package com.iflytek.cloud;

public class UnderstanderResult {

    private final String mResult;

    public UnderstanderResult(String result) {
        mResult = result;
    }

    public String getResultString() {
        return mResult;
    }
}
