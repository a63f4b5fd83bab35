/*
 * Gives do-nothing defaults for the call callbacks and window hooks declared by BaseFloatManager,
 * so each concrete float manager overrides only the ones it uses. onCreateRootView returns null
 * here; the managers in this package override it to supply their inflated layout.
 */
package cn.xiaoneng.floatview;

import android.content.Context;
import android.view.ViewGroup;

import cn.xiaoneng.avr.audio.AudioHelper;
import cn.xiaoneng.coreapi.ChatBaseUser;

/**
 * 视频小客服接口的默认实现
 */
public class SimpleFloatManager extends BaseFloatManager {
	
	public SimpleFloatManager(Context context) {
		
		super(context);
	}
	
	// AudioHelper
	
	@Override
	public void showToast(int resId, String... args) {}
	
	@Override
	public void terminate(long second) {}
	
	@Override
	public void onNetInvalid() {}
	
	@Override
	public void onDivert(boolean divert) {}
	
	@Override
	public void onTalkerChanged(ChatBaseUser user) {}
	
	@Override
	public void onCallStatusChanged(AudioHelper.CallStatus callStatus) {}
	
	@Override
	public void onMuteChanged(boolean mute) {}
	
	@Override
	public void onRouteChanged(boolean speaker) {}
	
	@Override
	public void onVolumeChanged(int volume) {}
	
	@Override
	public void onSecondChanged(String timeString) {}
	
	@Override
	public void onRemoteTip(boolean isText) {}
	
	@Override
	public void onRemoteStatus(boolean remote) {}
	
	@Override
	public void onRemoteShare(boolean share) {}
	
	@Override
	public void onTransfer(String gid, boolean divert) {}
	
	// FloatWindow
	
	@Override
	protected ViewGroup onCreateRootView() {
		return null;
	}
	
	/**
	 * Touch and click on the root are ignored unless a subclass overrides them; the managers here
	 * override only the click.
	 */
	@Override
	protected void onRootTouched() {}
	
	@Override
	protected void onRootClick() {}
	
	@Override
	protected void onShown() {}
}
