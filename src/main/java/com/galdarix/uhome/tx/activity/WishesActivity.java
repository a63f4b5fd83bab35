/*
 * Shows a two-pane screen: the left list holds fixed category labels with icons, and the right
 * list shows text entries for the chosen category, read in pages through WishesDao.getTwdata.
 * Picking a category resets the page to 0, refills the shared strR list in place and refreshes
 * mAdapterR; stopping a scroll at a row count that is a multiple of 20 appends the next page. A
 * worker thread in firstStartGetData can fetch JSON for a category over HTTP and post it to the
 * Handler hd. On the main thread, hd stores the parsed entries through WishesDao and then appends
 * that category's first page to strR.
 */
package com.galdarix.uhome.tx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.db.operateDao.WishesDao;
import com.galdarix.uhome.tx.adapter.AdaWishesStrLift;
import com.galdarix.uhome.tx.adapter.AdaWishesStrRight;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//祝福语页面
public class WishesActivity extends Activity {
	private static final String TAG = "WishesActivity";
	private ListView lvL;// 左侧列表
	private ListView lvR;// 右侧列表
	private List<String> strL; // 左侧内容
	private List<String> strR; // 右侧内容--ListView显示
	private AdaWishesStrLift mAdapterL;
	private AdaWishesStrRight mAdapterR;

	private ImageButton btn_titleBack;// 返回按钮
	private TextView tv_titleBack;// 文本
	private Button btn_titleBackSub;// subBtn

	/**
	 * Index i of mImages gives the icon for label i of strL, so both arrays must keep the same
	 * order and length (7 entries each).
	 */
	private int[] mImages; // 图片按钮专用数组

	private WishesDao wDao; // 数据库
	private String type; // 当前选择的Type

	/**
	 * Zero-based page index passed to getTwdata; a category click sets it back to 0, and the
	 * scroll listener raises it by one per load.
	 */
	private int page = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_wishes);
		// Order matters: initData and initListener use lvL, lvR and btn_titleBack, which stay null
		// until initUI has looked them up.
		initUI();
		initData();
		initListener();
	}

	//数据获取
	private void initData() {
		mImages = new int[]{R.drawable.all_type,R.drawable.year,R.drawable.first,R.drawable.chrimasday,R.drawable.father,R.drawable.mother,R.drawable.birthday};
		strL = new ArrayList<String>();
		strL.add("全部");
		strL.add("春节");
		strL.add("元旦");
		strL.add("圣诞节");
		strL.add("父亲节");
		strL.add("母亲节");
		strL.add("生日");
		type = "全部";
		// The third argument 0 marks the first row ("全部") as selected at start, which matches the
		// initial type.
		mAdapterL = new AdaWishesStrLift(this, strL, 0, mImages);
		lvL.setAdapter(mAdapterL);

		strR = new ArrayList<String>();
		wDao = new WishesDao(this);
		List<String> twdata = wDao.getTwdata(this, "全部", 0);
		// When getTwdata returns null, no right adapter is set and mAdapterR stays null; hd
		// creates it later, once data arrives.
		if (twdata != null) {
			for (String wishe : twdata) {
				strR.add(wishe);
			}
			mAdapterR = new AdaWishesStrRight(this, strR);
			lvR.setAdapter(mAdapterR);
		}
	}

	// Handler
	private Handler hd = new Handler() {
		// hd is built during activity construction on the main thread, so this runs there and may
		// touch the adapters; the bundle keys "type" and "jsonData" must match those written in
		// firstStartGetData.
		public void handleMessage(android.os.Message msg) {
			// 1、获取bundle的数据（获取到那页内容）
			// 2、解析json数据，并保存到数据库
			// 3、从数据库获取当前类型的数据
			// 4、将获取到的数据加载到strR中
			// 5、更新strR
			Toast toast = Toast.makeText(getApplicationContext(), "联网", Toast.LENGTH_SHORT);
			VdsAgent.showToast(toast);
			// This local shadows the field, so the rows loaded below belong to the fetched
			// category, not necessarily the one currently selected.
			String type = msg.getData().getString("type"); // 获取到是那页内容
			String jsonData = msg.getData().getString("jsonData"); // 获取到内容

			// 解析数据
			parserJson(jsonData, type);
			List<String> twdata = wDao.getTwdata(WishesActivity.this, type, 0);
			if (twdata != null) {
				for (String wishe : twdata) {
					// Rows are appended, not replaced; strR is the very list mAdapterR holds, so
					// notifyDataSetChanged is enough to show them.
					strR.add(wishe);
				}
				// 更新strR
				if (mAdapterR == null) {
					mAdapterR = new AdaWishesStrRight(WishesActivity.this, strR);
					lvR.setAdapter(mAdapterR);
				} else {
					mAdapterR.notifyDataSetChanged();
				}
			} else {
				Toast toast1 = Toast.makeText(getApplicationContext(), "获取数据异常",
						Toast.LENGTH_SHORT);
				VdsAgent.showToast(toast1);
			}
		};

	};

	/**
	 * 利用Thread联网获取祝福语数据
	 */

	private void firstStartGetData(final String type) {
		// The request runs off the main thread; results go back through hd because views must not
		// be touched here.
		new Thread() {
			public void run() {
				HttpClient httpClient = new DefaultHttpClient();
				HttpGet httpGet = new HttpGet(
						"http://api.avatardata.cn/ZhuFuYu/QueryZhuFu?key=YOUR_API_KEY&typename="
								+ type + "&page=1&rows=50");
				try {
					HttpResponse response = httpClient.execute(httpGet);
					InputStream is = response.getEntity().getContent();
					BufferedReader br = new BufferedReader(
							new InputStreamReader(is));
					StringBuilder sb = new StringBuilder();
					String line = null;
					try {
						while ((line = br.readLine()) != null) {
							sb.append(line + "\n");
						}
					} catch (IOException e) {
						Log.e(TAG, e.toString());
					} finally {
						try {
							is.close();
						} catch (IOException e) {
							Log.e(TAG, e.toString());
						}
					}
					// This is reached even when the read loop stopped on an IOException, so hd may
					// get partial text, which parserJson then drops with a JSONException.
					Message msg = new Message();
					Bundle bundle = new Bundle();
					bundle.putString("type", type);
					bundle.putString("jsonData", sb.toString());
					msg.setData(bundle);
					hd.sendMessage(msg);
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			};
		}.start();
	}

	/**
	 * 解析Json数据
	 * 
	 * @param respStr
	 */
	protected void parserJson(String respStr, String type) {
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(respStr);
			String total = jsonObject.getString("total"); // 获取到数据条数
			JSONArray jsonArray = jsonObject.getJSONArray("result");
			for (int i = 0; i < jsonArray.length(); i++) {
				// 得到一个jsonObject
				JSONObject object = jsonArray.getJSONObject(i);
				String type_name = object.getString("type_name");
				String neirong = object.getString("neirong");
				String level = object.getString("level");
				// 保存到数据库
				wDao.insertData(type, neirong, level);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private void initUI() {
		lvL = (ListView) findViewById(R.id.lf);
		lvR = (ListView) findViewById(R.id.lr);

		btn_titleBack = (ImageButton) findViewById(R.id.btn_titleBack);
		tv_titleBack = (TextView) findViewById(R.id.tv_titleBack);
		tv_titleBack.setText("祝福语");
		btn_titleBackSub = (Button) findViewById(R.id.btn_titleBackSub);
		btn_titleBackSub.setVisibility(View.GONE);
	}

	private void initListener() {
		// 监听左侧按钮
		btn_titleBack.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				WishesActivity.this.finish();
			}
		});

		// 监听左侧，选择类型(选择左侧颜色变化动态显示)
		lvL.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				// position indexes strL, the same list the left adapter shows, so the label and
				// the row always match.
				WishesActivity.this.type = strL.get(position);
				// 春节固定成猴年
				if(WishesActivity.this.type.equals("春节")){
					WishesActivity.this.type = "猴年";
				}
				WishesActivity.this.page = 0;
				// strR is cleared in place rather than replaced, because mAdapterR keeps a
				// reference to this same list.
				strR.clear();
				List<String> twdata = wDao.getTwdata(WishesActivity.this,WishesActivity.this.type,WishesActivity.this.page);
				if (twdata != null) {
					for (String wishe : twdata) {
						strR.add(wishe);
					}
					mAdapterR.notifyDataSetChanged();
					// Jumps back to the first row so the new category is not shown at the previous
					// scroll offset.
					lvR.setSelection(0);
				}
				
				// A new left adapter is built with the clicked position so that row draws as
				// selected and the old highlight disappears.
				mAdapterL = new AdaWishesStrLift(WishesActivity.this,strL, position, mImages);
				lvL.setAdapter(mAdapterL);
			}
		});

		// 选中右侧文本进行分享
		lvR.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				VdsAgent.onItemClick(this, arg0, arg1, pos, arg3);
				Intent intent = new Intent();
				intent.setClass(WishesActivity.this, ShareActivity.class);
				// pos indexes strR directly, since the right list has no header rows.
				intent.putExtra("wishes", strR.get(pos));
				startActivity(intent);
			}
		});
		// 监听右侧，滚动停止在每页末尾时加载下一页
		lvR.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Page size is taken as 20: a last visible position of 19 gives (19+1)%20 == 0 and
				// loads page 1, and 39 loads page 2; the check runs only when scrolling comes to
				// rest.
				if ((view.getLastVisiblePosition() + 1) % 20 == 0
						&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					WishesActivity.this.page += 1;
					List<String> twdata = wDao.getTwdata(WishesActivity.this,
							WishesActivity.this.type, WishesActivity.this.page);
					if (twdata != null) {
						for (String wishe : wDao.getTwdata(
								WishesActivity.this, WishesActivity.this.type,
								WishesActivity.this.page)) {
							strR.add(wishe);
						}
						// New rows extend strR after the pages already shown, so the user keeps
						// their scroll position.
						mAdapterR.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}

		});
	}
	
	/*
	 * 友盟相关
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// onPageStart here and onPageEnd in onPause use the same page name, so each visible period
		// is tracked as one pair.
		MobclickAgent.onPageStart("祝福语页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("祝福语页面");
		MobclickAgent.onPause(this);
	}
}
