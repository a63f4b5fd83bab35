package com.zalnolio.cchelper.utils.media.audio.player;

public enum PlayerState {
	/**
	 * 空闲
	 */
	idle, /**
	 * 已解码，准备播放
	 */
	prepare, /**
	 * 播放中
	 */
	playing, /**
	 * 播放结束
	 */
	completion, /**
	 * 停止播放
	 */
	stop
}
