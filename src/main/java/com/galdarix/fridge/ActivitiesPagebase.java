/*
 * Lists appliance activities from a cached DataSource, then refreshes them after a background
 * load. initUI shows the cached list at once and attaches a loading footer and a scroll listener.
 * It then starts LoadActivitiesTask, whose success message makes mHandler re-read the list through
 * a new DataSource and point the adapter at it. Scrolling to the end requests further pages of
 * number items, up to maxpage pages, on a worker thread after a 3-second wait.
 */
package com.galdarix.fridge;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdarix.fridge.activities.DataServicemeiyong;
import com.galdarix.fridge.activities.data.DataService;
import com.galdarix.fridge.activities.data.DataSource;
import com.galdarix.fridge.http.FridgeActivitieslist;
import com.galdarix.uhome.appliance.R;

public class ActivitiesPagebase extends Fragment {
	private View mView;	
	private TextView slogan;
	private TextView content_top;
	private TextView content_bellow;
	private ListView activitieslistview;
	private ProgressDialog progressDialog;
	private WebView mwebview;
    FridgeListViewAdpter mFridgeListAdpter;   
	private FridgeActivitieslist fridgeactivitieslist; 
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				Log.e("activitieshome", "@@@@@@@@@@@@@@@@@@@@@@@");
				break;
			case 1:
				// The adapter holds its own reference, so it is pointed at the new list as well.
				fridgeactivitieslist = new DataSource(getActivity()).getFridgeActivitieslist();	
				mFridgeListAdpter.mfridgeactivities = fridgeactivitieslist;
				mFridgeListAdpter.notifyDataSetChanged();
			}
		}
	};
	private View footer;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.activitiespage_list, null);
		Log.e("activities", "*************activitiespage_list");
		initUI();
		return mView;
	}

	private void initUI() {
		activitieslistview = (ListView) mView.findViewById(R.id.activities_list);
		/** 
		 * 为listview设置滚动监听器，实现在滚动屏幕的情况下进行数据的加载
		 * 
		 */
		footer = getActivity().getLayoutInflater().inflate(R.layout.data_loading, null);
		// The footer is added before setAdapter, which older Android versions require when adding
		// footer views.
		activitieslistview.addFooterView(footer);
		// The cached list is shown immediately, so content appears before the network result.
		fridgeactivitieslist = new DataSource(getActivity()).getFridgeActivitieslist();
		mFridgeListAdpter = new FridgeListViewAdpter(getActivity(), fridgeactivitieslist);
		activitieslistview.setAdapter(mFridgeListAdpter);
		
		activitieslistview.setOnScrollListener(new ScrollListener());
		new LoadActivitiesTask().execute();
	}
	class LoadActivitiesTask extends AsyncTask<Object, Integer, Boolean> {
		@Override
		protected Boolean doInBackground(Object... params) {
			boolean result = true;
			// The load uses its own new DataSource, and the handler reads through yet another new
			// instance. The refreshed list is therefore seen only through whatever those instances
			// share.
			result = new DataService(getActivity(), new DataSource(getActivity())).loadActivitiesList();
			return result;
		}

		@Override
		protected void onPostExecute(Boolean successfull) {
			Log.d("acitivitieshome", "LoadActivitiesTask > successful = " + successfull);
			if (successfull) {
				Message msg = new Message();
				msg.what = 1;
				mHandler.sendMessage(msg);
			}
		}
	}
	private class FridgeListViewAdpter extends BaseAdapter {
		private LayoutInflater mInflater;
		private Context mContext;
		private FridgeActivitieslist mfridgeactivities;
		private FridgeListViewAdpter(Context context,FridgeActivitieslist fridgeactivitieslist) {
			mContext = context;
			mInflater = getActivity().getLayoutInflater();
			this.mfridgeactivities = fridgeactivitieslist;
		}
		@Override
		public int getCount() {
			// Requires mfridgeactivities and its inner list to be non-null, as set by initUI or by
			// the handler.
			return mfridgeactivities.getFridgeactivities().size();
		}
		@Override
		public Object getItem(int position) {
			return mfridgeactivities.getFridgeactivities().get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Log.v("MyListViewBase", "getView " + position + " " + convertView);
			ViewHolder holder;
			// Only inflates or recycles the row view. No item data is written into the holder's
			// views, so rows keep their layout defaults.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.activitiespage_list_item, null);
				holder = new ViewHolder();
				holder.title = (TextView) convertView.findViewById(R.id.activities_list_item_title);
				holder.description = (TextView) convertView.findViewById(R.id.activities_list_item_des);
				holder.data = (TextView) convertView.findViewById(R.id.activities_list_item_date);
				holder.activities_list_item_image = (ImageView) convertView.findViewById(R.id.activities_list_item_image);
				convertView.setTag(holder);				
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			return convertView;
		}
	}
	class ViewHolder {
		public TextView title;
		public TextView description;
		public TextView data;
		public ImageView activities_list_item_image;
	}
	private final class ScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			Log.i("MainActivity", "onScroll(firstVisibleItem="+firstVisibleItem+",visibleItemCount="+visibleItemCount+",totalItemCount="+totalItemCount+")");
			final int loadtotal = totalItemCount;
			int lastItemid = activitieslistview.getLastVisiblePosition();
			//判断视图底部数 即最后可见条目等于总条目数时开始加载数据
			if (lastItemid+1 == totalItemCount) {
				if (totalItemCount>0) {
					int page;
					// Ceiling of totalItemCount / number. For example, 60 items gives page 3 and
					// 61 items gives page 4.
					if (totalItemCount % number==0) {
						page = totalItemCount / number;
					} else {
						page = (totalItemCount / number) + 1;
					}
					// With number 20 and maxpage 5, 80 items gives page 4 and loads, while 81
					// items gives page 5 and stops. loadfinish must also still be true.
					if (page+1 <= maxpage && loadfinish) {
						loadfinish = false;
						//在线程中处理数据时需要传入的参数如果是一个可变对象，则需要在子线程处理完数据前保护它，防止受外界修改的影响
						//该方法不要放在线程中执行
						if (activitieslistview.getFooterViewsCount() == 0) {
							activitieslistview.addFooterView(footer);
						}
						new Thread(new Runnable() {
							
							@Override
							public void run() {
								try {
									Thread.sleep(3000);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								//调用抓取数据方法
								DataServicemeiyong.getData(loadtotal, number);
							}
						}).start();
					}
				}
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			Log.i("MainActivity", "onScrollStateChanged(scrollState="+scrollState+")");
		}
		
	}
	/**
	 * Page size: used for the page calculation and passed to getData with the current item count.
	 */
	private int number = 20;//每页须要加载的条目
	private int maxpage = 5;	//最多采集多少页数据
	private boolean loadfinish = true;
}
