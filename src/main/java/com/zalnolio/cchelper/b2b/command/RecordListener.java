/*
 * Callbacks for a recording session: lifecycle changes, data chunks, tags, session id and a
 * per-file upload check.
 */
package com.zalnolio.cchelper.b2b.command;

public interface RecordListener {

	public void onStart();
	
	public void onStop();
	
	public void onPause();
	
	public void onResume();
	
	public String getSessionId();
	
	public void onData(byte[] data, int len);

	public void onTag(String tag);

	public boolean shouldUpload(String gzipFileName);
}
