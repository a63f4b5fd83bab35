/*
 * Lets the user pick a city for a binding, either from a searchable, letter-indexed list read
 * through CommDBDAO or from the city found by reverse-geocoding the device location. The chosen
 * CityDomain goes back to the caller in the result Intent, together with the incoming "position"
 * extra. Search typing, first-time seeding of the city table and location polling all post
 * messages to mHandler, which swaps the adapter's list or updates the location row on the UI
 * thread. A side-bar bubble view is added directly to the WindowManager in initSideBar and has to
 * be removed before the activity goes away.
 */
package com.welrerio.haier.refrigerator.ui.activity.binding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.binding.CityDomain;
import com.welrerio.haier.refrigerator.ui.widget.SideBar;
import com.galdarix.fridge.TitleActivity;
import com.galdarix.fridge.ui.dialog.DialogHelper;
import com.galdarix.uhome.appliance.R;
import com.litesuits.android.log.Log;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class CityLocationActivity extends TitleActivity {

	private String TAG = CityLocationActivity.class.getSimpleName();

	/**
	 * Extra key under which the selected CityDomain is returned; the caller's "position" value is
	 * returned beside it unchanged.
	 */
	public static final String EXTRA_CITYDOMAIN = "cityDomain";

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK return from the location settings screen re-checks the providers here;
		// onResume runs the same check whenever the activity comes back to the front.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case GPS_OPENED:
					openGPSSettings();
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void finish() {
		// The bubble was added to the WindowManager rather than to the layout, so it is detached
		// explicitly; the isAttachedToWindow check keeps onDestroy from removing it a second time
		// after this.
		if (mDialogView.isAttachedToWindow()) {
			mWindowManager.removeView(mDialogView);
		}

		super.finish();
	}

	@Override
	protected void onDestroy() {
		// Also removes the bubble when the activity is destroyed without finish, e.g. on rotation.
		if (mDialogView.isAttachedToWindow()) {
			mWindowManager.removeView(mDialogView);
		}
		super.onDestroy();
	}

	// 触屏相关
	private ListView lv_city;
	// 数据相关
	List<CityDomain>	list_cityDomain;
	/**
	 * List most recently pushed to the adapter by a search edit; it holds either the full list or
	 * a filtered result from seach.
	 */
	List<CityDomain>	list_temp;
	/**
	 * Value of the caller's "position" extra, defaulting to 0, echoed back in every OK result.
	 */
	private int			fridgePosition			= 0;
	// 数据库相关
	CommDBDAO			commDBDAO;
	Context				context;
	// 加载动画
	ProgressDialog		progressDialog;

	private static final int GPS_OPENED = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewById(R.layout.activity_city_location);
		title.setText("选择城市");
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		processbar = (ProgressBar) findViewById(R.id.pb_loading);
		processbar.setVisibility(View.GONE);
		locations = (LinearLayout) findViewById(R.id.locations);
		locations.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A tap on the location row returns a CityDomain carrying only nameCN, set to the
				// geocoded locality; with no city found yet it returns RESULT_CANCELED instead.
				if(locationCity != null && locationCity.length() > 0){
					CityDomain cityDomain = new CityDomain();
					cityDomain.nameCN = locationCity;
					Intent data = new Intent();
					data.putExtra("position", fridgePosition);
					data.putExtra(EXTRA_CITYDOMAIN, cityDomain);
					setResult(Activity.RESULT_OK, data);
				}else{
					Intent data = new Intent();
					setResult(Activity.RESULT_CANCELED, data);
				}
				finish();
			}
		});
		currentCity = (TextView) findViewById(R.id.currentCity);
		cityState = (TextView) findViewById(R.id.cityState);
		
		// initData must precede initUI, since the adapter is built on the list it loads, and
		// initSideBar needs both the inflater from initData and the ListView from initUI.
		initTitle();
		initData();
		initUI();
		initSideBar();

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		openGPSSettings();
		// 友盟统计
		if (AppInfoCache.UMENG) {
			MobclickAgent.onResume(getApplicationContext());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Locating starts again from openGPSSettings in onResume.
		mHandler.removeMessages(HANDLER_GETLOCATION);
		if (locationManager != null) {
			locationManager.removeUpdates(locationListener);
		}
		// 友盟统计
		if (AppInfoCache.UMENG) {
			MobclickAgent.onPause(getApplicationContext());
		}
	}



	private void initTitle() {

		final View btn_seach_clear = findViewById(R.id.btn_seach_clear);
		final EditText et_seach = (EditText) findViewById(R.id.et_seach);

		btn_seach_clear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				et_seach.setText("");
				btn_seach_clear.setVisibility(View.GONE);
			}
		});

		et_seach.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String str_text = s.toString();

				// Clearing the field restores the full list, and any other text shows the seach
				// result; either way the adapter swap is done through mHandler.
				if (TextUtils.isEmpty(str_text)) {
					btn_seach_clear.setVisibility(View.GONE);
					list_temp = list_cityDomain;
				}
				else {
					btn_seach_clear.setVisibility(View.VISIBLE);
					list_temp = seach(str_text);
				}
				mHandler.sendEmptyMessage(HANDLER_UPDATE_CITY_LIST);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void afterTextChanged(Editable s) {}
		});
	}

	// 搜索
	protected List<CityDomain> seach(String strNum) {

		// The query is trimmed, lowercased and stripped of spaces, so " Bei Jing " becomes
		// "beijing" before matching.
		strNum = strNum.trim().toLowerCase().replaceAll(" ", "");

		List<CityDomain> list = new ArrayList<CityDomain>();
		List<CityDomain> list_cn = new ArrayList<CityDomain>();
		List<CityDomain> list_en = new ArrayList<CityDomain>();

		// Before the table is loaded the search yields an empty list rather than failing.
		if (list_cityDomain == null) {
			list = new ArrayList<CityDomain>();
			return list;
		}

		// Chinese-name matches are collected ahead of English-name matches, and a city whose
		// Chinese name matches is not added again for its English name, so each entry appears at
		// most once.
		for (CityDomain cityDomain : list_cityDomain) {

			String nameCN = cityDomain.nameCN;
			String nameEN = cityDomain.nameEN;

			if (nameCN.contains(strNum)) {
				list_cn.add(cityDomain);
			}
			else if (nameEN.contains(strNum)) {
				list_en.add(cityDomain);
			}
		}

		list.addAll(list_cn);
		list.addAll(list_en);

		return list;
	}

	WindowManager	mWindowManager;
	LayoutInflater	inflater;
	View			mDialogView;
	private SideBar	indexBar;
	
	CityLvAdapter	myAdapter;

	private void initData() {

		context = this;
		commDBDAO = CommDBDAO.getInstance(context);
		inflater = LayoutInflater.from(context);

		// 数据库相关
		list_cityDomain = commDBDAO.getCityDomainList();

		// An empty city table is seeded on a worker thread behind a modal progress dialog; the
		// thread posts HANDLER_INIT_CITY_LIST whether or not seeding returned a list.
		if (list_cityDomain.size() == 0) {
			progressDialog = ProgressDialog.show(context, null, getString(R.string.binding_init_city), false);
			new Thread() {

				@Override
				public void run() {
					list_temp = commDBDAO.initCityData();
					mHandler.sendEmptyMessage(HANDLER_INIT_CITY_LIST);
				}
			}.start();
		}

		Intent in = getIntent();
		if (in != null) {
			fridgePosition = in.getIntExtra("position", 0);
		}
	}

	private void initUI() {

		lv_city = (ListView) findViewById(R.id.lv_city);

		// The adapter starts on list_cityDomain, which is still empty while seeding runs;
		// HANDLER_INIT_CITY_LIST later replaces it.
		myAdapter = new CityLvAdapter(list_cityDomain, context);
		lv_city.setAdapter(myAdapter);
		lv_city.setOnScrollListener(new ListScrollListener());
		lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item comes from the adapter's current list, so a tap among filtered results
				// returns the city shown, not the one at that index in the full list.
				CityDomain cityDomain = (CityDomain) parent.getItemAtPosition(position);

				Intent data = new Intent();
				data.putExtra("position", fridgePosition);
				data.putExtra(EXTRA_CITYDOMAIN, cityDomain);
				setResult(Activity.RESULT_OK, data);

				finish();
			}
		});
	}

	@SuppressWarnings("deprecation")
	private void initSideBar() {
		indexBar = (SideBar) findViewById(R.id.sideBar);
		indexBar.setListView(lv_city);

		mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		mDialogView = inflater.inflate(R.layout.sidebar_list_position, null);
		if (mDialogView != null) {
			TextView mDialogText = (TextView) mDialogView.findViewById(R.id.tv_side_bar);
			mDialogText.setVisibility(View.INVISIBLE);

			// The bubble is a non-focusable, non-touchable overlay at application window level, so
			// it floats over the list without taking key or touch input; its text starts invisible
			// and is handed to the SideBar.
			WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);

			mWindowManager.addView(mDialogView, lp);
			indexBar.setTextView(mDialogText);
		}
	}

	private ProgressBar processbar;
	private LinearLayout locations;
	private TextView currentCity;
	private TextView cityState;
	
	private final int HANDLER_UPDATE_CITY_LIST = 10;
	private final int HANDLER_INIT_CITY_LIST = 11;
	private final int HANDLER_GETLOCATION = 12;
	private final int HANDLER_GETLOCATION_OK = 13;
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			
				case HANDLER_UPDATE_CITY_LIST: {
					// A null list_temp leaves the current list on screen.
					if (list_temp != null) {
						myAdapter.setList(list_temp);
						myAdapter.notifyDataSetChanged();
					}
				}
					break;
					
				case HANDLER_INIT_CITY_LIST: {
					// Seeding has ended, with or without a list, so the progress dialog is closed
					// and the full list is reloaded from the database instead of being taken from
					// list_temp.
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
						progressDialog = null;
					}
					list_cityDomain = commDBDAO.getCityDomainList();
					myAdapter.setList(list_cityDomain);
					myAdapter.notifyDataSetChanged();
				}
					break;
				case HANDLER_GETLOCATION:{
					// 每秒轮询一次，直到取得位置
					location = locationManager.getLastKnownLocation(provider);
					if (location != null) {
						getCity();
					}else{
						mHandler.sendEmptyMessageDelayed(HANDLER_GETLOCATION, 1000);
					}
				}
					break;
			}
		};
	};

	/**
	 * 城市列表适配器
	 * 
	 */
	class CityLvAdapter extends BaseAdapter implements SectionIndexer {

		List<CityDomain>	list;
		Context				context;

		/**
		 * The adapter keeps a reference to the given list, not a copy, and setList swaps it
		 * without notifying; callers follow it with notifyDataSetChanged.
		 */
		public CityLvAdapter(List<CityDomain> list, Context context) {
			this.list = list;
			this.context = context;
		}
		
		public void setList(List<CityDomain> list){
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int location) {
			// An index outside the list, or a null list, yields null instead of throwing, which
			// getView and getSectionForPosition rely on.
			try {
				if (list != null) return list.get(location);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.city_list_item, null);
				viewHolder = new ViewHolder();
				viewHolder.ll_city = (LinearLayout) convertView.findViewById(R.id.ll_city);
				viewHolder.ll_description = (LinearLayout) convertView.findViewById(R.id.ll_description);
				viewHolder.tv_city = (TextView) convertView.findViewById(R.id.tv_city);
				viewHolder.tv_description = (TextView) convertView.findViewById(R.id.tv_description);
				convertView.setTag(viewHolder);
			}
			else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			CityDomain cityDomain = list.get(position);

			viewHolder.tv_city.setText(cityDomain.nameCN + "");

			// The section label is the uppercased first character of nameEN; an entry whose
			// English name starts with '#' is shown under the binding_hot_city string instead, so
			// "beijing" is labelled "B".
			String firstChr = cityDomain.nameEN.charAt(0) + "";
			firstChr = firstChr.trim().toUpperCase();

			if (firstChr.equals("#")) {
				firstChr = context.getString(R.string.binding_hot_city);
			}

			viewHolder.tv_description.setText(firstChr);

			// 与上一项首字母相同时隐藏分组标题
			CityDomain cityDomain_temp = null;
			if (position > 0) cityDomain_temp = (CityDomain) getItem(position - 1);
			// The header is made visible first because convertView may be a recycled row whose
			// header was hidden.
			viewHolder.ll_description.setVisibility(View.VISIBLE);
			if (cityDomain_temp != null && cityDomain.nameEN.charAt(0) == cityDomain_temp.nameEN.charAt(0)) viewHolder.ll_description.setVisibility(View.GONE);

			return convertView;
		}

		class ViewHolder {

			private LinearLayout	ll_city, ll_description;

			private TextView		tv_city, tv_description;
		}

		@Override
		public Object[] getSections() {
			return null;
		}

		@Override
		public int getPositionForSection(int sectionIndex) {
			// Scans the list in order and returns the index of the first city whose trimmed,
			// uppercased English initial equals sectionIndex as a character code; for example,
			// sectionIndex 'C' (67) finds the first city starting with C, and -1 means no match.
			int pos = -1;

			try {
				for (CityDomain cityDomain : list) {
					char firstChar = cityDomain.nameEN.trim().toUpperCase().charAt(0);

					if (firstChar == sectionIndex) {
						pos = list.indexOf(cityDomain);
						break;
					}
					else if ((firstChar > 'Z' && firstChar < 'a') || (firstChar < 'A' || firstChar > 'z')) {
						if (sectionIndex == '#') {
							pos = list.indexOf(cityDomain);
							break;
						}
					}
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}

			return pos;
		}

		@Override
		public int getSectionForPosition(int position) {
			CityDomain cityDomain = (CityDomain) getItem(position);
			// Maps a row to a side-bar index through the initial of its English name, or -1 for a
			// position with no item.
			return cityDomain == null ? -1 : indexBar.getIndexForSection(cityDomain.nameEN.trim().toUpperCase().charAt(0));
		}
	}

	/**
	 * 列表滚动监听器
	 * 
	 */
	private class ListScrollListener implements AbsListView.OnScrollListener {

		private int	mFirstVisible	= 0;
		private int	mVisibleCount	= 0;

		public ListScrollListener() {}

		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			mFirstVisible = firstVisibleItem;
			mVisibleCount = visibleItemCount;

			if (indexBar != null) {
				// Each scroll passes the position one past the first visible row, for example 5
				// when row 4 is at the top.
				indexBar.updateIndex(mFirstVisible + 1);
			}
		}

		public void onScrollStateChanged(AbsListView view, int scrollState) {}
	}

	private void openGPSSettings() {
		LocationManager alm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
		// Locating starts only when both the GPS and network providers are enabled; otherwise a
		// dialog offers the system location settings, and nothing else happens until the user
		// comes back.
		if (alm
				.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER) && alm
				.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)) {
			doWork();
			return;
		}

		Dialog dialog = DialogHelper.getBaseDialogWithText(context, "是否打开GPS与网络定位？",
				new View.OnClickListener() {
		
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
						startActivityForResult(intent,GPS_OPENED); // 此为设置完成后返回到获取界面
					}
				}, null);
		dialog.show();
	}


	@SuppressLint("NewApi")
	private void doWork() {

		currentCity.setText("");
		currentCity.setVisibility(View.GONE);
		processbar.setVisibility(View.VISIBLE);
		cityState.setText("定位中...");
		// 获取位置管理服务
		locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

		// The GPS last-known fix is tried first, then the network one; provider is left set to the
		// network provider because the update request and the one-second poll both use it.
		provider = LocationManager.GPS_PROVIDER; // 获取GPS信息
		gc = new Geocoder(this);
		location = locationManager.getLastKnownLocation(provider); // 通过GPS获取位置
		provider = LocationManager.NETWORK_PROVIDER;
		if (location == null) {
			location = locationManager.getLastKnownLocation(provider); // 通过网络获取信息
		}
		if (location == null) {
			// The registered listener only logs, so the city is found by the polling in mHandler,
			// which reads the last known location, not by the callback.
			locationManager.requestLocationUpdates(provider, 0, 0, locationListener); // 监视地理位置变化
			mHandler.sendEmptyMessageDelayed(HANDLER_GETLOCATION, 1000);
		}else{
			getCity();
		}
	}
	
	String provider;
	LocationManager locationManager;
	Geocoder gc;
	Location location;
	private String locationCity = "";
	List<Address> addresses = null;
	private LocationListener locationListener = new LocationListener() {

		// 位置信息更新后便会调用此函数
		public void onLocationChanged(Location location) {
			Log.d("Location", "onLocationChanged");
		}

		// Provider被disable时触发此函数
		public void onProviderDisabled(String arg0) {
			Log.d("Location", "onProviderDisabled");
		}

		// Provider被enable时触发此函数，比如GPS被打开
		public void onProviderEnabled(String arg0) {
			Log.d("Location", "onProviderEnabled");
		}

		// Provider的转态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
		public void onStatusChanged(String provider, int status, Bundle extras) {
			Log.d("Location", "onStatusChanged");
		}
	};

	private void getCity() {
		String msg = "";

		try {
			// Only the first reverse-geocoded address is requested; a failed lookup is swallowed,
			// and since addresses and locationCity are fields, they keep whatever an earlier call
			// stored.
			addresses = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (addresses != null && addresses.size() > 0) {
			msg += "AddressLine：" + addresses.get(0).getAddressLine(0) + "\n";
			msg += "CountryName：" + addresses.get(0).getCountryName() + "\n";
			msg += "Locality：" + addresses.get(0).getLocality() + "\n";
			msg += "FeatureName：" + addresses.get(0).getFeatureName();
			// getLocality may be null, which the check below treats like an empty string and
			// reports as a failure.
			locationCity = addresses.get(0).getLocality();
			Log.e("TAG", "定位到城市："+locationCity);
		}
		
		if(locationCity != null && locationCity.length() > 0){
			currentCity.setText(locationCity);
			currentCity.setVisibility(View.VISIBLE);
			processbar.setVisibility(View.GONE);
			cityState.setText("当前定位城市");
		}else{
			currentCity.setText("");
			currentCity.setVisibility(View.GONE);
			processbar.setVisibility(View.GONE);
			cityState.setText("定位失败");
		}
	}

}
