package com.zalnolio.cchelper.utils;

import com.zalnolio.cchelper.config.MultipartForm;
import com.zalnolio.cchelper.config.TextPart;
import com.zalnolio.cchelper.config.UploadFile;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP POST on a background thread: a plain text body, or a multipart form. The answer body
 * goes to onHttpComplete; a failure or a non-200 answer to onHttpError. Events run on that thread.
 */
public class AsyncHttpURLConnection {

	private static final int TIMEOUT_MS = 8000;
	private static final String BOUNDARY = "----cchelperFormBoundary";

	public interface AsyncHttpEvents {
		void onHttpError(String errorMessage);

		void onHttpComplete(String response);

		void onHttpProgress(int progress);
	}

	private final String url;
	private final String message;
	private final MultipartForm form;
	private final AsyncHttpEvents events;

	public AsyncHttpURLConnection(String url, String message, AsyncHttpEvents events) {
		this(url, message, null, events);
	}

	public AsyncHttpURLConnection(String url, MultipartForm form, AsyncHttpEvents events) {
		this(url, null, form, events);
	}

	private AsyncHttpURLConnection(String url, String message, MultipartForm form, AsyncHttpEvents events) {
		this.url = url;
		this.message = message;
		this.form = form;
		this.events = events;
	}

	public void send() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				sendHttpMessage();
			}
		}, "AsyncHttpURLConnection").start();
	}

	private void sendHttpMessage() {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			connection.setUseCaches(false);
			connection.setDoInput(true);
			if (form != null) {
				connection.setDoOutput(true);
				connection.setChunkedStreamingMode(0);
				connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
				writeForm(connection.getOutputStream());
			} else if (message != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
				OutputStream out = connection.getOutputStream();
				out.write(message.getBytes("UTF-8"));
				out.close();
			}
			int code = connection.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				events.onHttpError("Non-200 response to " + url + " : " + code);
				return;
			}
			events.onHttpComplete(readAll(connection.getInputStream()));
		} catch (IOException e) {
			events.onHttpError("HTTP POST to " + url + " error: " + e.getMessage());
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private void writeForm(OutputStream stream) throws IOException {
		DataOutputStream out = new DataOutputStream(stream);
		for (Object o : form.getTexts()) {
			TextPart part = (TextPart) o;
			out.writeBytes("--" + BOUNDARY + "\r\n");
			out.writeBytes("Content-Disposition: form-data; name=\"" + part.getName() + "\"\r\n\r\n");
			out.write(String.valueOf(part.getValue()).getBytes("UTF-8"));
			out.writeBytes("\r\n");
		}
		for (Object o : form.getFiles()) {
			UploadFile file = (UploadFile) o;
			long total = file.getFile().length();
			long sent = 0;
			out.writeBytes("--" + BOUNDARY + "\r\n");
			out.write(("Content-Disposition: form-data; name=\"" + file.getName() + "\"; filename=\""
					+ file.getFile().getName() + "\"\r\n").getBytes("UTF-8"));
			out.writeBytes("Content-Type: application/octet-stream\r\n\r\n");
			InputStream in = new FileInputStream(file.getFile());
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					sent += n;
					if (total > 0) {
						events.onHttpProgress((int) (sent * 100 / total));
					}
				}
			} finally {
				in.close();
			}
			out.writeBytes("\r\n");
		}
		out.writeBytes("--" + BOUNDARY + "--\r\n");
		out.close();
	}

	private static String readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, n);
			}
			return bytes.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
