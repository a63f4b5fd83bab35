/*
 * Posts timer control messages to a Handler bound to the main looper, so they are delivered on the
 * main thread.
 */
package com.zalnolio.cchelper.utils.media.audio.recorder;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class AudioTimer implements TimerCallback{
	private static int BASE = 600;
	private static long timeout = 60 * 1000L;
	private Handler mHandler = new Handler(Looper.getMainLooper());

	private void scheduleMessage(int msgid, long delay, Bundle bundle) {
		// Cancelling first keeps at most one pending message per id, so a newer schedule replaces
		// an older one.
		cancelMessage(msgid);
		Message message = mHandler.obtainMessage(msgid);
		message.setData(bundle);
		mHandler.sendMessageDelayed(message, delay);
	}

	private void cancelMessage(int msgid) {
		if (mHandler.hasMessages(msgid)) {
			mHandler.removeMessages(msgid);
		}
	}

	public void close(boolean cancelAudio){
		Bundle bundle = new Bundle();
		bundle.putBoolean("closeTimer", true);
		bundle.putBoolean("isCancelAudio", cancelAudio);
		bundle.putBoolean("isCancelCallback", true);
		// Queues message 9 one second ahead. Calling close again within that second replaces the
		// pending message.
		scheduleMessage(9, 1000, bundle);
	}

}
