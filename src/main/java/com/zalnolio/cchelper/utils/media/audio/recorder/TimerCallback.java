/*
 * Holds TimerListener, a nested callback interface that declares no methods.
 */
package com.zalnolio.cchelper.utils.media.audio.recorder;

public interface TimerCallback {
	public interface TimerListener {
	}
}
