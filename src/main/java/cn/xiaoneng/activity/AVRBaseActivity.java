package cn.xiaoneng.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import cn.xiaoneng.uicore.AVRPresenter;
import cn.xiaoneng.uiutils.ToastCenterUtil;

/**
 * Base of the call screen: builds the view through initView, attaches itself to AVRPresenter as
 * the call UI listener while it exists, shows the ongoing-call notification and the floating call
 * view while it is not in front, and carries out the presenter's terminate and toast requests.
 */
public abstract class AVRBaseActivity extends Activity implements AVRPresenter.CallUIListener
{
	/** Main-thread handler for the screen's delayed work; cleared when the screen is destroyed. */
	protected final Handler mBindHandler = new Handler();

	private final Runnable mFinish = new Runnable()
	{
		@Override
		public void run()
		{
			finish();
		}
	};

	public abstract void initView();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initView();
		AVRPresenter.getInstance().addListener(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		AVRPresenter.getInstance().toggleNotification(false);
		AVRPresenter.getInstance().toggleFloat(false);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		AVRPresenter.getInstance().toggleNotification(true);
		AVRPresenter.getInstance().toggleFloat(true);
	}

	@Override
	protected void onDestroy()
	{
		mBindHandler.removeCallbacksAndMessages(null);
		AVRPresenter.getInstance().removeListener();
		super.onDestroy();
	}

	@Override
	public void terminate(long delay)
	{
		mBindHandler.postDelayed(mFinish, delay);
	}

	@Override
	public void showToast(int id, String... args)
	{
		ToastCenterUtil.showToast(this, id, (Object[]) args);
	}
}
