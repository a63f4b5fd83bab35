package com.welrerio.haier.refrigerator.cache.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;

import com.welrerio.haier.refrigerator.cache.ImageCache;

/**
 * Loads an image by URL into an ImageView off the main thread: shows the placeholder, takes the
 * bitmap from the cache or from {@link #processBitmap}, shapes it (round, blurred, a cut-out) and
 * shows it if the view still waits for that URL.
 */
public abstract class ImageWorker {

	private static final int SHAPE_PLAIN = 0;
	private static final int SHAPE_ROUND = 1;
	private static final int SHAPE_BLUR = 2;

	protected final Context mContext;
	private ImageCache mImageCache;

	protected ImageWorker(Context context) {
		mContext = context.getApplicationContext();
	}

	public void setImageCache(ImageCache imageCache) {
		mImageCache = imageCache;
	}

	/** Fetches the bitmap of a URL; null when it can't. Runs off the main thread. */
	protected abstract Bitmap processBitmap(String url);

	public void loadImage(String url, ImageView imageView, int loadingResId) {
		load(url, imageView, loadingResId, SHAPE_PLAIN, null);
	}

	/** Shows the part of the image at (x, y) of the given width and height. */
	public void loadImage(String url, ImageView imageView, int loadingResId, int x, int y, int width, int height) {
		load(url, imageView, loadingResId, SHAPE_PLAIN, new int[] { x, y, width, height });
	}

	public void loadRoundImage(String url, ImageView imageView, int loadingResId) {
		load(url, imageView, loadingResId, SHAPE_ROUND, null);
	}

	public void loadBlurImage(String url, ImageView imageView, int loadingResId) {
		load(url, imageView, loadingResId, SHAPE_BLUR, null);
	}

	private void load(final String url, final ImageView imageView, int loadingResId, final int shape, final int[] part) {
		if (imageView == null) {
			return;
		}
		imageView.setTag(url);
		imageView.setImageResource(loadingResId);
		if (TextUtils.isEmpty(url)) {
			return;
		}
		Bitmap cached = mImageCache == null ? null : mImageCache.getBitmapFromMemCache(url);
		if (cached != null) {
			imageView.setImageBitmap(shape(cached, shape, part));
			return;
		}
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				Bitmap bitmap = mImageCache == null ? null : mImageCache.getBitmapFromDiskCache(url);
				if (bitmap == null) {
					bitmap = processBitmap(url);
					if (bitmap != null && mImageCache != null) {
						mImageCache.addBitmapToCache(url, bitmap);
					}
				}
				return bitmap == null ? null : shape(bitmap, shape, part);
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null && url.equals(imageView.getTag())) {
					imageView.setImageBitmap(bitmap);
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private static Bitmap shape(Bitmap bitmap, int shape, int[] part) {
		if (part != null) {
			int x = Math.min(Math.max(part[0], 0), bitmap.getWidth() - 1);
			int y = Math.min(Math.max(part[1], 0), bitmap.getHeight() - 1);
			int w = Math.min(part[2], bitmap.getWidth() - x);
			int h = Math.min(part[3], bitmap.getHeight() - y);
			if (w > 0 && h > 0) {
				bitmap = Bitmap.createBitmap(bitmap, x, y, w, h);
			}
		}
		if (shape == SHAPE_ROUND) {
			int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
			Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
			new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
			return out;
		}
		if (shape == SHAPE_BLUR) {
			// Shrinking and enlarging again with filtering smooths the picture out.
			int w = Math.max(1, bitmap.getWidth() / 16);
			int h = Math.max(1, bitmap.getHeight() / 16);
			Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true);
			return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
		}
		return bitmap;
	}
}
