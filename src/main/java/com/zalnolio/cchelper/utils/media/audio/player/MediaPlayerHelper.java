/*
 * Wraps a MediaPlayer together with a listener and a state. reset tears the player down and
 * returns the helper to idle.
 */
package com.zalnolio.cchelper.utils.media.audio.player;

import android.media.MediaPlayer;
import android.util.Log;

public class MediaPlayerHelper implements MediaPlayer.OnCompletionListener, PlayerEvents{
	private MediaPlayer mediaPlayer;
	private PlayerListener listener;
	private boolean playing = false;
	private PlayerState state;

	public MediaPlayerHelper() {
	}

	/**
	 * 重置
	 */
	public void reset() {
		// stop must run before release, because release discards the player. The finally block
		// sets idle and drops the listener even if stop throws.
		try {
			stop();
			release();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			state = PlayerState.idle;
			listener = null;
		}
	}

	/**
	 * 停止
	 */
	private void stop() {
		Log.d("MediaPlayerUtils", "stop for playing");
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			playing = false;
		}
	}

	/**
	 * 释放
	 */
	private void release() {
		Log.d("MediaPlayerUtils", "release for playing");
		if (mediaPlayer != null) {
			mediaPlayer.release();
			// With the field set to null, a second reset only writes the log lines.
			mediaPlayer = null;
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.d("MediaPlayerUtils", "completion for playing");
	}
	
}
