// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, no registry serves it): speech understanding (recognition with semantics).
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUnderstander extends StandInEngine {

    private SpeechUnderstander(InitListener listener) {
        super(listener);
    }

    public static SpeechUnderstander createUnderstander(Context context, InitListener listener) {
        return new SpeechUnderstander(listener);
    }

    public int startUnderstanding(final SpeechUnderstanderListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(SpeechError.engineUnavailable());
            }
        });
        return SpeechError.ERROR_ENGINE_UNAVAILABLE;
    }

    public void stopUnderstanding() {
    }
}
