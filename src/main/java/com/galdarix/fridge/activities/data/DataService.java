/*
 * Fetches the activities list over HTTP and stores it in the DataSource given to the constructor,
 * and loads images into ImageViews with Universal Image Loader. The constructor initialises the
 * global ImageLoader with a default configuration, so loadUILImages relies on an instance having
 * been built first. loadUILImagesLocal decodes an image file and sizes its view to the screen
 * width, keeping the aspect ratio.
 */
package com.galdarix.fridge.activities.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.galdarix.fridge.dao.FridgeDBDAO;
import com.galdarix.fridge.http.FridgeActivitieslist;
import com.galdarix.uhome.appliance.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class DataService {

	private Context mContext;
	private DataSource mDataSource;
	private FridgeDBDAO fridgeDBDAO = null;

	public DataService(Context context, DataSource dataSource) {
		mContext = context;
		fridgeDBDAO = FridgeDBDAO.getInstance(mContext);
		this.mDataSource = dataSource;
		Log.e("DataService", "*******************DataService********************8");

		// 初始化config，默认的image loader，后面可以直接直接加载就行了
		ImageLoaderConfiguration configuration = ImageLoaderConfiguration
				.createDefault(mContext);
		// ImageLoader is a process-wide singleton; the library keeps the first configuration and
		// ignores later init calls from new DataService instances.
		ImageLoader.getInstance()
				.init(configuration);

	}

	/**
	 * Returns true only when a response arrives and its retCode is "00000"; the list then goes
	 * into the DataSource's memory only, not the database.
	 */
	public boolean loadActivitiesList() {
		boolean isSuccessLoad = false;
		FridgeActivitieslist mfridgeactivitieslist = Http2Service
				.getFridgeActivitiesList();
		if (mfridgeactivitieslist != null) {
			String retinfo = null;
			String retCode = mfridgeactivitieslist.retCode;
			if (retCode.equals("00000")) {
				retinfo = mfridgeactivitieslist.retInfo;
				Log.e("Dataservice", "##################retInfo" + retinfo);
				Log.e("Dataservice", "+++++++retCode++++++++++++++++0000");
				Log.e("Dataservice", "+++++++retCode++++++++++++++++1111");
				// 写入内存
				mDataSource.setFridgeActivitieslist(mfridgeactivitieslist);
				isSuccessLoad = true;
			}
		}

		return isSuccessLoad;
	}

	public void loadUILImages(String imageUrl, ImageView mImageView) {

		// Shows the same placeholder while loading and on failure, caches in memory and on disk,
		// and decodes as RGB_565, 2 bytes per pixel instead of 4.
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(com.galdarix.uhome.appliance.R.drawable.tempforactivity).showImageOnFail(R.drawable.tempforactivity).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		Log.e("dataservice", "@@@@@@@@@@@@loadUIimages");
		ImageLoader.getInstance()
				.displayImage(imageUrl, mImageView, options);
	}

	/**
	 * 对于本地图片获取：按屏幕宽度等比缩放后放入imageview
	 */
	public void loadUILImagesLocal(String imageUrl, ImageView mImageView) {
		WindowManager wm = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		// Screen width in pixels, used as the target width of the view.
		int mwindowwidth = wm.getDefaultDisplay().getWidth();
		Log.e("loadUILImagesLocal", "**********************");

		try {
			// for local pictures
			FileInputStream userStream = new FileInputStream(new File(imageUrl));
			Bitmap userBitmap;
			// The stream is closed in finally whether decoding succeeds or throws.
			try {
				userBitmap = BitmapFactory.decodeStream(userStream);
			} finally {
				try {
					userStream.close();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
			float imageheight = 0;
			// 计算宽高和屏幕一样多，以现在屏幕为准
			int width = userBitmap.getWidth();
			int height = userBitmap.getHeight();
			// Height-to-width ratio scaled to the screen width: a 1000x500 image on a 1080-pixel
			// screen gives 0.5 * 1080 = 540.
			float times = (float) height / width;
			imageheight = times * mwindowwidth;
			Log.e("imageheight", "#################imageheight:" + imageheight);
			mImageView.setImageBitmap(userBitmap);

			ViewGroup.LayoutParams params = mImageView.getLayoutParams();
			params.height = (int) imageheight;
			params.width = mwindowwidth;
			mImageView.setLayoutParams(params);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}

	}

}
