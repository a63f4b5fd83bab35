/*
 * Fetches the food list over HTTP and stores it through a DataSource, and shows remote images in
 * ImageViews with Universal Image Loader. The constructor initializes the loader's global
 * singleton with its default configuration, so an instance must be built before loadUILImages is
 * called.
 */
package com.galdarix.food;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galdarix.uhome.appliance.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class DataService {
	private FridgeDBDAO fridgeDBDAO = null;

	private DataSource mDataSource;

	private Context mContext;

	public DataService(Context context) {
		mContext = context;

		this.fridgeDBDAO = FridgeDBDAO.getInstance(mContext);
		mDataSource = new DataSource(mContext);
		ImageLoaderConfiguration config = ImageLoaderConfiguration
				.createDefault(mContext);
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 下载食物列表
	 */
	public boolean loadHttpFoodDomainList() {
		boolean result = false;
		// Reports success only when a response arrived and its errorno is exactly "0"; in every
		// other case the stored list is left as it was.
		FoodDomainlist mfooddomainlist = Http2Service.getFridgeActivitiesList();
		if (mfooddomainlist != null
				&& mfooddomainlist.errorno.equals("0")) {
			result = true;
			mDataSource.setFoodDomainlist(mfooddomainlist);
		}
		return result;
	}

	public void loadUILImages(String url, ImageView mImageView) {
		// 设置图片显示的样式和功效，可有可无
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.bgnull)
				.showImageOnFail(R.drawable.bgnull).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		// The same placeholder shows while loading and on failure; images are cached in memory and
		// on disk and decoded as RGB_565, which uses two bytes per pixel instead of four.
		ImageLoader.getInstance().displayImage(url, mImageView, options);

	}
}
