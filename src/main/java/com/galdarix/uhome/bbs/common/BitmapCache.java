package com.galdarix.uhome.bbs.common;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Memory cache of the pictures Volley's ImageLoader loads, up to a size of 10 MB.
 */
public class BitmapCache implements ImageLoader.ImageCache {

	private static final int MAX_SIZE = 10 * 1024 * 1024;

	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(MAX_SIZE) {
		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			return bitmap.getRowBytes() * bitmap.getHeight();
		}
	};

	@Override
	public Bitmap getBitmap(String url) {
		return cache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		cache.put(url, bitmap);
	}
}
