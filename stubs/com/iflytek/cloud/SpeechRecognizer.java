// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, no registry serves it): speech recognition (dictation).
package com.iflytek.cloud;

import android.content.Context;

public class SpeechRecognizer extends StandInEngine {

    private SpeechRecognizer(InitListener listener) {
        super(listener);
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        return new SpeechRecognizer(listener);
    }

    public int startListening(final RecognizerListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(SpeechError.engineUnavailable());
            }
        });
        return SpeechError.ERROR_ENGINE_UNAVAILABLE;
    }

    public void stopListening() {
    }
}
