package com.zalnolio.cchelper.screen;

/**
 * Shared defaults read by ScreenCapture.startEncoder to build the AVC format.
 */
public class EncoderConfig {
	public static int frameRate = 7;
	public static int bitrate = 1024 * 1024;// 1024kbps
	public static int iFrameInterval = 100;
	
}
