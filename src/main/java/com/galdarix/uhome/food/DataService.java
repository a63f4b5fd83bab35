/*
 * Loads health-menu data and images for display. The constructor ties it to the shared FridgeDBDAO
 * and a DataSource, reads the screen width and sets up the global image loader with default
 * display options. loadHttpFoodDomainList fetches the list over the network and hands it to
 * DataSource to cache and store. The two image methods show a URL in an ImageView; one also
 * resizes the view to the screen width.
 */
package com.galdarix.uhome.food;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.domain.food.FoodDomainlist;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class DataService {
	private Context mContext;
	private DisplayImageOptions options;
	private FridgeDBDAO fridgeDBDAO = null;
	private DataSource mDataSource;
	private int mwindowwidth;

	public DataService(Context context) {
		this.mContext = context;
		fridgeDBDAO = FridgeDBDAO.getInstance(mContext);
		mDataSource = new DataSource(mContext);

		WindowManager windowMgr = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		// Screen width in pixels, used later to size loaded images.
		mwindowwidth = windowMgr.getDefaultDisplay().getWidth();
		ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this.mContext);
		// Must run before any displayImage call below, since the loader is a process-wide
		// singleton.
		ImageLoader.getInstance().init(config);
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.bbs_pic_loading) // resource or drawable
				.showImageForEmptyUri(R.drawable.advertising_default)
				// resource or drawable
				.showImageOnFail(R.drawable.bbs_pic_load_failed) // resource or drawable
				.resetViewBeforeLoading(true).cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565) // default ARGB_8888
				.displayer(new FadeInBitmapDisplayer(300))
				.imageScaleType(ImageScaleType.EXACTLY)
				.build();

	}

	/**
	 * 一次性获取网上所有菜谱列表(同步操作)
	 */
	public boolean loadHttpFoodDomainList() {
		// Runs on the calling thread, so it should not be called from the UI thread; returns true
		// only when a list came back with errorno "0".
		FoodDomainlist fooddomainlist = HttpToService.getFridgeActivitiesList();
		if (null != fooddomainlist && fooddomainlist.errorno.equals("0")) {
			mDataSource.setFoodDomainlist(fooddomainlist);
			return true;
		}
		return false;
	}

	/**
	 * Builds its own options on each call: the blank bgnull image is shown while loading and on
	 * failure, with memory and disk caching.
	 */
	public void loadUILImages(String imageUrl, ImageView mImageView) {
		//异步，缓存到本地
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.bgnull).showImageOnFail(R.drawable.bgnull)
				.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		ImageViewAware imageViewAware = new ImageViewAware(mImageView, false);
		ImageLoader.getInstance().displayImage(imageUrl, imageViewAware, options);
	}

	/**
	 * Uses the shared options from the constructor and, after loading, resizes the view to fit the
	 * screen width.
	 */
	public void loadUILImage(String imageUrl, final ImageView mImageView) {
		Log.e("loadUILImages_cut", "####################imageUrl:" + imageUrl);
		ImageViewAware imageViewAware = new ImageViewAware(mImageView, false);
		ImageLoader.getInstance().displayImage(imageUrl, imageViewAware, options, new SimpleImageLoadingListener() {

			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				// Either branch sets width to the screen width and scales height by the image's
				// aspect ratio, e.g. 1080x540 on a 720-wide screen gives 720x360, and 360x200
				// gives 720x400.
				if (loadedImage != null) {
					mImageView.setImageBitmap(loadedImage);
					ViewGroup.LayoutParams ll = mImageView.getLayoutParams();
					int lImageWidth = loadedImage.getWidth();
					int lImageHeight = loadedImage.getHeight();
					if (lImageWidth > mwindowwidth) {
						// 缩小图片宽度
						int lHeight = (int) ((float) lImageHeight / lImageWidth * mwindowwidth);
						ll.width    = mwindowwidth;
						ll.height   = lHeight;
					} else {
						// 按比例放大图片
						ll.width    = mwindowwidth;
						ll.height   = (int) ((float) lImageHeight / lImageWidth * mwindowwidth);
					}
					mImageView.setLayoutParams(ll);
				}
			}
		});
	}
}
