// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, no registry serves it): speech synthesis (text to speech).
package com.iflytek.cloud;

import android.content.Context;

public class SpeechSynthesizer extends StandInEngine {

    private SpeechSynthesizer(InitListener listener) {
        super(listener);
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(listener);
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onCompleted(SpeechError.engineUnavailable());
            }
        });
        return SpeechError.ERROR_ENGINE_UNAVAILABLE;
    }

    public void stopSpeaking() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
