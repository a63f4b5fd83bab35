package com.zalnolio.cchelper.b2b.graphic;

import android.view.MotionEvent;

/**
 * Events of the screen-sharing session and of the assistant's drawing board.
 */
public interface GraphicListener {

	void onDisconnected(String errInfo);

	void onLoginState(boolean success);

	void onClosed();

	void onGraffitiState(boolean on);

	void onMotionEvent(MotionEvent motionEvent);

	void onClear();
}
