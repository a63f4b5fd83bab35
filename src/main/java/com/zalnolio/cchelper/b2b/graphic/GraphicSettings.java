package com.zalnolio.cchelper.b2b.graphic;

import android.content.Context;
import android.graphics.Point;

import com.zalnolio.cchelper.utils.display.ScreenUtil;

/**
 * State of one screen-sharing session, shared between the session's signalling and
 * ScreenStreamer. The defaults equal what ScreenStreamer assumes without settings: JPEG quality
 * 35, sending enabled, no update requested, state 1 (idle), codec type 0, no boost.
 */
public class GraphicSettings {

	/** Told when the remote side resets the block counter. */
	public interface FrameCountListener {
		void onFrameCount(int count);
	}

	private static final int DEFAULT_FRAME_RATE = 35;

	private final Point displaySize;
	private volatile boolean scaled;
	private volatile int maxSize;
	private volatile float scale = 1;
	private volatile FrameCountListener frameCountListener;
	private volatile int count;
	private volatile int frameRate = DEFAULT_FRAME_RATE;
	private volatile boolean frameRateBoosted;
	private volatile boolean sendEnabled = true;
	private volatile boolean updateRequested;
	private volatile int graphicState;
	private volatile int state = 1;
	private volatile int bitrate;

	public GraphicSettings(Context context) {
		this.displaySize = ScreenUtil.getScreenSize(context);
	}

	/** Whether the remote side asked for frames no larger than getMaxSize. */
	public boolean isScaled() {
		return scaled;
	}

	public int getMaxSize() {
		return maxSize;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setFrameCountListener(FrameCountListener listener) {
		this.frameCountListener = listener;
	}

	/** Blocks the remote side has acknowledged. */
	public int getCount() {
		return count;
	}

	/** JPEG quality of the blocks. */
	public int getFrameRate() {
		return frameRate;
	}

	public boolean isFrameRateBoosted() {
		return frameRateBoosted;
	}

	/** Ends a full-quality pass: back to the normal quality. */
	public void restoreFrameRate() {
		frameRateBoosted = false;
		frameRate = DEFAULT_FRAME_RATE;
	}

	public boolean isSendEnabled() {
		return sendEnabled;
	}

	public void setSendEnabled(boolean sendEnabled) {
		this.sendEnabled = sendEnabled;
	}

	public boolean isUpdateRequested() {
		return updateRequested;
	}

	public void setUpdateRequested(boolean updateRequested) {
		this.updateRequested = updateRequested;
	}

	/** 2 while the encoder is busy. */
	public int getGraphicState() {
		return graphicState;
	}

	/** 1 idle, 3 stopped; any other value lets the capture loop run. */
	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	/** Codec type reported with the screen info. */
	public int getBitrate() {
		return bitrate;
	}

	public Point getDisplaySize() {
		return new Point(displaySize);
	}
}
