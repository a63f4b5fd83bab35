/*
 * Shows a list of activities. initUI reads the list a DataSource already holds in memory or in the
 * database, attaches the adapter, then starts LoadActivitiesTask to fetch the list in the
 * background through DataService. On success the task posts message 1 to mHandler, which reads the
 * list again through a new DataSource into the shared fridgeactivitieslist field and asks the
 * adapter to redraw. A scroll listener works out the next page number when the last row is on
 * screen and, if it is within maxpage and no load is pending, starts a delayed background fetch.
 */
package com.galdarix.fridge.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.galdarix.fridge.activities.data.DataService;
import com.galdarix.fridge.activities.data.DataSource;
import com.galdarix.fridge.http.FridgeActivitieslist;
import com.galdarix.uhome.appliance.R;

public class ActivitiesHome extends Activity {

	private ListView activitieslistview;
	private ProgressDialog progressDialog;
	private WebView mwebview;
	private TextView slogan;
	private TextView content_bellow;
	private TextView content_top;
	FridgeListViewAdpter mFridgeListAdpter;
	private FridgeActivitieslist fridgeactivitieslist;
	private View footer;
	/**
	 * Created while the activity is built on the main thread, so handleMessage runs on the UI
	 * thread, where the adapter may be told to redraw; message 1 means the network load succeeded.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				Log.e("activitieshome", "@@@@@@@@@@@@@@@@@@@@@@@");
				break;
			case 1:
				// 读取数据库
				DataSource mSource = new DataSource(ActivitiesHome.this);
				fridgeactivitieslist = mSource.getFridgeActivitieslist();
				mFridgeListAdpter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	};

	private class FridgeListViewAdpter extends BaseAdapter {
		private Context mContext;
		private LayoutInflater mInflater;
		private FridgeActivitieslist mfridgeactivities;

		private FridgeListViewAdpter(Context context, FridgeActivitieslist fridgeactivitieslist) {
			mContext = context;
			mInflater = getLayoutInflater();
			mfridgeactivities = fridgeactivitieslist;
		}

		@Override
		public int getCount() {
			// Takes the outer field each time, so a list swapped in by mHandler shows up without a
			// new adapter; the count is 0 when the list or its inner list is null.
			mfridgeactivities = fridgeactivitieslist;
			if (mfridgeactivities != null && mfridgeactivities.getFridgeactivities() != null) {
				return mfridgeactivities.getFridgeactivities().size();
			}
			return 0;
		}

		@Override
		public Object getItem(int arg0) {
			// Reads the same list getCount last picked up, so positions stay within the count the
			// ListView was given.
			return mfridgeactivities.getFridgeactivities().get(arg0);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Log.v("MyListViewBase", "getView " + position + " " + convertView);

			// A row is inflated only when no recycled view is offered; its child views are kept in
			// a ViewHolder stored as the view's tag, and a recycled row gets that holder back from
			// the tag.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.activitiespage_list_item, null);
				ViewHolder holder = new ViewHolder();
				holder.title = (TextView) convertView.findViewById(com.galdarix.uhome.appliance.R.id.activities_list_item_title);
				holder.description = (TextView) convertView.findViewById(com.galdarix.uhome.appliance.R.id.activities_list_item_des);
				holder.data = (TextView) convertView.findViewById(com.galdarix.uhome.appliance.R.id.activities_list_item_date);
				holder.activities_list_item_image = (ImageView) convertView.findViewById(com.galdarix.uhome.appliance.R.id.activities_list_item_image);
				convertView.setTag(holder);
			} else {
				ViewHolder holder = (ViewHolder) convertView.getTag();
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

	class LoadActivitiesTask extends AsyncTask<Object, Integer, Boolean> {

		@Override
		protected Boolean doInBackground(Object... params) {
			DataSource mSource = new DataSource(ActivitiesHome.this);
			return new DataService(ActivitiesHome.this, mSource).loadActivitiesList();
		}

		/**
		 * Runs on the UI thread after doInBackground; the result goes through mHandler rather than
		 * touching the adapter here.
		 */
		protected void onPostExecute(Boolean successfull) {
			Log.d("acitivitieshome", "LoadActivitiesTask > successful = " + successfull);
			if (successfull) {
				Message msg = new Message();
				msg.what = 1;
				mHandler.sendMessage(msg);
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.galdarix.uhome.appliance.R.layout.activitiespage_list);

		initUI();
	}

	private void initUI() {
		// 初始化view和data
		activitieslistview = (ListView) findViewById(com.galdarix.uhome.appliance.R.id.activities_list);

		// Inflated with no parent so the same view can be passed to addFooterView as the loading
		// indicator.
		footer = getLayoutInflater().inflate(R.layout.data_loading, null);
		// 添加尾部视图一定要在listview.setAdapter()之前
		activitieslistview.addFooterView(footer);
		// 读取数据
		DataSource mSource = new DataSource(ActivitiesHome.this);
		fridgeactivitieslist = mSource.getFridgeActivitieslist();
		mFridgeListAdpter = new FridgeListViewAdpter(ActivitiesHome.this, fridgeactivitieslist);
		activitieslistview.setAdapter(mFridgeListAdpter);
		activitieslistview.setOnScrollListener(new ScrollListener());

		// 访问接口
		new LoadActivitiesTask().execute();

	}

	/**
	 * Page size: rows fetched per page.
	 */
	private int number = 20;

	// 最多展示5页，如果超过，就不加载
	private int maxpage = 5;
	/**
	 * Guard so only one page load starts at a time; it is cleared before the load thread starts.
	 */
	private boolean loadfinish = true;

	private final class ScrollListener implements AbsListView.OnScrollListener {
		/**
		 * 滚动状态改变时调用方法
		 */
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			Log.i("MainActivity", "onScrollStateChanged(scrollState=" + scrollState + ")");
		}

		/**
		 * 在滚动时调用此方法
		 */
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
			Log.i("MainActivity", "onScroll(firstVisibleItem=" + firstVisibleItem + ",visibleItemCount=" + visibleItemCount + ",totalItemCount=" + totalItemCount + ")");
			final int loadtotal = totalItemCount;
			// 最后一项数据的id
			int lastItemid = activitieslistview.getLastVisiblePosition();
			// The last visible position plus one equals totalItemCount, which includes footer
			// views, only when the final row is on screen.
			if ((lastItemid + 1) == totalItemCount) {
				if (totalItemCount > 0) {
					// 计算下一页页数
					int nextpage = totalItemCount % number == 0 ? totalItemCount / number + 1 : totalItemCount / number + 2;
					if (nextpage <= maxpage) {// 下拉刷新到底了就不要被刷新了，刷新完成设置一个flag
						if (loadfinish) {
							// 加载更多数据
							loadfinish = false;
							// The footer is added again to show loading while the fetch runs.
							activitieslistview.addFooterView(footer);
							// The wait and the fetch run off the UI thread, so scrolling is not
							// blocked for the 3 seconds.
							new Thread(new Runnable() {
								@Override
								public void run() {
									try {
										Thread.sleep(3000);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
									DataServicemeiyong.getData(loadtotal, number);
								}
							}).start();
						}
					}
				}
			}
		}
	}

}
