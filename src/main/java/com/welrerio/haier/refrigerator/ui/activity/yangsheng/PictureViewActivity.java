/*
 * Shows magazine pictures in a swipeable pager. The title comes from the Scenes string extra, and
 * a background task loads the picture URLs through the app's data service. On success each URL
 * becomes one page fragment. Fragments are cached by position in fragmentMap, which getItem and
 * setPrimaryItem share.
 */
package com.welrerio.haier.refrigerator.ui.activity.yangsheng;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.welrerio.haier.refrigerator.ui.activity.BaseFragmentActivity;
import com.welrerio.haier.refrigerator.ui.dialog.DialogHelper;
import com.welrerio.haier.refrigerator.ui.view.PhotoViewPager;
import com.welrerio.haier.refrigerator.util.ViewID;
import com.galdarix.uhome.appliance.R;

import java.util.HashMap;
import java.util.List;

public class PictureViewActivity extends BaseFragmentActivity{

	@ViewID(R.id.photoViewPager)
	private PhotoViewPager mViewpager;
	/**
	 * Maps position to fragment; getItem reuses entries, and setPrimaryItem overwrites them with
	 * the instance the pager shows.
	 */
	private HashMap<Integer,PictureViewFra> fragmentMap =new HashMap<Integer,PictureViewFra>();
	View btn_left,btn_right;
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picture_view_activity);
		initTitle();
		LoadPicUrlsTask task = new LoadPicUrlsTask();
		task.execute();
	}
	
	private void initTitle(){
		TextView tv_info=(TextView)findViewById(R.id.tv_title_info);
		tv_info.setVisibility(View.VISIBLE);
		// Requires the Scenes string extra; when the activity has no extras at all, getExtras()
		// returns null.
		tv_info.setText(getIntent().getExtras().getString("Scenes"));
		
		btn_left=(Button)findViewById(R.id.btn_left);
		btn_left.setBackgroundResource(R.drawable.erqi_btn_home_title); 
		btn_left.setVisibility(View.VISIBLE);
		
		btn_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}
	
	private List<String> mPicUrls;
	
	class LoadPicUrlsTask extends AsyncTask<Object,Integer,Boolean>{

		@Override
		protected Boolean doInBackground(Object... params) {
			return mHaierApp.getDataService().loadHttpmagazine();
		};
		
		@Override
        protected void onPostExecute(Boolean successfull) {
			Log.d(tag,"LoadPicUrlsTask ------------- successful = " + successfull);
			// The round dialog is cancelled on every outcome; after a failed load or an empty URL
			// list the pager stays without an adapter.
			DialogHelper.cancelRoundDialog();
			if(successfull){
				mPicUrls = mHaierApp.getDataSource().getPics();
				if(mPicUrls!= null && mPicUrls.size() > 0){
					mViewpager.setAdapter(new PhotoViewerAdapter(getSupportFragmentManager(),mPicUrls));
					Log.d(tag, "--------------------------------------pics-----------------------------"+mPicUrls.toString());
				}
			}
		};
	}
	
	private class PhotoViewerAdapter extends FragmentPagerAdapter {

		private List<String> mDatas;

		public PhotoViewerAdapter(FragmentManager fm,List<String> list) {
			super(fm);
			mDatas = list;
		}

		@Override
		public int getCount() {
			// With no list the pager has zero pages.
			return mDatas == null ? 0 : mDatas.size();
		}

		@Override
		public Fragment getItem(int position) {
			// A cached fragment is returned as is; otherwise one is created for the URL with the
			// inherited image worker and stored.
			PictureViewFra fragment =  fragmentMap.get(position);
			if (fragment == null) {
				fragment = new PictureViewFra(mDatas.get(position),
						mImageWorker);
				fragmentMap.put(position, fragment);
			}
			return fragment;
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position,
				Object object) {
			// Any exception here, including a failed cast of the page object, is printed and not
			// propagated.
			try{
				super.setPrimaryItem(container, position, object);
				if (object instanceof Fragment) {
					fragmentMap.put(position, (PictureViewFra) object);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	
}
