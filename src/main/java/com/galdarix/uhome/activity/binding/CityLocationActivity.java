/*
 * Lets the user pick a city, either from a searchable, letter-indexed list loaded from the local
 * database or by tapping the city found through device location, and returns it as a CityDomain
 * extra together with the position extra it was started with. onCreate builds things in a fixed
 * order: initData loads the list (seeding the database on a background thread when it is empty),
 * initUI binds the adapter, and initSideBar attaches a floating index bubble to the window
 * manager. onResume checks that both GPS and network providers are on, then turns the last known
 * or next location into a locality through Geocoder. Search changes and the end of seeding both
 * reach the list through the main-thread handler.
 */
package com.galdarix.uhome.activity.binding;

import android.annotation.SuppressLint;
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
import android.util.Log;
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

import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.view.SideBar;
import com.galdarix.uhome.db.CommDBDAO;
import com.galdarix.uhome.domain.binding.CityDomain;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市定位
 * 
 */
@SuppressLint("NewApi")
public class CityLocationActivity extends TitleActivity {

	private TextView cityState, currentCity;
	private LinearLayout locations;
	private ProgressBar processbar;
	public static final String EXTRA_CITYDOMAIN = "cityDomain";
	private String TAG = CityLocationActivity.class.getSimpleName();
	ProgressDialog progressDialog;
	/**
	 * Position extra received from the caller and put back unchanged in both RESULT_OK results.
	 */
	private int fridgePosition = 0;
	Context context;
	LayoutInflater inflater;
	CommDBDAO commDBDAO;
	/**
	 * Holds either the seeding result from the background thread or the current search result; the
	 * handler shows it on HANDLER_UPDATE_CITY_LIST.
	 */
	List<CityDomain> list_temp;
	private ListView lv_city;
	List<CityDomain> list_cityDomain;
	CityLvAdapter myAdapter;
	private SideBar indexBar;
	WindowManager mWindowManager;
	View mDialogView;
	/**
	 * Locality found by getCity; it stays empty until a lookup succeeds, and tapping the location
	 * row returns a result only when it is non-empty.
	 */
	private String locationCity = "";

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Coming back from the location settings screen with RESULT_OK runs the provider check again;
	 * other request codes and results are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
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

	final private int HANDLER_UPDATE_CITY_LIST = 10;
	final private int HANDLER_INIT_CITY_LIST = 11;
	final private int HANDLER_GETLOCATION = 12;
	final private int HANDLER_GETLOCATION_OK = 13;
	/**
	 * Runs on the main thread, so list changes from the search watcher and from the seeding thread
	 * both reach the adapter here.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case HANDLER_INIT_CITY_LIST:
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
					progressDialog = null;
				}
				// The whole list is reloaded from the database rather than taken from list_temp.
				// Reassigning list_cityDomain matters because seach filters this field; without
				// it, searches after the first run would go over the empty list.
				list_cityDomain = commDBDAO.getCityDomainList();
				myAdapter.setList(list_cityDomain);
				myAdapter.notifyDataSetChanged();
				break;
			case HANDLER_UPDATE_CITY_LIST:
				// A null list_temp leaves the adapter as it is.
				if (list_temp != null) {
					myAdapter.setList(list_temp);
					myAdapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
			}
		};
	};
	LocationManager locationManager;
	String provider;
	Geocoder gc;
	List<Address> addresses = null;
	Location location;

	@Override
	public void finish() {
		// The index bubble was added straight to the window manager, so it must be removed before
		// leaving; the parent check keeps this and onDestroy from removing it twice.
		if (mDialogView.getParent() != null) {
			mWindowManager.removeView(mDialogView);
		}
		super.finish();
	}

	@Override
	protected void onDestroy() {
		// Also detaches the index bubble when the activity is destroyed without finish, e.g. on
		// rotation.
		if (mDialogView.getParent() != null) {
			mWindowManager.removeView(mDialogView);
		}
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewById(R.layout.activity_city_location);
		title.setText("选择城市");
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		processbar = (ProgressBar) findViewById(R.id.pb_loading);
		processbar.setVisibility(View.GONE);
		locations = (LinearLayout) findViewById(R.id.locations);
		// With a located city, returns a CityDomain that carries only nameCN, plus the position
		// extra; otherwise sets RESULT_CANCELED. The activity closes in both cases.
		locations.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (locationCity != null && locationCity.length() > 0) {
					CityDomain domain = new CityDomain();
					domain.nameCN = locationCity;
					Intent intent = new Intent();
					intent.putExtra("position", fridgePosition);
					intent.putExtra(CityLocationActivity.EXTRA_CITYDOMAIN, domain);
					setResult(RESULT_OK, intent);
				} else {
					Intent intent = new Intent();
					setResult(RESULT_CANCELED, intent);
				}
				finish();
			}
		});
		currentCity = (TextView) findViewById(R.id.currentCity);
		cityState = (TextView) findViewById(R.id.cityState);

		// Order matters: initData sets context, inflater and list_cityDomain, which the adapter in
		// initUI uses, and initSideBar needs lv_city from initUI and inflater from initData.
		initTitle();
		initData();
		initUI();
		initSideBar();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The provider check runs each time the screen comes to the front, so a user returning
		// from the settings screen starts a new lookup.
		openGPSSettings();
		MobEvent.onResume(this);
		MobclickAgent.onPageStart("城市定位页面");
		MobclickAgent.onResume(this);
	};

	@Override
	protected void onPause() {
		super.onPause();
		// Stops pending network updates so onLocationChanged does not fire while paused;
		// locationManager stays null until doWork has run once.
		if (locationManager != null) {
			locationManager.removeUpdates(locationListener);
		}
		MobEvent.onPause(this);
		MobclickAgent.onPageEnd("城市定位页面");
		MobclickAgent.onPause(this);
	};

	private void initTitle() {
		final View btn_seach_clear = findViewById(R.id.btn_seach_clear);
		final EditText et_seach = (EditText) findViewById(R.id.et_seach);
		btn_seach_clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 将编辑框内容清空
				et_seach.setText("");
				// 将清除按钮隐藏
				btn_seach_clear.setVisibility(View.GONE);
			}
		});
		// Each text change swaps the visible list, giving the full list when the text is empty and
		// the search result otherwise, and posts the swap through the handler.
		et_seach.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String str = s.toString();
				if (TextUtils.isEmpty(str)) {
					btn_seach_clear.setVisibility(View.GONE);
					list_temp = list_cityDomain;
				} else {
					btn_seach_clear.setVisibility(View.VISIBLE);
					list_temp = seach(str);
				}
				mHandler.sendEmptyMessage(HANDLER_UPDATE_CITY_LIST);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * 搜索
	 * 
	 * @param str
	 *            搜索关键词
	 */
	protected List<CityDomain> seach(String str) {
		// Trims, lowercases and strips every space, e.g. " Bei Jing " becomes "beijing". contains
		// is case-sensitive, so an English name matches only where its stored text holds the
		// lowercased keyword.
		final String keyword = str.trim().toLowerCase().replaceAll(" ", "");
		List<CityDomain> list1;
		// With no loaded list the result is an empty list, not null.
		if (list_cityDomain == null) {
			list1 = new ArrayList<CityDomain>();
		} else {
			list1 = new ArrayList<CityDomain>();
			List<CityDomain> tmpListZh = new ArrayList<CityDomain>();
			List<CityDomain> tmpListEn = new ArrayList<CityDomain>();
			for (CityDomain cityDomain : list_cityDomain) {
				final String nameZh = cityDomain.nameCN;
				final String nameEn = cityDomain.nameEN;
				if (nameZh.contains(keyword)) {
					tmpListZh.add(cityDomain);
				} else if (nameEn.contains(keyword)) {
					tmpListEn.add(cityDomain);
				}
			}
			// Chinese-name matches come first, then English-name matches; a city that matches both
			// appears once, among the Chinese matches.
			list1.addAll(tmpListZh);
			list1.addAll(tmpListEn);
		}
		return list1;
	}

	private void initData() {
		context = this;
		// 获取数据库util
		commDBDAO = CommDBDAO.getInstance(context);
		inflater = LayoutInflater.from(context);
		list_cityDomain = commDBDAO.getCityDomainList();
		if (list_cityDomain.size() == 0) {// 第一次启动程序，本地文件创建数据库
			// Passing cancelable false keeps the user from dismissing the dialog before the
			// handler does it after initCityData returns.
			progressDialog = ProgressDialog.show(context, null, getString(R.string.binding_init_city), false);
			new Thread() {
				@Override
				public void run() {
					list_temp = commDBDAO.initCityData();
					// A null result, too, triggers the reload and the dismissal of the dialog.
					mHandler.sendEmptyMessage(HANDLER_INIT_CITY_LIST);
				};
			}.start();
		}
		Intent intent = getIntent();
		if (intent != null) {
			// Defaults to 0 when the caller passed no position.
			fridgePosition = intent.getIntExtra("position", 0);
		}
	}

	private void initUI() {
		lv_city = (ListView) findViewById(R.id.lv_city);
		// On first run the adapter starts with the empty list until the handler replaces it.
		myAdapter = new CityLvAdapter(list_cityDomain, context);

		lv_city.setAdapter(myAdapter);
		lv_city.setOnScrollListener(new ListScrollListener());
		lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Takes the item from the adapter's current list, so while a search is active the
				// tapped city comes from the filtered result.
				CityDomain cityDomain = (CityDomain) parent.getItemAtPosition(position);
				Intent intent = new Intent();
				intent.putExtra("position", fridgePosition);
				intent.putExtra(EXTRA_CITYDOMAIN, cityDomain);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	private void initSideBar() {
		indexBar = (SideBar) findViewById(R.id.sideBar);
		indexBar.setListView(lv_city);
		mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		mDialogView = inflater.inflate(R.layout.sidebar_list_position, null);
		if (mDialogView != null) {
			TextView dialog = (TextView) mDialogView.findViewById(R.id.tv_side_bar);
			dialog.setVisibility(View.INVISIBLE);
			// An application-type window that neither takes focus nor receives touches lets the
			// bubble float over the list without blocking scrolling or typing.
			final WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.TYPE_APPLICATION,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
					PixelFormat.TRANSLUCENT);
			if (mDialogView.getParent() == null) {
				mWindowManager.addView(mDialogView, mLayoutParams);
			}
			indexBar.setTextView(dialog);
		}
	}

	/**
	 * Backs the city list. setList only swaps the reference, so notifyDataSetChanged must follow,
	 * as the handler does. A row shows a letter header only where the first character of its
	 * nameEN differs from the previous row's.
	 */
	class CityLvAdapter extends BaseAdapter implements SectionIndexer {
		List<CityDomain> list;
		Context context;

		public CityLvAdapter(List<CityDomain> list, Context context) {
			super();
			this.list = list;
			this.context = context;
		}

		public void setList(List<CityDomain> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			try {
				if (null != list) {
					return list.get(position);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Reached when the list is null or the position is out of range, since that exception
			// is caught and printed.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.city_list_item, null);
				holder = new ViewHolder();
				holder.ll_city = (LinearLayout) convertView.findViewById(R.id.ll_city);
				holder.ll_description = (LinearLayout) convertView.findViewById(R.id.ll_description);
				holder.tv_city = (TextView) convertView.findViewById(R.id.tv_city);
				holder.tv_description = (TextView) convertView.findViewById(R.id.tv_description);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			CityDomain cityDomain = list.get(position);
			holder.tv_city.setText("" + cityDomain.nameCN);
			// The header is the first character of nameEN, upper-cased; a '#' is replaced by the
			// hot-city label string.
			String char_description = "" + cityDomain.nameEN.charAt(0);
			char_description = char_description.trim().toUpperCase();

			char_description = char_description.equals("#") ? context.getString(R.string.binding_hot_city)
					: char_description;
			holder.tv_description.setText(char_description);
			CityDomain preDomain = null;
			if (position > 0) {
				preDomain = (CityDomain) getItem(position - 1);
			}
			holder.ll_description.setVisibility(View.VISIBLE);
			// Example: rows "Baoding" then "Beijing" share 'B', so the second hides its header;
			// row 0 has no previous row and always shows its header.
			if (preDomain != null && cityDomain.nameEN.charAt(0) == preDomain.nameEN.charAt(0)) {
				holder.ll_description.setVisibility(View.GONE);
			}
			return convertView;
		}

		class ViewHolder {
			private LinearLayout ll_city, ll_description;
			private TextView tv_city, tv_description;
		}

		@Override
		public Object[] getSections() {
			return null;
		}

		@Override
		public int getPositionForSection(int section) {
			try {
				// Returns the index of the first city whose upper-cased first nameEN character
				// equals the section; section 35, the '#' character, matches any city that starts
				// with a non-letter. Gives -1 when nothing matches or when an empty name throws
				// and the exception is caught.
				for (CityDomain cityDomain : list) {
					char temp = cityDomain.nameEN.trim().toUpperCase().charAt(0);
					if (temp == section) {
						return list.indexOf(cityDomain);
					} else if (((temp > 'Z' && temp < 'a') || temp < 'A' || temp > 'z') && section == 35) {// 非字母开头的城市归入 # 分组
						return list.indexOf(cityDomain);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return -1;
		}

		@Override
		public int getSectionForPosition(int position) {
			CityDomain cityDomain = (CityDomain) getItem(position);
			// Maps a row to the SideBar index of its upper-cased first nameEN character, or to -1
			// when the position has no item.
			return cityDomain == null ? -1 : indexBar.getIndexForSection((cityDomain.nameEN).trim().toUpperCase()
					.charAt(0));
		}

	}

	private class ListScrollListener implements AbsListView.OnScrollListener {
		private int mFirstVisible = 0;
		private int mVisibleCount = 0;

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			mFirstVisible = firstVisibleItem;
			mVisibleCount = visibleItemCount;
			if (indexBar != null) {
				indexBar.updateIndex(mFirstVisible + 1);
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

	}

	private static final int GPS_OPENED = 0;

	/**
	 * 检查GPS状态
	 */
	private void openGPSSettings() {
		// Locating starts only when both GPS and network providers are on; otherwise the dialog
		// offers the system location settings, whose result comes back through onActivityResult
		// with GPS_OPENED.
		LocationManager alm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
		if (alm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
				&& alm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) { // gps开启状态
			doWork();
			return;
		}
		Dialog dialog = DialogHelper.getBaseDialogWithText(context, "是否打开GPS与网络定位？", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				startActivityForResult(intent, GPS_OPENED);
			}
		}, null);
		dialog.show();
	}

	private void doWork() {
		currentCity.setText("");
		currentCity.setVisibility(View.GONE);
		processbar.setVisibility(View.VISIBLE);
		cityState.setText("定位中...");

		locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
		provider = LocationManager.GPS_PROVIDER;
		gc = new Geocoder(this);
		// Tries the GPS last-known fix first, then the network one; provider ends as
		// NETWORK_PROVIDER in every case, so live updates are requested from the network provider
		// only.
		location = locationManager.getLastKnownLocation(provider);
		provider = LocationManager.NETWORK_PROVIDER;
		if (location == null) {
			location = locationManager.getLastKnownLocation(provider);
		}
		if (location == null)// gps无数据,采用网络的方式
		{
			// Zero minimum time and distance ask for updates as often as the provider gives them;
			// the listener unregisters itself after the first fix.
			locationManager.requestLocationUpdates(provider, 0, 0, locationListener);
			mHandler.sendEmptyMessageDelayed(HANDLER_GETLOCATION, 1000);
		} else {// 获取了gps数据
			getCity();
		}
	}

	LocationListener locationListener = new LocationListener() {
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			Log.d("Location", "onStatusChanged");

		}

		@Override
		public void onProviderEnabled(String provider) {
			Log.d("Location", "onProviderEnabled");

		}

		@Override
		public void onProviderDisabled(String provider) {
			Log.d("Location", "onProviderDisabled");
		}

		@Override
		public void onLocationChanged(Location location) {// 当坐标改变时触发此函数
			Log.d("Location", "onLocationChanged");
			// Unregistering on the first fix makes getCity run once per request; the fix is stored
			// in the activity field that getCity reads.
			locationManager.removeUpdates(this);
			CityLocationActivity.this.location = location;
			getCity();
		}
	};

	private void getCity() {
		try {
			// Asks for at most one address. On IOException or any other failure the error is
			// printed and addresses keeps its previous value.
			addresses = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (addresses != null && addresses.size() > 0) {
			String address = "AddressLine：" + addresses.get(0).getAddressLine(0) + "\n";
			address += ("CountryName：" + addresses.get(0).getCountryName() + "\n");
			address += ("Locality：" + addresses.get(0).getLocality() + "\n");
			address += ("FeatureName：" + addresses.get(0).getFeatureName());
			// Only the locality is kept; tapping the location row returns it as nameCN.
			locationCity = addresses.get(0).getLocality();
			Log.e("TAG", "定位到城市：" + locationCity);
		}
		// Which state is shown depends on locationCity, which also keeps any locality from an
		// earlier lookup in this activity.
		if (locationCity != null && locationCity.length() > 0) {
			currentCity.setText(locationCity);
			currentCity.setVisibility(View.VISIBLE);
			processbar.setVisibility(View.GONE);
			cityState.setText("当前定位城市");
		} else {
			currentCity.setText("");
			currentCity.setVisibility(View.GONE);
			processbar.setVisibility(View.GONE);
			cityState.setText("定位失败");
		}

	}

}
