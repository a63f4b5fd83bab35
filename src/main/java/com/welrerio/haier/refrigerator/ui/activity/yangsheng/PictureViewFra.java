package com.welrerio.haier.refrigerator.ui.activity.yangsheng;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welrerio.haier.refrigerator.cache.loader.ImageWorker;
import com.galdarix.uhome.appliance.R;

/** One page of PictureViewActivity: the picture of one URL, filling the page. */
@SuppressLint("ValidFragment")
public class PictureViewFra extends Fragment {

	private String mUrl;
	private ImageWorker mImageWorker;

	public PictureViewFra() {
	}

	public PictureViewFra(String url, ImageWorker imageWorker) {
		mUrl = url;
		mImageWorker = imageWorker;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ImageView imageView = new ImageView(getActivity());
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		if (mImageWorker != null) {
			mImageWorker.loadImage(mUrl, imageView, R.drawable.food_picture_load);
		}
		return imageView;
	}
}
