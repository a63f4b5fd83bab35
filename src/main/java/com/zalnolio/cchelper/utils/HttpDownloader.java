/*
 * Downloads one URL on a background thread, writes the body to a file path and reports the outcome
 * through a DownloadCallback. send starts a thread that runs sendHttpMessage. A 200 response is
 * streamed to the file and ends in onSuccess, while any other status, a timeout or an IO error
 * ends in onFailure. An EOFException calls send again, and the count field limits how many times
 * that happens.
 */
package com.zalnolio.cchelper.utils;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public class HttpDownloader {

	private final String url;

	private final DownloadCallback listener;

	private final String filePath;

	/**
	 * Counts the retries made after an EOFException and is compared against maxCount before each
	 * new retry.
	 */
	private int count;

	private int maxCount = 5;

	public HttpDownloader(String url, String dirPath,
			DownloadCallback listener) {
		this.url = url;
		this.listener = listener;
		// dirPath is used as the full target file path, because it is passed directly to new File.
		this.filePath = dirPath;
		count = 0;
	}

	public void send() {
		final Runnable runnable = new Runnable() {
			@Override
			public void run() {
				sendHttpMessage();
			}
		};
		new Thread(runnable).start();
	}

	/**
	 * Runs on the thread started by send, so both callbacks fire off the caller's thread.
	 */
	private void sendHttpMessage() {
		HttpURLConnection connection = null;
		try {
			URL httpUrl = new URL(url);
			connection = (HttpURLConnection) httpUrl.openConnection();
			connection.setDoInput(true);
			connection.setConnectTimeout(8000);
			connection.setReadTimeout(8000);
			connection.connect();
			int responseCode = connection.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {
				InputStream is = null;
				FileOutputStream fos = null;
				File mediaFile = new File(filePath);
				try {
					is = connection.getInputStream();
					// createNewFile does nothing when the file already exists, and the
					// FileOutputStream that follows truncates it and writes from the start.
					mediaFile.createNewFile();
					fos = new FileOutputStream(mediaFile);
					byte[] buffer = new byte[1024];
					int len = 0;
					while ((len = is.read(buffer)) != -1) {
						fos.write(buffer, 0, len);
					}
					is.close();
					listener.onSuccess(filePath);
				} catch (Exception e) {
					listener.onFailure("HTTP  to " + url + " error: "
							+ e.getMessage());
				} finally {
					try {
						connection.disconnect();
						fos.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				// getHeaderField(null) on HttpURLConnection gives the status line, which is added
				// to the failure message.
				listener.onFailure("Non-200 response to URL: " + url + " : "
						+ connection.getHeaderField(null));
				connection.disconnect();
			}
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			listener.onFailure("HTTP  to " + url + " timeout");
		} catch (EOFException e) {
			// retry a limited number of times on a truncated response
			if (count < maxCount) {
				send();
				count++;
			} else {
				listener.onFailure("HTTP  to " + url + " error: "
						+ e.getMessage());
			}
		} catch (IOException e) {
			e.printStackTrace();
			listener.onFailure("HTTP  to " + url + " error: " + e.getMessage());
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
	
	public interface DownloadCallback {
		void onFailure(String errMsg);
		void onSuccess(String filePath);
	}

}
