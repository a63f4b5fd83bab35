package com.welrerio.haier.refrigerator.cache.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** An ImageWorker that downloads its images over HTTP. */
public class ImageFetcher extends ImageWorker {

	public ImageFetcher(Context context) {
		super(context);
	}

	@Override
	protected Bitmap processBitmap(String url) {
		HttpURLConnection connection = null;
		InputStream in = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(15000);
			in = connection.getInputStream();
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException ignored) {
				}
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
