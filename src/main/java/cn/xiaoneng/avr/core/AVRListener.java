/*
 * Callback contract for a voice session: connection, network, evaluation, divert and talker
 * events, plus every audio and remote callback inherited from the two parent listeners.
 */
package cn.xiaoneng.avr.core;

import cn.xiaoneng.avr.audio.AudioListener;
import cn.xiaoneng.avr.remote.RemoteListener;
import cn.xiaoneng.coreapi.ChatBaseUser;

public interface AVRListener extends AudioListener, RemoteListener {

    public void onConnectSuccess();
    public void onConnectFailed();
    public void onConnectLost();
    public void onConnectWeak();
    public void onNetInvalid();
    public void onEvaluate();
    public void onDivert(boolean isToRobot);
    public void onTalkerChanged(ChatBaseUser baseUser);
}
