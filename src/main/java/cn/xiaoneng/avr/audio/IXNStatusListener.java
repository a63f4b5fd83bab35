/*
 * AudioHelper calls these on channel join, channel leave and chat teardown.
 */
package cn.xiaoneng.avr.audio;

public interface IXNStatusListener {

	public void onJoinAudioChannel();
	
	public void onLeavelAudioChannel();
	
	public void onChatDestory();
}
