/*
 * Shows a small phone-call window with one time label: onCreateRootView inflates the layout and
 * keeps the label, a tap opens the presenter's activity class, and onShown seeds the label with
 * the current call time or the waiting text before asking AVRPresenter to sync status. Later
 * updates arrive through onSecondChanged, which stores the text and posts mTimeUpdater through
 * mHandler, dropping the update when the handler is null.
 */
package cn.xiaoneng.floatview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.xiaoneng.avr.audio.AudioHelper;
import cn.xiaoneng.uicore.AVRPresenter;

import com.xiaoneng.xnchatui.R;

/**
 * 移动电话小窗
 * @see AudioHelper
 */
public class FloatManagerPhone extends SimpleFloatManager {
	
	/**
	 * 显示时间的TextView
	 */
	private TextView mTvTime;
	
	public FloatManagerPhone(Context context) {
		
		super(context);
	}
	
	@Override
	protected ViewGroup onCreateRootView() {
		
		FrameLayout rootView = (FrameLayout) View.inflate(mContext, R.layout.layout_float_phone, null);
		mTvTime = (TextView) rootView.findViewById(R.id.tv_float_time);
		return rootView;
	}
	
	@Override
	protected void onRootClick() {
		try {
			Class<?> clazz = AVRPresenter.getInstance().getActivityClass();
			// A null activity class means the tap is ignored; NEW_TASK allows starting from a
			// non-Activity context.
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
		
		mTimeString = AudioHelper.CallStatus.CALL.equals(AudioHelper.getInstance().mStatus)
				? AudioHelper.getInstance().mTimeString : mContext.getString(R.string.xn_call_wait);
		onSecondChanged(mTimeString);
		
		AVRPresenter.getInstance().syncStatus();
	}
	
	private String mTimeString;
	
	/**
	 * Reads mTimeString when it runs, so each run shows the latest stored text.
	 */
	private Runnable mTimeUpdater = new Runnable() {
		@Override
		public void run() {
			mTvTime.setText(mTimeString);
		}
	};
	
	@Override
	public void onSecondChanged(String timeString) {
		try {
			this.mTimeString = timeString;
			if (null != mHandler) {
				mHandler.post(mTimeUpdater);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
