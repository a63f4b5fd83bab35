// Stand-in for the Agora RTC SDK 2.x engine io.agora.rtc.RtcEngine. No RTC service (and no native
// media engine) is present: settings are accepted, and joining a channel never connects — the
// handler hears onConnectionLost on the main thread, as the SDK reports a channel it cannot reach.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class RtcEngine {

    /** Error code returned by calls that need a channel connection. */
    public static final int ERR_NOT_READY = -3;

    public static synchronized RtcEngine create(Context context, String appId,
                                                IRtcEngineEventHandler handler) throws Exception {
        return new Unconnected(handler);
    }

    public abstract int enableAudio();

    public abstract int disableVideo();

    public abstract int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker);

    public abstract int setParameters(String parameters);

    public abstract int setLogFile(String filePath);

    public abstract int enableAudioVolumeIndication(int interval, int smooth);

    public abstract int joinChannel(String token, String channelName, String optionalInfo, int optionalUid);

    public abstract int leaveChannel();

    public abstract int muteLocalAudioStream(boolean muted);

    public abstract int setEnableSpeakerphone(boolean enabled);

    public abstract int startRecordingService(String recordingKey);

    public abstract int stopRecordingService(String recordingKey);

    private static final class Unconnected extends RtcEngine {

        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private final IRtcEngineEventHandler mEventHandler;

        Unconnected(IRtcEngineEventHandler eventHandler) {
            mEventHandler = eventHandler;
        }

        @Override
        public int enableAudio() {
            return 0;
        }

        @Override
        public int disableVideo() {
            return 0;
        }

        @Override
        public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
            return 0;
        }

        @Override
        public int setParameters(String parameters) {
            return 0;
        }

        @Override
        public int setLogFile(String filePath) {
            return 0;
        }

        @Override
        public int enableAudioVolumeIndication(int interval, int smooth) {
            return 0;
        }

        @Override
        public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mEventHandler != null) {
                        mEventHandler.onConnectionLost();
                    }
                }
            });
            return 0;
        }

        @Override
        public int leaveChannel() {
            mHandler.removeCallbacksAndMessages(null);
            return 0;
        }

        @Override
        public int muteLocalAudioStream(boolean muted) {
            return ERR_NOT_READY;
        }

        @Override
        public int setEnableSpeakerphone(boolean enabled) {
            return ERR_NOT_READY;
        }

        @Override
        public int startRecordingService(String recordingKey) {
            return ERR_NOT_READY;
        }

        @Override
        public int stopRecordingService(String recordingKey) {
            return ERR_NOT_READY;
        }
    }
}
