/*
 * Runs one voice call at a time through a single shared RtcEngine. init resets the flags, builds
 * the engine, stores the AudioListener and moves status from ESTABLISH to OUT. The signal
 * callbacks tip, joinChannel and leaveChannel move status to IN, CALL and TERMINATE. CALL starts a
 * per-second timer and joins a channel named after the session id. Engine callbacks land on this
 * object, and join, leave and loss events are forwarded to AVRManager. Status, mute, route, volume
 * and elapsed time are pushed to the listener.
 */
package cn.xiaoneng.avr.audio;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import cn.xiaoneng.avr.core.AVRManager;
import cn.xiaoneng.avr.signal.ISignal;
import cn.xiaoneng.utils.XNLOG;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.io.File;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class AudioHelper extends IRtcEngineEventHandler implements ISignal {
	public enum CallStatus {
		ESTABLISH, OUT, IN, CALL, TERMINATE
	}

	/**
	 * Created on the first getInstance call, with status starting at ESTABLISH.
	 */
	private static AudioHelper mInstance = null;
	public Context mContext;
	public AudioListener mCallListener;
	public String mChannelKey;
	public boolean mHasJoin;
	/**
	 * A value of -1 here or in audio_stream_source means unset; setAudioParams applies nothing
	 * unless both are set.
	 */
	public int audio_stream_type = -1;
	public int audio_stream_samplerate = 48000;
	public int audio_stream_source = -1;
	/**
	 * Masking with 0xffffffffL and casting back to int leaves this value unchanged when it is
	 * passed to joinChannel.
	 */
	public int mUserIdInt;
	/**
	 * When non-null, onJoinChannelSuccess reports a recording start time and starts the recording
	 * service with this key.
	 */
	public String mRecordingKey;
	public String mTimeString;
	private RtcEngine mEngine;
	private Timer mSecondTimer;
	private long mStartRecordingTime;
	/**
	 * Elapsed call seconds; startTime schedules a timer only while this is zero or below.
	 */
	private int mCurrentSecond;
	public boolean mMute;
	public boolean mSpeaker;
	public CallStatus mStatus;
	private boolean mDefaultSpeaker;
	private IXNStatusListener iXNStatusListener = null;

	private AudioHelper() {
		mCurrentSecond = 0;
	}

	public static AudioHelper getInstance() {
		if (mInstance == null) {
			mInstance = new AudioHelper();
			mInstance.mStatus = CallStatus.ESTABLISH;
		}

		return mInstance;
	}

	/**
	 * onEstablish runs last, so the listener is already set when the status changes: ESTABLISH
	 * recurses to OUT, and the listener hears OUT twice, first from the inner call and then from
	 * the outer one.
	 */
	public void init( Context context,
			boolean defaultSpeaker, AudioListener callListener) {
		try {
			XNLOG.e("AVRInfo", "AudioHelper Init Start");
			mContext = context;
			mDefaultSpeaker = defaultSpeaker;
			resetStatus();
			initAudio(mContext, mDefaultSpeaker);
			addListener(callListener);
			XNLOG.e("AVRInfo", "AudioHelper Init Success");
			onEstablish();
		} catch (Exception e) {
			XNLOG.e("AVRInfo", "AudioHelper Init Failed : " + e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Does not touch mStatus or cancel the timer.
	 */
	private void resetStatus() {
		mMute = false;
		mSpeaker = false;
		mCurrentSecond = 0;
		mTimeString = "";
		mHasJoin = false;
	}

	public void release() {
		try {
			XNLOG.e("AVRInfo", "AudioHelper Release Start");
			releaseAudio();
			removeListener();
			resetStatus();
			XNLOG.e("AVRInfo", "AudioHelper Release Success");
		} catch (Exception e) {
			XNLOG.e("AVRInfo", "AudioHelper Release Failed : " + e.toString());
			e.printStackTrace();
		}
	}

	public void addListener(AudioListener callListener) {
		mCallListener = callListener;
		XNLOG.e("AVRInfo", "AudioHelper add listener, listener : "
				+ mCallListener);
	}

	public void removeListener() {
		mCallListener = null;
		XNLOG.e("AVRInfo", "AudioHelper remove listener, listener : "
				+ mCallListener);
	}

	/**
	 * Replays the current state to the listener so a newly added one can catch up; mute and route
	 * are sent only during CALL. A null listener throws here, and the exception is caught and
	 * logged.
	 */
	public void syncStatus() {
		try {
			XNLOG.e("AVRInfo", "AudioHelper syncStatus Start");
			mCallListener.onCallStatusChanged(mStatus);

			if (CallStatus.CALL.equals(mStatus)) {
				mCallListener.onMuteChanged(mMute);
				mCallListener.onRouteChanged(mSpeaker);
			}

			XNLOG.e("AVRInfo", "AudioHelper syncStatus Success");
		} catch (Exception e) {
			XNLOG.e("AVRInfo", "AudioHelper syncStatus Failed : " + e.toString());
			e.printStackTrace();
		}
	}
	
	public void setXNStatusListener(IXNStatusListener listner) {
		iXNStatusListener = listner;
	}
	
	public void notifyChatDestory() {
		if (iXNStatusListener != null) {
			iXNStatusListener.onChatDestory();
		}
	}

	/**
	 * The app id comes from the manifest meta-data key AGORA_APP_ID. Passing this object as the
	 * handler is what routes the on* callbacks below to it.
	 */
	private void initAudio(Context context, boolean defaultSpeaker) {
		try {
			XNLOG.e("AVRInfo", "Audio Engine Init Start");
			if (context == null) {
				XNLOG.e("AVRInfo", "Audio Engine Init Failed : context = null");
				return;
			}
			mEngine = RtcEngine
					.create(context,
							mContext.getPackageManager()
									.getApplicationInfo(
											mContext.getPackageName(),
											PackageManager.GET_META_DATA).metaData
									.getString("AGORA_APP_ID"), this);
			mEngine.enableAudio();
			mEngine.disableVideo();
			mEngine.setDefaultAudioRoutetoSpeakerphone(defaultSpeaker);

			// 设置录音格式的采样率和声道模式
			setAudioParams(audio_stream_type,audio_stream_source);

			mEngine.setLogFile(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + File.separator + "AgoraSdk.log");
			// Volume reports arrive every 200 ms with smoothing 3 and feed
			// onAudioVolumeIndication.
			mEngine.enableAudioVolumeIndication(200, 3);

			XNLOG.e("AVRInfo", "Audio Engine Init Success");
		} catch (Exception e) {
			XNLOG.e("AVRInfo", "Audio Engine Init Failed : " + e.toString());
			e.printStackTrace();
		}
	}

	private void releaseAudio() {
		try {
			XNLOG.e("AVRInfo", "Audio Engine Release Start");
			if (mEngine != null) {
				XNLOG.e("11111");
				XNLOG.e("11112");
			}

			XNLOG.e("AVRInfo", "Audio Engine Release Success");
		} catch (Exception e) {
			XNLOG.e("AVRInfo", "Audio Engine Release Failed : " + e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Each setting goes to the engine as its own one-key JSON object. The sample rate is always
	 * the field value, 48000 unless changed.
	 */
	private void setAudioParams(int audio_stream_type,int audio_stream_source) {
		// -1 means no explicit stream type / source was chosen
		if (audio_stream_type != -1 && audio_stream_source != -1) {
			try {
				this.audio_stream_type = audio_stream_type;
				this.audio_stream_source = audio_stream_source;
				JSONObject j_audio_stream_type = new JSONObject();
				JSONObject j_audio_stream_source = new JSONObject();
				JSONObject j_audio_stream_samplerate = new JSONObject();
				j_audio_stream_type.put("che.audio.set_audio_stream_type", audio_stream_type);
				j_audio_stream_source.put("che.audio.set_audio_stream_source",audio_stream_source);
				j_audio_stream_samplerate.put(
						"che.audio.set_audio_stream_samplerate",
						audio_stream_samplerate);
				mEngine.setParameters(j_audio_stream_type.toString());
				mEngine.setParameters(j_audio_stream_source.toString());
				mEngine.setParameters(j_audio_stream_samplerate.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Types 1 to 4 pick one of the combinations of two stream-type values and two source values.
	 * Any other type resets both to -1, and setAudioParams then skips them. The choice only
	 * applies at the next initAudio.
	 */
	public void selectAudioModel(int type){
		switch (type) {
			case 1:
				audio_stream_type = 0;
				audio_stream_source = 1;
				break;
			case 2:
				audio_stream_type = 3;
				audio_stream_source = 1;
				break;
			case 3:
				audio_stream_type = 0;
				audio_stream_source = 7;
				break;
			case 4:
				audio_stream_type = 3;
				audio_stream_source = 7;
				break;
		default:
			audio_stream_type = -1;
			audio_stream_source = -1;
		}
	}

	/**
	 * Builds the recording download query from the session id with underscores removed,
	 * AVRManager's uid and the current time in milliseconds.
	 */
	public String makeRecordAddress() {
		String url = "http://203.0.113.10:9090/recordingdownload.php?channelname="
				+ AVRManager.getInstance().mSessionId.replace("_", "")
				+ "&uidint="
				+ AVRManager.getInstance().mUid
				+ "&starttime="
				+ System.currentTimeMillis();
		return url;
	}

	/**
	 * The guard stops a second timer from starting while seconds are already counting. Each tick
	 * formats the count before incrementing it, so the first tick sends seconds 1 with "00:00:00".
	 */
	private void startTime() {
		if (mCurrentSecond <= 0) {
			TimerTask timerTask = new TimerTask() {
				@Override
				public void run() {
					try {
						mTimeString = formatTime(mCurrentSecond++);
						if (mCallListener != null) {
							mCallListener.onSecondChanged(mCurrentSecond,
									mTimeString);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			mSecondTimer = new Timer();
			mSecondTimer.scheduleAtFixedRate(timerTask, 0, 1000);
		}
	}

	/**
	 * The catch also covers a timer that was never created. The second count is cleared by
	 * resetStatus, not here.
	 */
	private void stopTime() {
		try {
			mSecondTimer.cancel();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * For 3725 seconds: 3725 % 60 = 5, 3725 / 60 % 60 = 2, 3725 / 3600 = 1, giving "01:02:05".
	 * Hours do not wrap, so 360000 seconds gives "100:00:00".
	 */
	private String formatTime(long second) {
		String format = "";
		int mSecond, mMinute, mHour;

		mSecond = (int) (second % 60);
		mMinute = (int) (second / 60 % 60);
		mHour = (int) (second / 3600);

		String sec = "" + (mSecond < 10 ? "0" : "") + mSecond;
		String mi = "" + (mMinute < 10 ? "0" : "") + mMinute;
		String ho = "" + (mHour < 10 ? "0" : "") + mHour;

		format = ho + ":" + mi + ":" + sec;

		return format;
	}

	/**
	 * mStatus is set before the switch, and the listener is told the final mStatus after it.
	 * ESTABLISH therefore passes straight on to OUT. CALL rebuilds a missing engine before
	 * joining. TERMINATE stops recording and leaves the channel only if a join was recorded.
	 */
	private void setCallStatus(CallStatus status) {
		try {
			XNLOG.e("AVRInfo", "CallStatus", "AudioHelper CallStatus : "
					+ status);
			mStatus = status;
			switch (status) {
			case ESTABLISH:
				setCallStatus(CallStatus.OUT);
				break;
			case CALL:
				startTime();
				if (iXNStatusListener != null) {
					iXNStatusListener.onJoinAudioChannel();
				}
				if(mEngine==null){
					initAudio(mContext, mDefaultSpeaker);
				}
				if(mEngine!=null){
					// The channel name is the session id with underscores stripped, the same form
					// makeRecordAddress uses.
					mEngine.joinChannel(mChannelKey, AVRManager.getInstance().mSessionId
							.replace("_", ""), "", (int) (mUserIdInt & 0xffffffffL));					
				}
				// Set even if no engine could be built.
				mHasJoin = true;
				break;
			case TERMINATE:
				stopTime();
				if (mHasJoin && mEngine != null) {
					mEngine.stopRecordingService(mRecordingKey);
					mEngine.leaveChannel();
				}
				if (iXNStatusListener != null) {
					iXNStatusListener.onLeavelAudioChannel();
				}
				break;
			}

			if (mCallListener != null) {
				mCallListener.onCallStatusChanged(mStatus);
			}
		} catch (Exception e) {
			XNLOG.e("AVRInfo", "CallStatus",
					"Exeption in AudioHelper CallStatus : " + status
							+ ", Exception : " + e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * The flag flips before the engine call. If that call throws, the listener is not notified.
	 */
	public void toggleMute() {
		try {
			mMute = !mMute;
			mEngine.muteLocalAudioStream(mMute);
			if (mCallListener != null) {
				mCallListener.onMuteChanged(mMute);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void toggleSpeaker() {
		try {
			mSpeaker = !mSpeaker;
			mEngine.setEnableSpeakerphone(mSpeaker);
			if (mCallListener != null) {
				mCallListener.onRouteChanged(mSpeaker);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onEstablish() {
		setCallStatus(CallStatus.ESTABLISH);
	}

	/**
	 * Overloads fill in 0 for the start time and -10000 for sstatus. All of them reach
	 * AVRManager.updateAStatus through the three-argument form.
	 */
	public void updateStatus(int astatus) {
		try {
			updateStatus(astatus, 0, -10000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void updateStatus(int astatus, long startTime) {
		try {
			updateStatus(astatus, startTime, -10000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void updateStatus(int astatus, int sstatus) {
		try {
			updateStatus(astatus, 0, sstatus);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void updateStatus(int astatus, long startTime, int sstatus) {
		try {
			AVRManager.getInstance().updateAStatus(astatus, startTime, sstatus);
			XNLOG.e("AVRInfo", "Audio Update Status Success, AStatus : "
					+ astatus);
		} catch (Exception e) {
			XNLOG.e("AVRInfo", "Audio Update Status Failed, AStatus : "
					+ astatus + ", Exception : " + e.toString());
			e.printStackTrace();
		}
	}

	@Override
	public void waitJoin() {
	}

	@Override
	public void tip() {
		setCallStatus(CallStatus.IN);
		XNLOG.e("AVRInfo", "Audio Tip Success");
	}

	/**
	 * The guard keeps a repeated join signal from restarting the timer or rejoining the channel.
	 */
	@Override
	public void joinChannel() {
		if (!CallStatus.CALL.equals(mStatus)) {
			setCallStatus(CallStatus.CALL);
			XNLOG.e("AVRInfo", "Audio JoinChannel Success");
		}
	}

	@Override
	public void leaveChannel() {
		setCallStatus(CallStatus.TERMINATE);
		XNLOG.e("AVRInfo", "Audio LeaveChannel Success");
	}

	@Override
	public void onAudioVolumeIndication(AudioVolumeInfo[] speakers,
			int totalVolume) {
		try {
			// Only reports with exactly one speaker are forwarded; empty reports and reports
			// listing several speakers are dropped.
			if (speakers.length == 1) {
				// A null listener throws here, and the exception is caught below.
				mCallListener.onVolumeChanged(speakers[0].uid,
						speakers[0].volume);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onConnectionInterrupted() {
		try {
			AVRManager.getInstance().onConnectWeak();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onConnectionLost() {
		try {
			// Reports astatus -1 before AVRManager handles the loss.
			updateStatus(-1);
			AVRManager.getInstance().onConnectLost();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
		try {
			XNLOG.e("AVRInfo", "Audio onJoinChannelSuccess 1");
			if (mRecordingKey != null) {
				XNLOG.e("AVRInfo", "Audio onJoinChannelSuccess 2");
				mStartRecordingTime = System.currentTimeMillis();

				// Reports astatus 1 with the same start time that marks when recording begins.
				updateStatus(1, mStartRecordingTime);
				mEngine.startRecordingService(mRecordingKey);
			}
			XNLOG.e("AVRInfo", "Audio Join Success");
		} catch (Exception e) {
			XNLOG.e("AVRInfo", "Audio Join Failed : " + e.toString());
			e.printStackTrace();
		}
	}

	@Override
	public void onUserJoined(int uid, int elapsed) {
		String userId = (""
				+ (int) (uid & 0xffffffffL));
		XNLOG.e("AVRInfo", "Audio Other Join, UID : " + userId);
	}

	@Override
	public void onLeaveChannel(RtcStats stats) {
		try {
			// A leave that did not come from TERMINATE is handled like a lost connection.
			if (!CallStatus.TERMINATE.equals(mStatus)) {
				updateStatus(-1);
				AVRManager.getInstance().onConnectLost();
			}
			XNLOG.e("AVRInfo", "Audio Leave Success");
		} catch (Exception e) {
			XNLOG.e("AVRInfo", "Audio Leave Failed : " + e.toString());
			e.printStackTrace();
		}
	}

	@Override
	public void onUserOffline(int uid, int reason) {
		try {
			XNLOG.e("AVRInfo", "Audio Other Leave, UID : " + uid);

			String userId = null;
			// Reverse lookup by value: if several entries match the uid, the last one seen wins.
			for (Map.Entry<String, Integer> entry : AVRManager.getInstance().mUsersOnTalking
					.entrySet()) {
				if (entry != null && entry.getValue() == uid) {
					userId = entry.getKey();
				}
			}

			if (userId != null
					&& AVRManager.getInstance().mUsersOnTalking
							.containsKey(userId)) {
				AVRManager.getInstance().mUsersOnTalking.remove(userId);
			}

			// Once the call is not terminated and no talking users remain, the loss is reported as
			// a lost connection.
			if (!CallStatus.TERMINATE.equals(mStatus)) {
				if (AVRManager.getInstance().mUsersOnTalking.size() < 1) {
					AVRManager.getInstance().onConnectLost();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAudioRouteChanged(int routing) {
		XNLOG.e("AVRInfo", "AudioRoute : " + routing);
	}

	@Override
	public void onApiCallExecuted(String api, int error) {
		XNLOG.e("onApiCallExecuted  api : " + api + ", error : " + error );
		// A successful join reported by the engine also marks the call as joined, which TERMINATE
		// checks before leaving.
		if ("rtc.api.join_channel".equals(api) && error == 0) {
			mHasJoin = true;
		}
		if ("rtc.api.stop_recording_service".equals(api) && error == 0) {
			if (mEngine != null) {
				XNLOG.i("Stop Record Success, mRecordingKey : " + mRecordingKey);
			}
		}
	}
}
