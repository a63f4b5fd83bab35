/*
 * Singleton presenter for a voice call. It relays events from the call core (AVRManager,
 * AudioHelper, RemoteHelper) to one registered call screen and to a device-specific floating
 * window, plays queued voice tips through a MediaPlayer, and shows or hides a status-bar
 * notification. init must run first, because it stores the Context that every later method uses,
 * starts the 60-second no-answer timer and registers this object as the AVRManager listener.
 * addListener attaches a screen and records its class as the notification target. On TERMINATE,
 * stopAVR or a failed state, release dismisses the float, ends the screen, stops playback and
 * releases the manager.
 */
package cn.xiaoneng.uicore;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import cn.xiaoneng.activity.CallEvalueActivity;
import cn.xiaoneng.avr.audio.AudioHelper;
import cn.xiaoneng.avr.core.AVRListener;
import cn.xiaoneng.avr.core.AVRManager;
import cn.xiaoneng.avr.core.MsgSender;
import cn.xiaoneng.avr.core.TimeoutController;
import cn.xiaoneng.avr.remote.RemoteHelper;
import cn.xiaoneng.chatcore.GlobalParam;
import cn.xiaoneng.coreapi.ChatBaseUser;
import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.floatview.BaseFloatManager;
import cn.xiaoneng.floatview.FloatManager10;
import cn.xiaoneng.floatview.FloatManagerMirror;
import cn.xiaoneng.floatview.FloatManagerPhone;
import cn.xiaoneng.floatview.FloatManagerUHome;
import cn.xiaoneng.uiutils.ToastCenterUtil;
import cn.xiaoneng.utils.XNLOG;

import com.growingio.android.sdk.agent.VdsAgent;
import com.xiaoneng.xnchatui.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * Gets three kinds of callback: MediaPlayer completion from its own player, call and remote events
 * from AVRManager (registered in init), and the no-answer timeout from TimeoutController.
 */
public class AVRPresenter implements MediaPlayer.OnCompletionListener,AVRListener, TimeoutController.TimeoutTarget{

	/**
	 * Created on the first getInstance call and never cleared, so a release followed by a new init
	 * reuses this object and any fields that neither method resets.
	 */
	private static AVRPresenter mInstance;
	private TimeoutController mController;
	private MediaPlayer mMediaPlayer = null;
	/**
	 * Keys waiting to play. Each key must be one of the keys in mVoiceTipsUriMap, and a key
	 * containing "_loop" plays looped. The head is taken only when the player is idle.
	 */
	private ConcurrentLinkedDeque<String> readyForPlayList = new ConcurrentLinkedDeque<>();
	private BaseFloatManager mFloatManager;
	private CallUIListener mUIListener;
	private Context mContext;
	private boolean mNeedNotification;
	/**
	 * Set only by onNetInvalid and cleared by init and release. While it is true, startPlay swaps
	 * the queue for the single key "netinvalid" and mToast shows nothing.
	 */
	private boolean mNetInvalid = false;
	/**
	 * Class of the most recent listener, used as the activity that the notification opens.
	 * removeListener does not clear it, so the notification keeps pointing there.
	 */
	private Class<?> mActivityClass;
	private NotificationCompat.Builder mNotificationBuilder;
	private NotificationManager mNotificationManager;
	private Map<String, Uri> mVoiceTipsUriMap;
	/**
	 * Key of the tip played when the timeout fires: "offline" after a connect success, "exception"
	 * after a connect failure, "busy" after onBusy, or "busy" as the default.
	 */
	public String mTimeOutReason;
	/**
	 * String resource id that mToast shows. init sets it to 0; stopAVR sets it to the end or
	 * cancel text; onBusy sets it to the busy text.
	 */
	public int mToastReason;
	/**
	 * Length in milliseconds of the tip started most recently, read after prepare; it is 1000
	 * until a tip has played.
	 */
	public long mDuration = 1000L;
	public String mToastTail;
	/**
	 * Read from the manifest meta-data key HAIER_DEVICE_TYPE, or 0 when the app has no meta-data;
	 * it chooses the float, the notification and the toast behaviour.
	 */
	public int mDeviceType;
	public boolean mHasInit;
	public boolean mCallingAnimHasPlayed;

	/**
	 * The values are powers of two, but the code only compares them for equality, never as bit
	 * masks.
	 */
	public static final int DEVICE_TYPE_10INCH = 1;
	public static final int DEVICE_TYPE_21INCH = 2;
	public static final int DEVICE_TYPE_MIRROR = 4;
	public static final int DEVICE_TYPE_PHONE = 8;
	public static final int DEVICE_TYPE_UHOME = 16;

	public Runnable mToast = new Runnable() {
		@Override
		public void run() {
			// Mirror devices never get this toast, and neither does any device while the network
			// is marked invalid.
			if(DEVICE_TYPE_MIRROR != mDeviceType && !mNetInvalid){
				ToastCenterUtil.showToast(mContext, mToastReason, mToastTail);
			}
		}
	};

	public static AVRPresenter getInstance() {
		if(mInstance == null) {
			mInstance = new AVRPresenter();
		}

		return mInstance;
	}

	private AVRPresenter(){}

	/**
	 * Errors are only logged, so a failure part way through leaves mHasInit false; stopAVR then
	 * takes the release path instead of stopAudio.
	 */
	public void init(Context context, String dirName, ChatParamsBody body) {
		try {
			XNLOG.d("AVRInfo", "AVRPresenter Init Start");

			mContext = context;
			// The timeout starts counting here, so the 60 s allowed to answer runs from init, not
			// from the OUT status.
			initTimeOut();
			initDeviceType();
			// Passes true for both flags on every device type except phone, and registers this
			// object to get call and remote events.
			AVRManager.getInstance().init(mContext, dirName, body, mDeviceType != DEVICE_TYPE_PHONE, mDeviceType != DEVICE_TYPE_PHONE, this);
			initFloat();
			// Only phone and UHOME devices create the notification; on other types
			// mNeedNotification keeps its earlier value and toggleNotification may do nothing.
			initNotification(DEVICE_TYPE_PHONE == mDeviceType || DEVICE_TYPE_UHOME == mDeviceType);
			initVoiceTipsURI();
            mToastReason = 0;

			mCallingAnimHasPlayed = false;

			mNetInvalid = false;
			mHasInit = true;

			XNLOG.d("AVRInfo", "AVRPresenter Init Success");
		} catch (Exception e) {
			XNLOG.e("AVRInfoAVRPresenter init Failed : " + e.toString());

			e.printStackTrace();
		}
	}

	public void release() {
		try {
			XNLOG.d("AVRInfo", "AVRPresenter Release Start");

			// 回收Notification资源
			toggleNotification(false);

			// 回收Float资源
			if(null != mFloatManager) {
				mFloatManager.dismiss();
				mFloatManager = null;
			}

			// 结束call_activity
			if(null != mUIListener) {
				mUIListener.terminate(300);
			}

			// 结束播放器
			if(readyForPlayList.isEmpty() && null != mMediaPlayer && !mMediaPlayer.isPlaying()) {
				XNLOG.e("AVRMedia", "Release, Media Stop");

				stopPlay();
			}

			// The listener is dropped after terminate is sent, so later callbacks, including the
			// status forward in onCallStatusChanged, no longer reach the closing screen.
			removeListener();
			AVRManager.getInstance().release();

			mNetInvalid = false;
			mHasInit = false;

			XNLOG.d("AVRInfo", "AVRPresenter Release Success");
		} catch (Exception e) {
			XNLOG.e("AVRInfoAVRPresenter Release Failed : " + e.toString());

			e.printStackTrace();
		}
	}

	public void addListener(CallUIListener listener) {
		// A null listener is ignored and the current one is kept.
		if(null != listener) {
			mUIListener = listener;
			mActivityClass = mUIListener.getClass();
			XNLOG.d("AVRInfo", "AVRPresenter add listener, listener : " + mUIListener);

			// Asks the manager to resend the current state, so a screen attached mid-call gets the
			// present status through the callbacks below.
			syncStatus();
		}
	}

	public void removeListener() {
		mUIListener = null;
		XNLOG.d("AVRInfo", "AVRPresenter remove listener, listener : " + mUIListener);
	}

	public Class<?> getActivityClass() {
		return mActivityClass;
	}

	public void selectAudioModel(int model) {
		AudioHelper.getInstance().selectAudioModel(model);
	}

	/**
	 * Passing true posts notification 13 that opens mActivityClass; passing false cancels it. When
	 * no activity class is known, every notification from this app is cancelled instead.
	 */
	public void toggleNotification(boolean isOnForeground) {
		try {
			if(!mNeedNotification) {
				XNLOG.e("AVRInfo", "No need notification");
			} else if(null == mActivityClass) {
				XNLOG.e("AVRInfo", "Activity is null, cancel all notification");

				mNotificationManager.cancelAll();
			} else if(isOnForeground) {
				XNLOG.d("AVRInfo", "Show notification start");

				Intent intent = new Intent(mContext, mActivityClass);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// FLAG_UPDATE_CURRENT with request code 9 reuses one PendingIntent and updates its
				// extras instead of piling up new ones.
				PendingIntent pIntent = PendingIntent.getActivity(mContext, 9, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				mNotificationBuilder.setContentIntent(pIntent);
				mNotificationManager.notify(13, mNotificationBuilder.build());

				XNLOG.d("AVRInfo", "Show notification success");
			} else {
				XNLOG.d("AVRInfo", "Hide notification start");

				mNotificationManager.cancel(13);

				XNLOG.d("AVRInfo", "Hide notification success");
			}

		} catch (Exception e) {
			XNLOG.e("AVRInfo", isOnForeground ? "Show" : "Hide", " notification exception : " + e.toString());

			e.printStackTrace();
		}
	}

	public void toggleFloat(boolean isOnForeground) {
		if(null != mFloatManager) {
			XNLOG.d("AVRInfo", "Float : " + mFloatManager);

			if(isOnForeground) {
				XNLOG.d("AVRInfo", "Float : " + (isOnForeground ? "Foreground" : "Background"));
				// A float manager that is also a Dialog is shown through VdsAgent.showDialog; any
				// other kind uses its own show().
				if((Object) mFloatManager instanceof Dialog) {
					VdsAgent.showDialog((Dialog) (Object) mFloatManager);
				} else {
					mFloatManager.show();
				}
			} else {
				XNLOG.d("AVRInfo", "Float : " + (isOnForeground ? "Foreground" : "Background"));

				mFloatManager.dismiss();
			}

		} else {
			XNLOG.e("AVRInfo", "Float : " + mFloatManager);
		}
	}

	public void stopAVR() {
		XNLOG.w("AVRInfo", "Btn hang has been clicked, CallStatus : " + AudioHelper.getInstance().mStatus);

		// The hang-up toast reads "end" when the call was connected and "cancel" when it was still
		// ringing or dialing.
		mToastReason = AudioHelper.CallStatus.CALL.equals(AudioHelper.getInstance().mStatus)
				? R.string.xn_call_toast_end : R.string.xn_call_toast_cancel;

		// 停止循环播放并清空待播列表
		stopPlayLoop();

		// 根据是否已初始化，分两种情况销毁资源
		if(mHasInit) {
			XNLOG.w("Hang : mHasInit = true");

			// After init, hanging up only leaves the channel. The TERMINATE status that follows is
			// expected to run the evaluate-or-release path in onCallStatusChanged.
			stopAudio();
		} else {
			XNLOG.w("Hang : mHasInit = false");

			AVRPresenter.getInstance().release();
		}
	}

	public void toggleAudioMute() {
		AudioHelper.getInstance().toggleMute();

		if(null != mUIListener) {
			mUIListener.showToast(AudioHelper.getInstance().mMute ? R.string.xn_call_mute_on : R.string.xn_call_mute_off);
		}
	}

	public void toggleAudioSpeaker() {
		AudioHelper.getInstance().toggleSpeaker();
	}

	public void stopAudio() {
		// The cancel message goes to the chat only when the call never reached CALL; hanging up a
		// connected call sends nothing here.
		if(!AudioHelper.CallStatus.CALL.equals(AudioHelper.getInstance().mStatus)) {
			MsgSender.sendTextMsg(mContext.getResources().getString(R.string.xn_call_message_cancel));
			XNLOG.d("AVRInfo", "SendMsg", "Send cancel call msg");
		}

		AudioHelper.getInstance().updateStatus(-1);
		AudioHelper.getInstance().leaveChannel();
	}

	public boolean isRemoteStart() {
		return RemoteHelper.getInstance().isStart();
	}

	public void responseRemoteTip(boolean accept) {
		RemoteHelper.getInstance().responseRemoteTip(accept);
		// The reply is sent as a chat text as well as to RemoteHelper, and the screen gets a
		// matching toast.
		MsgSender.sendTextMsg(accept ? R.string.xn_remote_msg_accept : R.string.xn_remote_msg_reject);
		XNLOG.d("AVRInfo", "SendMsg", "Send " + (accept ? "accept" : "cancel") + " remote msg");

		if(null != mUIListener) {
			mUIListener.showToast(accept ? R.string.xn_remote_toast_accept : R.string.xn_remote_toast_reject);
		}
	}

	public void toggleRemoteShare() {
		RemoteHelper.getInstance().toggleShareStatus();
	}

	public void stopRemote() {
		// Leaves the channel before reading the duration, so the stop message carries the final
		// session length.
		RemoteHelper.getInstance().leaveChannel();
		MsgSender.sendTextMsg(R.string.xn_remote_msg_stop, RemoteHelper.getInstance().getDuration());
		XNLOG.d("AVRInfo", "SendMsg", "Send stop remote msg");
	}

	public void syncStatus() {
		try {
			XNLOG.d("AVRInfo", "AVRPresenter syncStatus Start");

			AVRManager.getInstance().syncStatus();

			XNLOG.d("AVRInfo", "AVRPresenter syncStatus Success");
		} catch (Exception e) {
			XNLOG.e("AVRInfo", "AVRPresenter syncStatus Failed : " + e.toString());

			e.printStackTrace();
		}
	}

	private void initFloat() {
		// Both 21-inch and unknown types, including 0 from missing meta-data, use the 10-inch
		// float.
		switch (mDeviceType) {
			case DEVICE_TYPE_10INCH:
				mFloatManager = new FloatManager10(mContext);
				break;

			case DEVICE_TYPE_21INCH:
				mFloatManager = new FloatManager10(mContext);
				break;

			case DEVICE_TYPE_MIRROR:
				mFloatManager = new FloatManagerMirror(mContext);
				break;

			case DEVICE_TYPE_PHONE:
				mFloatManager = new FloatManagerPhone(mContext);
				break;
			case DEVICE_TYPE_UHOME:
				mFloatManager = new FloatManagerUHome(mContext);
				break;

			default:
				mFloatManager = new FloatManager10(mContext);
				break;
		}
	}

	private void initNotification(boolean create) {
		if(create) {
			mNeedNotification = create;
			mNotificationManager =(NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
			// Title is the app label. The notification is ongoing and set to auto-cancel, and it
			// is posted only by toggleNotification(true).
			mNotificationBuilder = new NotificationCompat.Builder(mContext);
			mNotificationBuilder
					.setContentTitle(mContext.getPackageManager().getApplicationLabel(mContext.getApplicationInfo()))
					.setContentText(mContext.getResources().getString(R.string.xn_call_notification_on))
					.setTicker(mContext.getResources().getString(R.string.xn_call_notification_on))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT).setAutoCancel(true).setOngoing(true)
					.setSmallIcon(R.drawable.head_sim_female);
		}
	}

	private void initTimeOut() {
		// Fires onTimeout after 60000 ms unless the status changes to CALL or TERMINATE, which
		// cancel it.
		mController = new TimeoutController(this, 60000);
		mController.start();
	}

	private void initDeviceType() {
		try {
			Bundle metaData = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
			// getInt returns 0 when the key is absent. On NameNotFoundException the old
			// mDeviceType is kept.
			mDeviceType = null != metaData ? metaData.getInt("HAIER_DEVICE_TYPE") : 0;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void initVoiceTipsURI() {
		mVoiceTipsUriMap = new HashMap<>();
		String path = mContext.getPackageName();

		mVoiceTipsUriMap.put("exception", Uri.parse("android.resource://" + path + File.separator + R.raw.exception));
		mVoiceTipsUriMap.put("offline", Uri.parse("android.resource://" + path + File.separator + R.raw.offline));
		mVoiceTipsUriMap.put("busy", Uri.parse("android.resource://" + path + File.separator + R.raw.busy));
		mVoiceTipsUriMap.put("dispatch", Uri.parse("android.resource://" + path + File.separator + R.raw.dispatch));
		mVoiceTipsUriMap.put("netinvalid", Uri.parse("android.resource://" + path + File.separator + R.raw.netinvalid));
		// The "_loop" suffix in this key is what makes startPlay loop the ring tone.
		mVoiceTipsUriMap.put("ring_loop", Uri.parse("android.resource://" + path + File.separator + R.raw.ring));
	}

	private void initMediaPlayer() {
		try {
			// The player is created lazily and again after each stopPlay, and it always registers
			// this object for completion so the queue keeps advancing.
			if(null == mMediaPlayer) {
				mMediaPlayer = new MediaPlayer();
				mMediaPlayer.setOnCompletionListener(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null key only advances the queue. Example from OUT: startPlay("dispatch") finds the player
	 * idle and starts dispatch; startPlay("ring_loop") finds it playing and leaves ring_loop
	 * queued; when dispatch ends, onCompletion calls startPlay(null), which polls ring_loop and
	 * plays it looped.
	 */
	public void startPlay(String key) {
		try {
			if(mNetInvalid) {
				readyForPlayList.clear();
				readyForPlayList.add("netinvalid");
			} else if(null != key) {
				readyForPlayList.add(key);
			}

			XNLOG.e("AVRMedia", "List : " + readyForPlayList.toString());

			initMediaPlayer();

			if(!mMediaPlayer.isPlaying() && !readyForPlayList.isEmpty()) {
				// reset returns a used player to the idle state, as setDataSource needs before a
				// new source.
				mMediaPlayer.reset();
				String name = readyForPlayList.pollFirst();
				mMediaPlayer.setDataSource(mContext, mVoiceTipsUriMap.get(name));
				mMediaPlayer.setLooping(name.contains("_loop"));
				// prepare is synchronous, so getDuration on the next line is valid.
				mMediaPlayer.prepare();
				mDuration = mMediaPlayer.getDuration();
				mMediaPlayer.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The player is released and nulled, so the next startPlay builds a new one through
	 * initMediaPlayer.
	 */
	public void stopPlay() {
		try {
			if(null != mMediaPlayer) {
				mMediaPlayer.stop();
				mMediaPlayer.reset();
				mMediaPlayer.release();
				mMediaPlayer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Turning off looping lets the current tip finish its present pass and then trigger
	 * onCompletion. The queue is cleared only when a player exists.
	 */
	public void stopPlayLoop() {
		try {
			if(null != mMediaPlayer) {
				if(mMediaPlayer.isLooping()) {
					mMediaPlayer.setLooping(false);
				}

				readyForPlayList.clear();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/* 监听事件 */
	public void updateChatParams(Context context, String dirName, ChatParamsBody body) {
		AVRManager.getInstance().updateChatParams(context, dirName, body);
	}

	// 参数集成初始化中网络状态无效时，重新播放“无网络提示音”，用户点击挂断时停止
	public void checkNet() {
		// This replays the no-network tip only if onNetInvalid already fired. mNetInvalid is reset
		// by init and release.
		if(mNetInvalid) {
			onNetInvalid();
		}
	}

	private boolean judgeEvaluate() {
		// Evaluation is offered only if all four hold: a network type other than 0, the audio
		// channel was joined, the chat scene has enableevaluation equal to 1, and the manager
		// allows it.
		return 0 != GlobalParam.getInstance()._netType
				&& AudioHelper.getInstance().mHasJoin
				&& 1 == AVRManager.getInstance().mChatSession._chatScene.enableevaluation
				&& AVRManager.getInstance().mNetAllowEvaluate;
	}

	private void startEvaluateActivity(int type) {
		Intent intent = new Intent(mContext, CallEvalueActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The device type goes to the evaluation screen under the same key as the manifest
		// meta-data.
		intent.putExtra("HAIER_DEVICE_TYPE", type);
		mContext.startActivity(intent);
	}

	@Override
	public void onTimeout() {
		try {
			// Runs only if the call was never joined; a connected call ignores the timeout.
			if(!AudioHelper.getInstance().mHasJoin) {
				// 锁定推送，保证播放的语音提示不会被覆盖
				AVRManager.getInstance().mLockSignal = true;

				if(TextUtils.isEmpty(mTimeOutReason)) {
					mTimeOutReason = "busy";
				}

				MsgSender.sendTextMsg(mContext.getResources().getString(R.string.xn_call_message_timeout));
				AudioHelper.getInstance().updateStatus(-1);
				AudioHelper.getInstance().leaveChannel();

				// The call is torn down before the reason tip plays, so the TERMINATE status may
				// arrive while it is playing, and onCompletion stops the player when it ends.
				startPlay(mTimeOutReason);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onConnectSuccess() {
		// A timeout after a successful connect now means the other side did not answer, so the
		// "offline" tip is used.
		mTimeOutReason = "offline";
		MsgSender.sendTextMsg(mContext.getResources().getString(R.string.xn_call_message_request));
	}

	@Override
	public void onConnectFailed() {
		mTimeOutReason = "exception";
	}

	@Override
	public void onConnectWeak() {
		if(null != mUIListener) {
			mUIListener.showToast(R.string.xn_call_toast_bad);
		}
	}

	@Override
	public void onConnectLost() {
		if(null != mUIListener) {
			mUIListener.showToast(R.string.xn_call_toast_terminate);
		}
	}

	@Override
	public void onNetInvalid() {
		mNetInvalid = true;

		// Stops any loop and clears the queue. If a tip is still playing, "netinvalid" waits in
		// the queue until that pass completes.
		stopPlayLoop();
		startPlay("netinvalid");

		if(null != mUIListener) {
			mUIListener.onNetInvalid();
		}
	}

	@Override
	public void onDivert(boolean self) {
		if(null != mUIListener) {
			mUIListener.onDivert(self);
		}

		if(null != mFloatManager) {
			mFloatManager.onDivert(self);
		}
	}

	@Override
	public void onTalkerChanged(ChatBaseUser user) {
		if(null != mUIListener) {
			mUIListener.onTalkerChanged(user);
		}

		if(null != mFloatManager) {
			mFloatManager.onTalkerChanged(user);
		}
	}

	@Override
	public void onMuteChanged(boolean self) {
		if(null != mUIListener) {
			mUIListener.onMuteChanged(self);
		}

		if(null != mFloatManager) {
			mFloatManager.onMuteChanged(self);
		}
	}

	@Override
	public void onRouteChanged(boolean self) {
		if(null != mUIListener) {
			mUIListener.onRouteChanged(self);
		}

		if(null != mFloatManager) {
			mFloatManager.onRouteChanged(self);
		}
	}

	@Override
	public void onEvaluate() {
		try {
			startEvaluateActivity(mDeviceType);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBusy() {
		mTimeOutReason = "busy";
		// Nothing plays here; the values only change the later timeout tip and the hang-up toast.
		mToastReason = R.string.xn_call_toast_busy;
	}

	@Override
	public void onHangOff() {
		if(null != mUIListener) {
			mUIListener.showToast(R.string.xn_call_toast_end);
		}
	}

	@Override
	public void onCallStatusChanged(AudioHelper.CallStatus status) {
		try {
			XNLOG.w("AVR", "CallStatus", "AVRPresenter CallStatus : " + status);

			switch (status) {
				// Queues the dispatch tip followed by the looping ring; see startPlay.
				case OUT:
					startPlay("dispatch");
					startPlay("ring_loop");
					break;
				case CALL:
					stopPlay();
					// A connected call stops the no-answer timer so onTimeout cannot end it.
					mController.cancel();
					break;
				case TERMINATE:
					stopPlayLoop();
					mController.cancel();

					if(null != mFloatManager) {
						mFloatManager.dismiss();
						// The float is nulled here, so the forward below never sends TERMINATE to
						// the float.
						mFloatManager = null;
					}

					if(judgeEvaluate()) {
						XNLOG.e("Terminate", "Evaluate : true");

						// On the evaluation path the presenter is not released; only the screen is
						// ended. On the other path release removes the listener, so the forward
						// below skips the screen too.
						onEvaluate();

						if(null != mUIListener) {
							mUIListener.terminate(300);
						}
					} else {
						XNLOG.e("Terminate", "Evaluate : false");

						AVRPresenter.getInstance().release();
					}
					break;
			}

			// Each status reaches the listeners after the presenter's own handling, so they see
			// the state it has already changed.
			if(null != mUIListener) {
				mUIListener.onCallStatusChanged(status);
			}

			if(null != mFloatManager) {
				mFloatManager.onCallStatusChanged(status);
			}
		} catch (Exception e) {
			XNLOG.w("AVR", "CallStatus", "Exception in AVRPresenter CallStatus : " + status);

			e.printStackTrace();
		}
	}

	@Override
	public void onVolumeChanged(int time, int volume) {
		try {
			if(null != mUIListener) {
				// Only the volume is forwarded; the time argument is dropped.
				mUIListener.onVolumeChanged(volume);
			}

			if(null != mFloatManager) {
				mFloatManager.onVolumeChanged(volume);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSecondChanged(long time, String display) {
		try {
			if(null != mUIListener) {
				mUIListener.onSecondChanged(display);
			}

			if(null != mFloatManager) {
				mFloatManager.onSecondChanged(display);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onTransfer(String target, boolean reset) {
	}

	@Override
	public void onRemoteTip(boolean isMe, boolean isStart) {
		try {
			if(null != mUIListener) {
				mUIListener.onRemoteTip(isMe);
			}

			if(null != mFloatManager) {
				mFloatManager.onRemoteTip(isMe);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRemoteStatus(boolean isStart, boolean isInit, RemoteHelper.StopReason reason) {
		try {
			if(null != mUIListener) {
				mUIListener.onRemoteStatus(isStart);

				// Toasts appear only when isInit is true. A start shows success; a stop shows a
				// reason-specific text, and every reason except FAIL includes the session
				// duration.
				if(isInit) {
					if(isStart) {
						mUIListener.showToast(R.string.xn_remote_toast_success);
					} else {
						switch (reason) {
							case FAIL:
								mUIListener.showToast(R.string.xn_remote_toast_fail);
								break;

							case LOST:
								mUIListener.showToast(R.string.xn_remote_toast_stop_lost, RemoteHelper.getInstance().getDuration());
								break;

							case LOCAL:
								mUIListener.showToast(R.string.xn_remote_toast_stop_local, RemoteHelper.getInstance().getDuration());
								break;

							case CLOUD:
								mUIListener.showToast(R.string.xn_remote_toast_stop_cloud, RemoteHelper.getInstance().getDuration());
								break;
						}
					}
				}
			}

			if(null != mFloatManager) {
				mFloatManager.onRemoteStatus(isStart);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRemoteShare(boolean resume, boolean toast) {
		try {
			if(null != mUIListener) {
				mUIListener.onRemoteShare(resume);

				// The pause or resume state always goes to the screen; the toast only when asked.
				if(toast) {
					mUIListener.showToast(resume ? R.string.xn_remote_toast_resume : R.string.xn_remote_toast_pause);
				}
			}

			if(null != mFloatManager) {
				mFloatManager.onRemoteShare(resume);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/* 触发事件 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		// Called only after a non-looping tip ends; it starts the next queued key, if any.
		startPlay(null);

		// After a terminated call, the player is released once the last queued tip has finished,
		// which finishes what release left running.
		if(AudioHelper.CallStatus.TERMINATE.equals(AudioHelper.getInstance().mStatus) && readyForPlayList.isEmpty() && !mMediaPlayer.isPlaying()) {
			XNLOG.e("AVRMedia", "OnCompletion, Media Stop");

			stopPlay();
		}
	}

	/* Toast监听 */
	public interface CallUIListener {
		// Call Activity通知
		void onNetInvalid();
		void onDivert(boolean self);
		void onTalkerChanged(ChatBaseUser user);
		void onMuteChanged(boolean self);
		void onRouteChanged(boolean self);
		/**
		 * Called after the presenter has already handled the status, and never called once release
		 * has removed this listener.
		 */
		void onCallStatusChanged(AudioHelper.CallStatus status);
		void onVolumeChanged(int value);
		void onSecondChanged(String display);
		/**
		 * Called with 300 both from release and when the evaluation screen is opened at TERMINATE.
		 */
		void terminate(long delay);

		// Remote源请求对Call Activity显示更新的通知
		void onRemoteTip(boolean isMe);
		void onRemoteStatus(boolean isStart);
		void onRemoteShare(boolean resume);
		void onTransfer(String target, boolean reset);		// 留空

		// 显示Toast
		void showToast(int id, String... args);
	}
}
