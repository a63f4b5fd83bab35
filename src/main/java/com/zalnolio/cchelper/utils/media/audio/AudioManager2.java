/*
 * Single holder for the current audio player and recorder, with a state value that names the
 * active one. stopAll ends whichever one the state names and sets the state back to IDLE.
 */
package com.zalnolio.cchelper.utils.media.audio;

import android.os.Environment;

import com.zalnolio.cchelper.utils.media.audio.player.MediaPlayerHelper;
import com.zalnolio.cchelper.utils.media.audio.player.PlayerEvents;
import com.zalnolio.cchelper.utils.media.audio.recorder.AudioTimer;
import com.zalnolio.cchelper.utils.media.audio.recorder.TimerCallback;

public class AudioManager2 {
	private static AudioManager2 instance = null;
	
	private MediaPlayerHelper player = null;
	private AudioTimer recorder = null;
	
	private AudioState state = AudioState.IDLE;
	private String audioDir = Environment.getExternalStorageDirectory() + "/CChelper/audio";

	@SuppressWarnings("unused")
	private PlayerEvents.PlayerListener playerListener = new PlayerEvents.PlayerListener() {};
	@SuppressWarnings("unused")
	private TimerCallback.TimerListener recorderListener = new TimerCallback.TimerListener() {};

	private AudioManager2(){}
	
	/**
	 * Double-checked creation: the lock is taken only while no instance exists yet.
	 */
	public static AudioManager2 getInstance(){
		if(instance == null){
			synchronized (AudioManager2.class) {
				if(instance == null){
					instance = new AudioManager2();
				}
			}
		}
		return instance;
	}

	 /**
	  * At most one block runs per call. Closing a recording sets the state to IDLE, so the PLAY
	  * check then fails. A null object or a state that does not match leaves everything unchanged.
	  */
	 public void stopAll(){
		if(recorder != null && state == AudioState.RECORD){
			recorder.close(true);
			recorder = null;
			state = AudioState.IDLE;
		}

		if(player != null && state == AudioState.PLAY){
			player.reset();
			player = null;
			state = AudioState.IDLE;
		}
	 }

	public enum AudioState{
		IDLE, PLAY, RECORD
	}

}
