/*
 * AudioHelper pushes call status, speaker volume, mute, route and each second's elapsed count with
 * formatted time here.
 */
package cn.xiaoneng.avr.audio;

public interface AudioListener {

	public void onCallStatusChanged(AudioHelper.CallStatus status);
	
	public void onVolumeChanged(int uid, int volume);
	
	public void onMuteChanged(boolean mute);
	
	public void onRouteChanged(boolean speaker);
	
	public void onSecondChanged(long seconds, String timeString);
	
	public void onBusy();
	
	public void onHangOff();
}
