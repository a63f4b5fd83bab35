/*
 * Drives a floating mini window for mirroring and audio/video calls: onCreateRootView inflates the
 * layout, keeps its labels, sound wave and four buttons, and sends button taps to AVRPresenter.
 * Most callbacks do not touch views themselves but post work through mHandler, where showWaiting,
 * showCalling, showEnding, switchDivert and switchRemoteStatus set visibilities and texts; the
 * mute, volume and share callbacks write their view directly. When mHandler is null a posted
 * update is dropped. Call time comes in through onSecondChanged into mTimeString and is drawn by
 * the shared mTimeUpdater. The view fields stay null until onCreateRootView has run, so every
 * callback depends on it running first.
 */
package cn.xiaoneng.floatview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.xiaoneng.avr.audio.AudioHelper;
import cn.xiaoneng.avr.core.AVRManager;
import cn.xiaoneng.avr.remote.RemoteHelper;
import cn.xiaoneng.coreapi.ChatBaseUser;
import cn.xiaoneng.uicore.AVRPresenter;
import cn.xiaoneng.uiview.SyncPhaseWaveView;
import cn.xiaoneng.utils.XNLOG;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.xiaoneng.xnchatui.R;

/**
 * 镜像投屏小窗管理器(投屏与音视频)
 */
public class FloatManagerMirror extends SimpleFloatManager {
	
	/**
	 * 显示正在等待时间提示TextView
	 */
	private TextView mTvWait;
	/**
	 * 显示客服昵称与通话结束tips的TextView
	 */
	private TextView mTvName;
	/**
	 * 显示正在通话时间的TextVie
	 */
	private TextView mTvTime;
	/**
	 * 播放音音量波形效果的RelativeLayout
	 */
	private RelativeLayout mRlEffect;
	
	/**
	 * 播放音量波形效果的自定义View
	 */
	private SyncPhaseWaveView mSoundView;
	
	private Button mBtnMute, mBtnPause, mBtnStop, mBtnHang;
	
	
	/**
	 * 存储通话时间文本
	 */
	private String mTimeString;
	/**
	 * Shared by every time update and reads mTimeString only when it runs, so if several updates
	 * are posted before it executes, each run writes the newest text.
	 */
	private Runnable mTimeUpdater = new Runnable() {
		@Override
		public void run() {
			mTvTime.setText(mTimeString);
		}
	};
	
	public FloatManagerMirror(Context context) {
		
		super(context);
		setDefaultPosition(.5f, 0f);
		setHorizontalAttractable(false);
		setVerticalAttractable(true);
	}
	
	
	@Override
	protected ViewGroup onCreateRootView() {
		
		// One listener serves all four buttons and picks the presenter action by view id: mute
		// calls toggleAudioMute, pause calls toggleRemoteShare, stop calls stopRemote and hang
		// calls stopAVR; any other id does nothing.
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				if (R.id.btn_call_mute == v.getId()) {
					AVRPresenter.getInstance().toggleAudioMute();
				} else if (R.id.btn_remote_pause == v.getId()) {
					AVRPresenter.getInstance().toggleRemoteShare();
				} else if (R.id.btn_remote_stop == v.getId()) {
					AVRPresenter.getInstance().stopRemote();
				} else if (R.id.btn_call_hang == v.getId()) {
					AVRPresenter.getInstance().stopAVR();
				}
			}
		};
		FrameLayout rootView = (FrameLayout) View.inflate(mContext, R.layout.layout_float_mirror, null);
		
		mTvName = (TextView) rootView.findViewById(R.id.tv_name_float);
		mTvWait = (TextView) rootView.findViewById(R.id.tv_wait_float);
		mTvTime = (TextView) rootView.findViewById(R.id.tv_time_float);
		mRlEffect = (RelativeLayout) rootView.findViewById(R.id.rl_sound);
		// The wave view is built in code and added inside mRlEffect, so the state methods show or
		// hide it just by toggling mRlEffect.
		mSoundView = new SyncPhaseWaveView(mContext, 30, 30, .03f, 4,
		                                   mContext.getResources().getColor(R.color.xn_call_color_mirror_blue_bright),
		                                   3, 1);
		mRlEffect.addView(mSoundView);
		
		mBtnMute = (Button) rootView.findViewById(R.id.btn_call_mute);
		mBtnPause = (Button) rootView.findViewById(R.id.btn_remote_pause);
		mBtnStop = (Button) rootView.findViewById(R.id.btn_remote_stop);
		mBtnHang = (Button) rootView.findViewById(R.id.btn_call_hang);
		
		mBtnMute.setOnClickListener(clickListener);
		mBtnPause.setOnClickListener(clickListener);
		mBtnStop.setOnClickListener(clickListener);
		mBtnHang.setOnClickListener(clickListener);
		
		return rootView;
	}
	
	/**
	 * 镜像悬浮窗等待通话状态
	 */
	private void showWaiting() {
		try {
			if (null != mHandler) {
				// When called from onCallStatusChanged this is a second post, so the visibility
				// change runs one handler pass after the status callback's own runnable.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						
						// Only the waiting text and the hang-up button stay visible, so stopAVR
						// can still be reached while waiting.
						mTvName.setVisibility(View.INVISIBLE);
						mTvWait.setVisibility(View.VISIBLE);
						mTvTime.setVisibility(View.INVISIBLE);
						mRlEffect.setVisibility(View.INVISIBLE);
						
						mBtnMute.setVisibility(View.INVISIBLE);
						mBtnPause.setVisibility(View.INVISIBLE);
						mBtnStop.setVisibility(View.INVISIBLE);
						mBtnHang.setVisibility(View.VISIBLE);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 镜像悬浮窗正在通话状态
	 */
	private void showCalling() {
		try {
			if (null != mHandler) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						
						mTvName.setVisibility(View.VISIBLE);
						mTvWait.setVisibility(View.INVISIBLE);
						mTvTime.setVisibility(View.VISIBLE);
						mRlEffect.setVisibility(View.VISIBLE);
						
						// Pause, stop and hang are not touched here; their visibility comes from
						// the previous state or from switchRemoteStatus.
						mBtnMute.setVisibility(View.VISIBLE);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 镜像悬浮窗通话结束状态
	 */
	private void showEnding() {
		try {
			if (null != mHandler) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						// Name and time labels are left as they were, so the last name and elapsed
						// time stay on screen while every button except hang-up is hidden.
						mRlEffect.setVisibility(View.INVISIBLE);
						
						mBtnMute.setVisibility(View.INVISIBLE);
						mBtnPause.setVisibility(View.INVISIBLE);
						mBtnStop.setVisibility(View.INVISIBLE);
						mBtnHang.setVisibility(View.VISIBLE);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 处理转接
	 * @param divert 是否转接中
	 */
	private void switchDivert(boolean divert) {
		try {
			if (divert) {
				// Runs directly and relies on onDivert to post it; while diverting, the waiting
				// label is reused for the diverting text and takes the name label's place.
				mTvWait.setText(mContext.getResources().getString(R.string.xn_call_diverting));
				mTvName.setVisibility(View.INVISIBLE);
				mTvWait.setVisibility(View.VISIBLE);
			} else {
				mTvName.setVisibility(View.VISIBLE);
				mTvWait.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void switchRemoteTip(boolean isText) {
	
	}
	
	/**
	 * 处理当前会话是否是远程协助模式
	 * @param remote 是否是远程协助
	 */
	private void switchRemoteStatus(boolean remote) {
		try {
			if (remote) {
				// Remote mode swaps hang-up for pause and stop, and the name label switches
				// between the remote-serving and calling templates formatted with the opposite
				// user's uname.
				mBtnPause.setVisibility(View.VISIBLE);
				mBtnStop.setVisibility(View.VISIBLE);
				mBtnHang.setVisibility(View.GONE);
				// The format runs after the visibility changes, so if reading the opposite user's
				// uname throws, the exception is caught and printed but the buttons already show
				// the new mode.
				mTvName.setText(String.format(mContext.getResources().getString(R.string.xn_remote_serving),
				                              AVRManager.getInstance().mOppositeUser.uname));
			} else {
				mBtnPause.setVisibility(View.GONE);
				mBtnStop.setVisibility(View.GONE);
				mBtnHang.setVisibility(View.VISIBLE);
				mTvName.setText(String.format(mContext.getResources().getString(R.string.xn_call_calling),
				                              AVRManager.getInstance().mOppositeUser.uname));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onRootClick() {
		try {
			// Tapping the window opens the presenter's activity class and does nothing when that
			// class is null; NEW_TASK lets startActivity run from a non-Activity context.
			Class<?> clazz = AVRPresenter.getInstance().getActivityClass();
			if (null != clazz) {
				Intent intentCall = new Intent(mContext, clazz);
				intentCall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intentCall);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onShown() {
		
		// While AudioHelper reports CALL the label is seeded with its current time text, otherwise
		// with the waiting string; the label update is queued before syncStatus is asked for.
		mTimeString = AudioHelper.CallStatus.CALL.equals(AudioHelper.getInstance().mStatus)
				? AudioHelper.getInstance().mTimeString : mContext.getString(R.string.xn_call_wait);
		onSecondChanged(mTimeString);
		
		AVRPresenter.getInstance().syncStatus();
	}
	
	
	@Override
	public void showToast(int resId, String... args) {
		
		// resId and args are ignored; the presenter's shared mToast runnable is posted instead.
		if (null != mHandler) {
			mHandler.post(AVRPresenter.getInstance().mToast);
		}
	}
	
	@Override
	public void onDivert(final boolean divert) {
		if (null != mHandler) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					switchDivert(divert);
				}
			});
		}
	}
	
	@Override
	public void onTalkerChanged(final ChatBaseUser user) {
		if (null != mHandler) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					// The template depends on whether RemoteHelper reports a started session, the
					// same choice switchRemoteStatus makes, and the user's uname fills it.
					mTvName.setText(String.format(
							mContext.getResources()
							        .getString(RemoteHelper.getInstance().isStart()
									                   ? R.string.xn_remote_serving
									                   : R.string.xn_call_calling),
							user.uname));
				}
			});
		}
	}
	
	@Override
	public void onCallStatusChanged(final AudioHelper.CallStatus callStatus) {
		
		try {
			
			XNLOG.w("AVRInfo", "CallStatus", "Float CallStatus : " + callStatus);
			if (null != mHandler) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						// Only OUT, CALL and TERMINATE change the layout; any other status is
						// logged above and then ignored. The surrounding try covers the logging
						// and post, not this runnable.
						switch (callStatus) {
							case OUT:
								showWaiting();
								break;
							case CALL:
								showCalling();
								break;
							case TERMINATE:
								showEnding();
								break;
							default:
								break;
						}
					}
				});
			}
		} catch (Exception e) {
			XNLOG.e("AVRInfo", "CallStatus", "Exception in CallActivity CallStatus : " + callStatus);
			e.printStackTrace();
		}
	}
	
	@Override
	public void onMuteChanged(boolean mute) {
		// Not posted through mHandler, so the button is written on the caller's thread; selected
		// marks muted.
		mBtnMute.setSelected(mute);
	}
	
	@Override
	public void onVolumeChanged(int volume) {
		// The volume goes straight into the wave view on the caller's thread.
		mSoundView.input(volume);
	}
	
	@Override
	public void onSecondChanged(String timeString) {
		try {
			// Stored before posting so mTimeUpdater reads this value when it runs.
			this.mTimeString = timeString;
			if (null != mHandler) {
				mHandler.post(mTimeUpdater);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onRemoteTip(final boolean isText) {
		try {
			if (null != mHandler) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						switchRemoteTip(isText);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onRemoteStatus(final boolean remote) {
		try {
			if (null != mHandler) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						switchRemoteStatus(remote);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	@Override
	public void onRemoteShare(boolean share) {
		
		// Also written directly; the pause button's selected state follows share.
		mBtnPause.setSelected(share);
	}
}
