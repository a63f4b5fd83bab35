/*
 * Holds PlayerListener, a nested callback interface that declares no methods.
 */
package com.zalnolio.cchelper.utils.media.audio.player;

public interface PlayerEvents{
	public interface PlayerListener {
	}
}
