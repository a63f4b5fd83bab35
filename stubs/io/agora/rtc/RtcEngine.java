// Stand-in for the Agora RTC SDK 2.x engine io.agora.rtc.RtcEngine. No native media engine is
// present: settings are accepted; joining a channel succeeds (the handler hears onJoinChannelSuccess
// on the main thread, as the SDK reports a joined channel) but carries no audio, and leaving reports
// onLeaveChannel. Muting and the speaker work while joined; there is no recording service.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class RtcEngine {

    /** Error code returned by calls that need a channel connection. */
    public static final int ERR_NOT_READY = -3;

    public static synchronized RtcEngine create(Context context, String appId,
                                                IRtcEngineEventHandler handler) throws Exception {
        return new LocalChannel(handler);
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

    private static final class LocalChannel extends RtcEngine {

        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private final IRtcEngineEventHandler mEventHandler;
        private boolean mJoined;

        LocalChannel(IRtcEngineEventHandler eventHandler) {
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
        public int joinChannel(String token, final String channelName, String optionalInfo, final int optionalUid) {
            mJoined = true;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mEventHandler != null) {
                        mEventHandler.onJoinChannelSuccess(channelName, optionalUid, 0);
                    }
                }
            });
            return 0;
        }

        @Override
        public int leaveChannel() {
            mHandler.removeCallbacksAndMessages(null);
            if (!mJoined) {
                return 0;
            }
            mJoined = false;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mEventHandler != null) {
                        mEventHandler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
                    }
                }
            });
            return 0;
        }

        @Override
        public int muteLocalAudioStream(boolean muted) {
            return mJoined ? 0 : ERR_NOT_READY;
        }

        @Override
        public int setEnableSpeakerphone(boolean enabled) {
            return mJoined ? 0 : ERR_NOT_READY;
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
