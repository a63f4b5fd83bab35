package com.welrerio.haier.refrigerator.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.welrerio.haier.refrigerator.app.HaierApp;
import com.welrerio.haier.refrigerator.cache.ImageCache;
import com.welrerio.haier.refrigerator.cache.loader.ImageFetcher;
import com.welrerio.haier.refrigerator.cache.loader.ImageWorker;
import com.welrerio.haier.refrigerator.util.ViewIDHelper;

/**
 * Base of the fragment screens: gives them the application, a log tag, an image loader, and fills
 * their {@code @ViewID} fields when the content view is set.
 */
public class BaseFragmentActivity extends FragmentActivity {

	protected String tag = getClass().getSimpleName();
	protected HaierApp mHaierApp;
	protected ImageWorker mImageWorker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHaierApp = (HaierApp) getApplication();
		mImageWorker = new ImageFetcher(this);
		mImageWorker.setImageCache(ImageCache.getInstance(this));
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		ViewIDHelper.getInstance().findViews(this, getWindow().getDecorView().findViewById(android.R.id.content));
	}
}
