/*
 * Keeps one process-wide writer that appends chunks to a LogFileWriter and rotates to a new file
 * on a write error or every 2 seconds.
 */
package com.zalnolio.cchelper.b2b.command;

import android.content.Context;

import java.io.IOException;

class RollingLogWriter {
	
	private Context mContext;
	private long lastRotateMillis = -1;
	private LogFileWriter currentWriter;
	private static RollingLogWriter instance = null;
	
	private RollingLogWriter(Context context) {
		mContext = context;
	}
	
	public static RollingLogWriter getInstance(Context context) {
		if (instance == null) {
			instance = new RollingLogWriter(context);
		}
		return instance;
	}
	
	public void write(byte[] buffer, int len) {
		// The first call opens the initial writer.
		if (currentWriter == null) {
			currentWriter = new LogFileWriter(mContext);
		}
		try {
			currentWriter.write(buffer, len);
		} catch (IOException e) {
			e.printStackTrace();
			
			// Error occurs, rotate.
			rotate();
			return;
		}
		
		// Since lastRotateMillis starts at -1, the first write rotates at once, so the first file
		// holds one chunk; later, a write 2000 ms or more after the last timed rotation rotates.
		if (lastRotateMillis == -1 || System.currentTimeMillis() - lastRotateMillis >= (2 * 1000)) {
			// rotate every 2 seconds.
			rotate();
			
			lastRotateMillis = System.currentTimeMillis();
		}
	}
	
	public void rotate() {
		if (currentWriter != null) {
			currentWriter.finishFile();
		}
		currentWriter = new LogFileWriter(mContext);
	}
}
