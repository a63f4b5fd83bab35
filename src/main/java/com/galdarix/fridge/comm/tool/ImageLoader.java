/*
 * Loads food pictures from the app's assets into ImageViews and keeps decoded bitmaps in a static
 * memory cache sized from the heap limit. getImageBitmap turns a food id into an asset path for
 * loadBitmap. loadBitmap shows a cached bitmap at once; otherwise it shows a placeholder and
 * starts a BitmapWorkerTask. That task decodes the asset off the main thread, caches it under its
 * path, then sets it on the view.
 */
package com.galdarix.fridge.comm.tool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.galdarix.fridge.ui.tool.ViewTool;
import com.galdarix.uhome.appliance.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 本类主要用来显示本地图片
 *
 */
public class ImageLoader {
	/** 单实例 */
	private static ImageLoader mInstance;
	private Context ctx;
	private boolean lock;
	/** 图片缓存的核心类 */
	private static LruCache<String, Bitmap> mMemoryCache;
	private final String IMAGE_CONSTRUCT="640";
	ViewTool viewTool ;

	/**
	 * 单例获得该实例对象
	 */
	public static ImageLoader getInstance(Context ctx) {
		// The context from the first call is kept; contexts passed to later calls are ignored.
		if (mInstance == null) {
			mInstance = new ImageLoader(ctx);
		}
		return mInstance;
	}

	private ImageLoader(Context ctx) {
		// 获取我们应用的最大内存
		int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
		// Both the limit and sizeOf count kilobytes; with a 64 MB heap, maxMemory is 65536 and the
		// cache holds up to 13107 KB of bitmaps.
		int cacheSize = maxMemory / 5;
		mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
			@SuppressLint("NewApi")
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return bitmap.getByteCount() / 1024;
			}
		};
		this.ctx = ctx;
		viewTool = new ViewTool(this.ctx);
	}

	/**
	 * 添加Bitmap到内存缓存
	 */
	private void addBitmapToMemoryCache(String key, Bitmap bitmap) {
		// An entry already cached under the key is left in place, and null keys or bitmaps are
		// never stored.
		if (getBitmapFromMemCache(key) == null) {
			if (bitmap != null && key != null) {
				mMemoryCache.put(key, bitmap);
			}
		}
	}

	/**
	 * 从内存缓存中获取一个Bitmap
	 */
	private Bitmap getBitmapFromMemCache(String key) {
		return mMemoryCache.get(key);
	}

	public byte[] readStream(InputStream is) throws Exception {
		byte[] bytes = new byte[1024];
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int length = 0;
		// Copies in 1024-byte chunks until read returns -1; the stream is not closed here.
		while ((length = is.read(bytes)) != -1) {
			baos.write(bytes, 0, length);
		}
		return baos.toByteArray();
	}

	/*
	 * 加载Bitmap
	 */
	public void loadBitmap(String filePath, ImageView imageView) {
		final String imageKey = filePath;
		final Bitmap bitmap = getBitmapFromMemCache(imageKey);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			// The placeholder stays if decoding fails, because onPostExecute replaces it only with
			// a non-null bitmap.
			imageView.setImageResource(R.drawable.food_picture_load);
			BitmapWorkerTask task = new BitmapWorkerTask(imageView);
			task.execute(imageKey);
		}
	}

	/**
	 * 从assets异步加载图片
	 */
	class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {
		private ImageView imgView;
		public BitmapWorkerTask(ImageView imageView) {
			imgView = imageView;
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			Bitmap bitmap = null;
			try {
				// A missing asset throws IOException, which is logged and leaves bitmap null.
				BufferedInputStream bis = new BufferedInputStream(ctx.getAssets().open(params[0]));
				bitmap = BitmapFactory.decodeStream(bis);
				bis.close();
				addBitmapToMemoryCache(String.valueOf(params[0]), bitmap);
			} catch (IOException e) {
				e.printStackTrace();
			}
		    return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if(bitmap==null) {
				super.onPostExecute(bitmap);
			}else {
				imgView.setImageBitmap(bitmap);
			}
		}
	}

	public void getImageBitmap(int foodId,ImageView imageView){
		// For food id 12 the path is 640/12_640.jpg.
		String filePath = IMAGE_CONSTRUCT+"/"+String.valueOf(foodId)+"_640.jpg";
		loadBitmap(filePath,imageView);
	}
	

}
