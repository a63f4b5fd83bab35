package com.zalnolio.cchelper.utils;

import com.zalnolio.cchelper.config.MultipartForm;

import java.io.File;

/**
 * HTTP calls of the remote-assistance SDK; each runs on its own thread.
 */
public class HttpUtils {

	/** POSTs message (none when null) to url. */
	public static void postMessage(String url, String message, AsyncHttpURLConnection.AsyncHttpEvents events) {
		new AsyncHttpURLConnection(url, message, events).send();
	}

	/** POSTs the form's fields and files to url as multipart/form-data. */
	public static void postFiles(String url, MultipartForm form, AsyncHttpURLConnection.AsyncHttpEvents events) {
		new AsyncHttpURLConnection(url, form, events).send();
	}

	/**
	 * Downloads url into dir, under the last segment of its path; onHttpComplete gets the local
	 * path.
	 */
	public static void getFiles(String url, File dir, final AsyncHttpURLConnection.AsyncHttpEvents events) {
		String name = url.substring(url.lastIndexOf('/') + 1);
		int query = name.indexOf('?');
		if (query >= 0) {
			name = name.substring(0, query);
		}
		new HttpDownloader(url, new File(dir, name).getPath(), new HttpDownloader.DownloadCallback() {
			@Override
			public void onFailure(String errMsg) {
				events.onHttpError(errMsg);
			}

			@Override
			public void onSuccess(String filePath) {
				events.onHttpComplete(filePath);
			}
		}).send();
	}
}
