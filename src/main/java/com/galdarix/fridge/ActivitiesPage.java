/*
 * Shows a list of appliance activities and opens a web page for the one tapped. When a network is
 * connected, LoadActivitiesTask fetches the list in the background. mHandler then takes the list
 * from mDataSource and refreshes the adapter. It then saves the list to the database on a worker
 * thread. A second handler message sets ImageDownloaded and reloads the list from the database, so
 * rows switch from a placeholder image to locally stored images. With no network, the list already
 * held by mDataSource is shown through the local adapter, which always loads local images. Both
 * adapters and the click listener read the shared fridgeactivitieslist field.
 */
package com.galdarix.fridge;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdarix.fridge.activities.ActivitiesWebview;
import com.galdarix.fridge.activities.DataServicemeiyong;
import com.galdarix.fridge.activities.data.DataService;
import com.galdarix.fridge.activities.data.DataSource;
import com.galdarix.fridge.dao.FridgeDBDAO;
import com.galdarix.fridge.http.FridgeActivitieslist;
import com.galdarix.uhome.appliance.R;

public class ActivitiesPage extends BaseFragment {
	private View mView;	
	private TextView slogan;
	private TextView content_top;
	private TextView content_bellow;
	private ListView activitieslistview;
	private ProgressDialog progressDialog;
	/** 缓存数据库处理帮助类 */
	private FridgeDBDAO fridgeDBDAO = null;
	/**
	 * Decides what the online adapter draws for each row's image: the placeholder while false, the
	 * file at localUrl once true. It is set true only by handler message 2, and each save sets it
	 * back to false before writing.
	 */
	private boolean ImageDownloaded =false;
	private String url;
	private WebView mwebview;
	private DataService mDataService;
    private DataSource mDataSource;
    /**
     * Created only on the network path, yet handler cases 1 and 2 call notifyDataSetChanged on it.
     */
    FridgeListViewAdpter mFridgeListAdpter; 
    FridgeListViewAdpterLocal mFridgeListAdpterLocal;
	/**
	 * Shared list that the handler replaces and that the adapters and click listener read. It
	 * stays null on the network path until the first successful load, so both adapters report zero
	 * rows until then.
	 */
	private FridgeActivitieslist fridgeactivitieslist; 
	/**
	 * Built as a field, so it is bound to the thread that constructs the fragment. Messages sent
	 * from LoadActivitiesTask and the save thread are therefore handled there, where the adapter
	 * may be refreshed.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				Log.e("activitieshome", "@@@@@@@@@@@@@@@@@@@@@@@");
				break;
			// Sent after a successful fetch. The list is read from mDataSource, the same instance
			// handed to mDataService, and then a database save is started whose completion arrives
			// as message 2.
			case 1:
				fridgeactivitieslist = mDataSource.getFridgeActivitieslist();	
				Log.e("acitivitiespage","&&&&&&&&&&&&mDataSource.getFridgeActivitieslist()");
				mFridgeListAdpter.notifyDataSetChanged();
				SaveDatabaseAndBitmap(); //for saving data in database
				break;
			// Sent when the database save finishes. Rows are redrawn from the stored copy, and
			// each item's localUrl is now used for its image instead of the placeholder.
			case 2:
				ImageDownloaded = true;
				fridgeactivitieslist = fridgeDBDAO.getActivities();
				Log.e("acitivitiespage","&&&&&&&&&&&&mDataSource.getFridgeActivitieslist()");
				mFridgeListAdpter.notifyDataSetChanged();
				Log.e("activitieshome", "@@@@@@@@@@@@@@@@@@@@@@@");
			}
		}
	};
	private View footer;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.activitiespage_list, null);
		fridgeDBDAO = FridgeDBDAO.getInstance(getActivity());
		Log.e("activities", "*************activitiespage_list");
		initUI();
		return mView;
	}

	/**
	 * mDataService is given this same mDataSource, so a list loaded by the service can later be
	 * read back through mDataSource in the handler.
	 */
	private void initUI() {
		mDataSource = new DataSource(getActivity());
		mDataService = new DataService(getActivity(), mDataSource);
		activitieslistview = (ListView) mView.findViewById(R.id.activities_list);
		activitieslistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				 Log.e("activitiespage", "enter webview");
	             Intent intent = new Intent(getActivity(), ActivitiesWebview.class);
	             Log.e("warn", "########enter next activity########");
	             // The row position is used directly as an index into the shared list, because no
	             // header view is added to this list.
	             Log.e("ActivitiesPage", "*********url:"+fridgeactivitieslist.getFridgeactivities().get(position).getActivities_Url());
	             intent.putExtra("weburl",fridgeactivitieslist.getFridgeactivities().get(position).getActivities_Url());
	             startActivity(intent);	
			}
		});
		footer = getActivity().getLayoutInflater().inflate(R.layout.data_loading, null);			
		// 有网络时从服务器加载，否则显示本地缓存的数据
		if (isNetworkAvailable(getActivity())) {
			// The field is still null here, but getCount re-reads fridgeactivitieslist on every
			// call. That lets the handler swap in new lists without creating a new adapter.
			mFridgeListAdpter = new FridgeListViewAdpter(getActivity(), fridgeactivitieslist);
			activitieslistview.setAdapter(mFridgeListAdpter);
			new LoadActivitiesTask().execute();
		}else{
			Log.e("network false", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
			// Offline path: no fetch runs, and no handler message arrives to change the list after
			// this.
			fridgeactivitieslist = mDataSource.getFridgeActivitieslist(); 
			mFridgeListAdpterLocal = new FridgeListViewAdpterLocal(getActivity(), fridgeactivitieslist);
			activitieslistview.setAdapter(mFridgeListAdpterLocal);
		}
		
	}
	
	 /**
	  * Only a successful load posts message 1. On failure nothing is sent, and the network-path
	  * list stays empty.
	  */
	 class LoadActivitiesTask extends AsyncTask<Object, Integer, Boolean> {
			@Override
			protected Boolean doInBackground(Object... params) {
				boolean result = true;
			    result = mDataService.loadActivitiesList();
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
			Log.e("FridgeListViewAdpter", "@@@@@@@@@@@@@@@@@@@@@");
			mContext = context;
			mInflater = getActivity().getLayoutInflater();
			this.mfridgeactivities = fridgeactivitieslist;
		}
		@Override
		public int getCount() {
			// Re-syncs with the outer field before counting. getItem and getView rely on this
			// having run first in the same layout pass. A null list or inner list yields 0 rows.
			mfridgeactivities = fridgeactivitieslist;
			if (mfridgeactivities != null && mfridgeactivities.getFridgeactivities() != null) {
				Log.e("activitiespage", "*******size():"+mfridgeactivities.getFridgeactivities().size());
				return mfridgeactivities.getFridgeactivities().size();
			}
			Log.e("activitiespage", "mfridgeactivities  getCount==null");
			return 0;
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
			holder.title.setText(mfridgeactivities.getFridgeactivities().get(position).getActivities_Name());
			holder.description.setText(mfridgeactivities.getFridgeactivities().get(position).getActivities_Desc());
			holder.data.setText("周期："+mfridgeactivities.getFridgeactivities().get(position).getActivities_StartTime() + "--" + mfridgeactivities.getFridgeactivities().get(position).getActivities_EndTime());
			// 图片保存到本地之前先显示占位图
			if (!ImageDownloaded) {
				Log.e("activitiespage", "ImageDownloaded == false****holder.activities_list_item_image.setImageResource");
				holder.activities_list_item_image.setImageResource(R.drawable.tempforactivity);
			}else{
				mDataService.loadUILImagesLocal(mfridgeactivities.getFridgeactivities().get(position).localUrl, holder.activities_list_item_image);
			}							
			Log.e("activitiespage", "*************************http://203.0.113.10:40000/lechu-rest" + mfridgeactivities.getFridgeactivities().get(position).getActivities_Image());
			return convertView;
		}
	}
	
	private class FridgeListViewAdpterLocal extends BaseAdapter {
		private LayoutInflater mInflater;
		private Context mContext;
		private FridgeActivitieslist mfridgeactivities;
		private FridgeListViewAdpterLocal(Context context,FridgeActivitieslist fridgeactivitieslist) {
			Log.e("FridgeListViewAdpter", "@@@@@@@@@@@@@@@@@@@@@");
			mContext = context;
			mInflater = getActivity().getLayoutInflater();
			this.mfridgeactivities = fridgeactivitieslist;
		}
		@Override
		public int getCount() {
			// Same re-sync as the online adapter, so this adapter also sees any replacement of the
			// shared list.
			mfridgeactivities = fridgeactivitieslist;
			if (mfridgeactivities != null && mfridgeactivities.getFridgeactivities() != null) {
				Log.e("activitiespage", "*******size():"+mfridgeactivities.getFridgeactivities().size());
				return mfridgeactivities.getFridgeactivities().size();
			}
			Log.e("activitiespage", "mfridgeactivities  getCount==null");
			return 0;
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
			holder.title.setText(mfridgeactivities.getFridgeactivities().get(position).getActivities_Name());
			holder.description.setText(mfridgeactivities.getFridgeactivities().get(position).getActivities_Desc());
			holder.data.setText("周期："+mfridgeactivities.getFridgeactivities().get(position).getActivities_StartTime() + "--" + mfridgeactivities.getFridgeactivities().get(position).getActivities_EndTime());
						
			Log.e("activitypage", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@before loadUILImagesLocal");
			// Used only when offline, so images always come from the locally stored file rather
			// than waiting for a save.
			mDataService.loadUILImagesLocal(mfridgeactivities.getFridgeactivities().get(position).localUrl, holder.activities_list_item_image);
			Log.e("activitypage", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@after loadUILImagesLocal");
			Log.e("activitiespage", "*************************http://203.0.113.10:40000/lechu-rest" + mfridgeactivities.getFridgeactivities().get(position).getActivities_Image());
			return convertView;
		}
	}
	/**	判断是否有网络连接
	 */
	public boolean isNetworkAvailable(Activity activity) {
	      // Uses the application context for the system-service lookup rather than the activity
	      // itself.
	      Context context = activity.getApplicationContext();
	      	// 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
	      ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	      if (connectivity == null) {
	        return false;
	      } else {
	         // 获取网络连接管理的对象
	         NetworkInfo[] info = connectivity.getAllNetworkInfo();
	            if (info != null) {
	               for (int i = 0; i < info.length; i++) {
	                 System.out.println(i + "===\u05f4\u032c===" + info[i].getState());
	                 System.out.println(i + "===\ufffd\ufffd\ufffd\ufffd===" + info[i].getTypeName());
	                 // Returns on the first entry in CONNECTED state. For example, a disconnected
	                 // Wi-Fi entry followed by a connected mobile entry still yields true.
	                 if (info[i].getState() == NetworkInfo.State.CONNECTED) {
	                    return true;
	                 }
	               }
	            }
	        }
	        // Reached when there is no ConnectivityManager, the info array is null, or no entry is
	        // connected.
	        return false;
	    }
	
	/**
	 * Holds the views of one row, stored with setTag, so recycled rows skip the findViewById
	 * lookups.
	 */
	class ViewHolder {
		public TextView title;
		public TextView description;
		public TextView data;
		public ImageView activities_list_item_image;
	}
	
	/**
	 * Saves the activities to the database in a background thread.
	 */
	private void SaveDatabaseAndBitmap() {			
			// The save runs off the UI thread, and the result is reported through mHandler because
			// adapter refreshes must happen on the handler's thread.
			Thread thread = new Thread() {
				@Override
				public void run() {				
					// Forces placeholders while the database and images are being written, so rows
					// never point at files that are not saved yet.
					ImageDownloaded = false;
					fridgeDBDAO.saveActivities(fridgeactivitieslist);
					Message msg = new Message();
					msg.what = 2;
					mHandler.sendMessage(msg);
				}
			};			
			thread.start();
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
					// page is the ceiling of totalItemCount / number. For example, 40 items gives
					// page 2 and 45 items gives page 3.
					if (totalItemCount % number==0) {
						page = totalItemCount / number;
					} else {
						page = (totalItemCount / number) + 1;
					}
					// Another page is requested only while page + 1 stays within maxpage. With
					// number 20 and maxpage 5, 80 items gives page 4 and loads, while 81 items
					// gives page 5 and stops.
					if (page+1 <= maxpage && loadfinish) {
						// Cleared before starting, so further scroll events while this request is
						// pending do not start another thread.
						loadfinish = false;
						//在线程中处理数据时需要传入的参数如果是一个可变对象，则需要在子线程处理完数据前保护它，防止受外界修改的影响
						//该方法不要放在线程中执行
						activitieslistview.addFooterView(footer);
						// Waits 3 seconds on a worker thread, then asks for data with the count
						// already shown as the offset and number as the page size.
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
	 * Page size: used both to compute the current page and as the size passed to getData.
	 */
	private int number = 20;//每页须要加载的条目
	private int maxpage = 5;	//最多采集多少页数据
	private boolean loadfinish = true;
}
