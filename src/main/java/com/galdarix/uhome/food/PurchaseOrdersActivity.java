/*
 * Shows and edits a shopping list kept by a remote food service, either the logged-in user's own
 * list or the list of a bound device. A client-credentials token request comes first, and its
 * reply starts the list fetch that fills the screen. Every network reply comes back through
 * netBack or jsonBack with a string tag, and the tag sends it to a matching result method. The
 * fields devId, immeId and immBind act as shared state across replies. When a device is bound, the
 * user's list is read first and, if it has items, the user may copy them to the device list and
 * remove them from the user list before the device list is shown. Row taps send single add or
 * delete requests, and the clean control deletes every shown item after confirmation.
 */
package com.galdarix.uhome.food;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.CommDBDAO;
import com.galdarix.uhome.domain.device.DeviceDomain;
import com.galdarix.uhome.domain.food.FoodDomainlist;
import com.galdarix.uhome.domain.food.GetFoodDomain;
import com.galdarix.uhome.domain.food.PurchaseOrderBean;
import com.galdarix.uhome.food.adapter.PurchaseOrderAdapter;
import com.galdarix.uhome.food.adapter.getFoodAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Replies from HttpDataLoader arrive in netBack and replies from HttpJsonLoader arrive in
 * jsonBack, each carrying the tag given when its request was built.
 */
public class PurchaseOrdersActivity extends Activity implements HttpDataLoader.OnNetBackListener,
		HttpJsonLoader.NetBackListener {

	private Button backBtn;
	private TextView addBtn;
	private PurchaseList list;
	private ListView lv;
	private LinearLayout food_acit_line;
	private List<PurchaseOrderBean> mData;
	private List<GetFoodDomain> mDatamain;
	private PurchaseOrderAdapter adapter;
	private getFoodAdapter foodAdapter;
	private String mfoodmanagetoken;
	private CommDBDAO commDBDAO;
	private String userId;
	private DeviceDomain main;
	/**
	 * Sent as deviceId in every request body; it switches between userId and the device mac as the
	 * sync steps advance.
	 */
	private String devId;
	public FoodDomainlist mfooddomainlist;
	private ImageView addImage;
	private TextView textSize;
	private TextView textClean;
	private View viewAfter;
	private View viewFront;
	/**
	 * Items read from the user's own list when a device is bound; used as the payload for both the
	 * copy to the device list and the later delete from the user list.
	 */
	private List<PurchaseOrderBean> mBindData;
	private int index = 0;
	boolean longclick = true;
	/**
	 * Holds whichever id is not in devId at the moment; empty once the device list has become the
	 * active one.
	 */
	private String immeId = "";
	/**
	 * Set to 1 only in onCreate when a device record exists; it makes resultPurchase treat the
	 * first list reply as the user's list to check for a sync.
	 */
	private int immBind = 0;
	/**
	 * Scratch list for single-row toggles: it gets one item, is turned into a request body, then
	 * is cleared.
	 */
	private List<PurchaseOrderBean> delAddData = new ArrayList();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.purchase_orders_activity);
		commDBDAO = CommDBDAO.getInstance(this);
		// A null result means this login has no device record, so only the user's own list is
		// used.
		main = commDBDAO.getDeviceInfo(UserLoginConstant.getRealName());
		// The user's list is addressed by this prefixed id, e.g. user 42 becomes ha42.
		userId = "ha" + UserLoginConstant.getUserID();
		initData();
		backBtn = (Button) findViewById(R.id.purchase_back_btn);
		addBtn = (TextView) findViewById(R.id.purchase_add_btn);
		food_acit_line = (LinearLayout) findViewById(R.id.food_acit_lines);
		lv = (ListView) findViewById(R.id.purchase_list);
		textSize = (TextView) findViewById(R.id.purchase_size);
		textClean = (TextView) findViewById(R.id.purchase_clean);
		viewAfter = findViewById(R.id.puchase_after);
		viewFront = findViewById(R.id.puchase_front);
		addImage = (ImageView) findViewById(R.id.imageView1);
		// Without a login token nothing is requested, and the screen stays as the layout first
		// draws it.
		if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
			if (main != null) {
				// The lowercase mac is kept in immeId while devId becomes the user id, so the
				// first fetch reads the user's own list and immBind=1 marks that reply for the
				// sync check.
				devId = main.mac.toLowerCase();
				immeId = devId;
				immBind = 1;
				devId = userId;
				requestApi();
			} else {
				devId = userId;
				requestApi();
			}
		}
		setListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The page name must match the one given to onPageEnd in onPause so the analytics library
		// can pair start and end.
		MobclickAgent.onPageStart("购物单页面"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("购物单页面"); // 保证 onPageEnd 在 onPause 之前
		MobclickAgent.onPause(this);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		mData = new ArrayList<PurchaseOrderBean>();
		mDatamain = new ArrayList<GetFoodDomain>();
	}

	/**
	 * 获取mfoodmanagetoken
	 */
	private void requestApi() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("client_id", "YOUR_CLIENT_ID"));
		params.add(new BasicNameValuePair("client_secret", "YOUR_CLIENT_SECRET"));
		// The progress dialog is not shown while the activity is finishing; when shown, it is
		// dismissed later in netBack or in a list result handler.
		if (!isFinishing()) {
			DialogHelper.showRoundProcessDialog(this, "正在加载中", false);
		}
		// The reply reaches netBack under the tag access; resultBack then reads the token and
		// starts the list fetch.
		HttpDataLoader loader = new HttpDataLoader(this,
				"http://fridge-service.example:8100/service/access?&grant_type=client_credentials", params, "access",
				this);
		loader.execute();
		Log.e("requestApi", "requestApi********************8");
	}

	/**
	 * 获取购物单信息
	 */
	private void requestPurchase() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The body holds only the current devId, e.g. {"deviceId":"ha42"}; the token goes in the
		// query string, so this must run after resultBack has stored it.
		String requestData = "{" + "\"deviceId\":" + "\"" + devId + "\"" + "" + "}";
		String url = "http://fridge-service.example:8100/service/v1/purchase/purchaselist"
				+ "?access_token=" + mfoodmanagetoken;
		HttpJsonLoader loader = new HttpJsonLoader(this, url, params, "purchase_list", requestData, this);
		loader.execute();
	}

	/**
	 * 删除购物单中已同步的食材
	 */
	private void requestDeletePurchase(List<PurchaseOrderBean> mDatas) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestData = "{" + "\"deviceId\":" + "\"" + devId + "\"," + "\"delPurchaseList\":[";
		for (PurchaseOrderBean date : mDatas) {
			// Each entry carries id and name; JSONObject.quote escapes quotes and backslashes
			// inside the name and adds the surrounding quotes.
			requestData += "{\"id\":\"" + date.getId() + "\",\"name\":" + JSONObject.quote(date.getName()) + "},";
		}
		// The loop leaves a comma after the last entry, and this line drops it: for milk and egg
		// the text then ends with {"name":"egg"} before ]} is added. The list must hold at least
		// one item for the removed character to be that comma.
		requestData = requestData.substring(0, requestData.length() - 1);
		requestData = requestData + "]}";
		String url = "http://fridge-service.example:8100/service/v1/purchase/batchPurchase"
				+ "?access_token=" + mfoodmanagetoken;
		// The tag delete_purchase sends the reply to resultDelete, the last network step of a
		// sync.
		HttpJsonLoader loader = new HttpJsonLoader(this, url, params, "delete_purchase", requestData, this);
		loader.execute();
	}

	/**
	 * 添加食材与同步数据
	 */
	private void requestPurchase(List<PurchaseOrderBean> mDatas) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestData = "{" + "\"deviceId\":" + "\"" + devId + "\"," + "\"addPurchaseList\":[";
		for (PurchaseOrderBean date : mDatas) {
			// Additions carry only names, e.g.
			// {"deviceId":"...","addPurchaseList":[{"name":"milk"}]}.
			requestData += "{\"name\":" + JSONObject.quote(date.getName()) + "},";
		}
		requestData = requestData.substring(0, requestData.length() - 1);
		requestData = requestData + "]}";
		String url = "http://fridge-service.example:8100/service/v1/purchase/batchPurchase"
				+ "?access_token=" + mfoodmanagetoken;
		// The tag batch_purchase sends the reply to resultBatch, which continues the sync by
		// deleting the same items from the user's list.
		HttpJsonLoader loader = new HttpJsonLoader(this, url, params, "batch_purchase", requestData, this);
		loader.execute();
	}

	/**
	 * 删除一条数据
	 */
	private void requestDeleteSinglePurchase(List<PurchaseOrderBean> mDatas) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestData = "{" + "\"deviceId\":" + "\"" + devId + "\"," + "\"delPurchaseList\":[";
		for (PurchaseOrderBean date : mDatas) {
			requestData += "{\"id\":\"" + date.getId() + "\",\"name\":" + JSONObject.quote(date.getName()) + "},";
		}
		requestData = requestData.substring(0, requestData.length() - 1);
		requestData = requestData + "]}";
		String url = "http://fridge-service.example:8100/service/v1/purchase/batchPurchase"
				+ "?access_token=" + mfoodmanagetoken;
		// Same body as requestDeletePurchase, but the tag delete_single_purchase means the reply
		// only clears delAddData and does not advance a sync.
		HttpJsonLoader loader = new HttpJsonLoader(this, url, params, "delete_single_purchase", requestData, this);
		loader.execute();
	}

	/**
	 * 添加一条数据
	 */
	private void requestSinglePurchase(List<PurchaseOrderBean> mDatas) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestData = "{" + "\"deviceId\":" + "\"" + devId + "\"," + "\"addPurchaseList\":[";
		for (PurchaseOrderBean date : mDatas) {
			requestData += "{\"name\":" + JSONObject.quote(date.getName()) + "},";
		}
		requestData = requestData.substring(0, requestData.length() - 1);
		requestData = requestData + "]}";
		String url = "http://fridge-service.example:8100/service/v1/purchase/batchPurchase"
				+ "?access_token=" + mfoodmanagetoken;
		// Same body as the batch add, but tagged batch_single_purchase so the reply only clears
		// delAddData.
		HttpJsonLoader loader = new HttpJsonLoader(this, url, params, "batch_single_purchase", requestData, this);
		loader.execute();
	}

	/**
	 * 清空食材
	 */
	private void requestCleanPurchase(List<PurchaseOrderBean> mDatas) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String requestData = "{" + "\"deviceId\":" + "\"" + devId + "\"," + "\"delPurchaseList\":[";
		for (PurchaseOrderBean date : mDatas) {
			requestData += "{\"id\":\"" + date.getId() + "\",\"name\":" + JSONObject.quote(date.getName()) + "},";
		}
		requestData = requestData.substring(0, requestData.length() - 1);
		requestData = requestData + "]}";
		String url = "http://fridge-service.example:8100/service/v1/purchase/batchPurchase"
				+ "?access_token=" + mfoodmanagetoken;
		// Deletes every given item by id in one request; the tag clean_purchase makes resultClean
		// refresh the screen from the reply.
		HttpJsonLoader loader = new HttpJsonLoader(this, url, params, "clean_purchase", requestData, this);
		loader.execute();
	}

	/**
	 * 设置监听
	 */
	private void setListeners() {
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		addBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The token is set only after the access reply, so a tap before then, or after an
				// empty reply, only shows a toast.
				if (TextUtils.isEmpty(mfoodmanagetoken)) {
					Toast.makeText(getBaseContext(), "请求失败，请稍后再试 ", Toast.LENGTH_SHORT).show();
				} else {
					// AddFoodActivity gets the current devId and token, so it works on the same
					// list this screen shows; both add controls pass flagOrder 1.
					Intent intent = new Intent();
					intent.putExtra("flagOrder", 1);
					intent.putExtra("devId", devId);
					intent.putExtra("token", mfoodmanagetoken);
					intent.setClass(PurchaseOrdersActivity.this, AddFoodActivity.class);
					startActivity(intent);
				}
			}
		});
		addImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(mfoodmanagetoken)) {
					Toast.makeText(getBaseContext(), "请求失败，请稍后再试 ", Toast.LENGTH_SHORT).show();
				} else {
					Intent intent = new Intent();
					intent.putExtra("token", mfoodmanagetoken);
					intent.putExtra("devId", devId);
					intent.putExtra("flagOrder", 1);
					intent.setClass(PurchaseOrdersActivity.this, AddFoodActivity.class);
					startActivity(intent);
				}
			}
		});
		// 点击切换选中状态：选中即删除，取消选中即重新添加
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The bean's flag is flipped and the request is sent without waiting, so the row
				// redraws before any reply arrives.
				if (mData.get(position).isSelect()) {
					mData.get(position).setSelect(false);
					delAddData.add(mData.get(position));
					requestSinglePurchase(delAddData);
					// Clearing here does not change the request, because its body was already
					// built as a string in the call above.
					delAddData.clear();
					adapter.notifyDataSetChanged();
				} else {
					mData.get(position).setSelect(true);
					delAddData.add(mData.get(position));
					requestDeleteSinglePurchase(delAddData);
					delAddData.clear();
					adapter.notifyDataSetChanged();
				}
			}

		});
		// 删除所有食材
		textClean.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The clean request is sent only after the user confirms in showDialog.
				showDialog();
			}
		});
	}

	@Override
	public void netBack(String tag, String back) {
		Log.e("ACCESS", "&&&&&&&&&&&&&&&&&&&&&000000000000");
		// Only the access tag is handled; an empty reply ends the loading state and shows the
		// empty-list layout.
		if ("access".equals(tag)) {
			if (back == null || back.equals("")) {
				DialogHelper.cancelRoundDialog();
				food_acit_line.setVisibility(View.VISIBLE);
			} else {
				resultBack(back);
			}
		}
	}

	private void resultPurchase(String back) {
		if (!TextUtils.isEmpty(back)) {
			// First reply after a bound login. An empty user list moves straight on to the device
			// list; a non-empty one is kept in mBindData and the user is asked whether to sync.
			if (immBind == 1) {
				immBind = 0;
				list = PurchaseList.resolveToJson(back, this);
				if (list != null && list.errorno != null) {
					if (list.errorno.equals("0")) {
						if (list.getData().size() > 0) {
							DialogHelper.cancelRoundDialog();
							mBindData = list.getData();
							fridgeSync();
						} else {
							// Switches to the device mac and fetches again; immBind is already 0,
							// so that reply takes the display branch.
							devId = immeId;
							immeId = "";
							requestPurchase();
						}
					}
				}
			} else {
				// cancelRoundDialog is called only when isCancelRoundDialog returns false.
				if (!DialogHelper.isCancelRoundDialog()) {
					DialogHelper.cancelRoundDialog();
				}
				list = PurchaseList.resolveToJson(back, this);
				if (list != null && list.errorno != null && list.errorno.equals("0")) {
					// An empty or failed reply leaves mData as it was, so the count below reflects
					// the previous list.
					if (list.getData().size() > 0) {
						mData = list.getData();
						adapter = new PurchaseOrderAdapter(this, mData);
						lv.setAdapter(adapter);
					}
				}
				// Example: three items show 已添加食材3个 together with the clean control and dividers;
				// zero items show the empty layout instead.
				if (mData.size() > 0) {
					food_acit_line.setVisibility(View.GONE);
					textSize.setText("已添加食材" + mData.size() + "个");
					textSize.setVisibility(View.VISIBLE);
					textClean.setVisibility(View.VISIBLE);
					viewAfter.setVisibility(View.VISIBLE);
					viewFront.setVisibility(View.VISIBLE);
				} else {
					food_acit_line.setVisibility(View.VISIBLE);
					textSize.setVisibility(View.GONE);
					textClean.setVisibility(View.GONE);
					viewAfter.setVisibility(View.GONE);
					viewFront.setVisibility(View.GONE);
				}
			}
		}
	}

	private void resultBack(String back) {
		Log.e("resultBack", "&&&&&&&&&&&&&&&&&&&&&000000000000");
		if (!TextUtils.isEmpty(back)) {
			// optString gives an empty string when access_token is missing, and a parse failure
			// keeps the earlier token; in both cases the list fetch below still runs.
			try {
				JSONObject json = new JSONObject(back);
				mfoodmanagetoken = json.optString("access_token");
			} catch (Exception e) {
				e.printStackTrace();
			}
			Log.e("resultBack", "&&&&&&&&&&&&&&&&&&&&&resultBack");
			requestPurchase();
		}
	}

	@Override
	public void jsonBack(String tag, String back) {
		Log.e("PURCHASE_LIST", "&&&&&&&&&&&&&&&&&&&&&000000000000" + back);
		if ("purchase_list".equals(tag)) {
			// The literal text null counts as no reply: only the dialog is dismissed and the list
			// is left unchanged.
			if (back == null || back.equals("") || back.equals("null")) {
				if (!DialogHelper.isCancelRoundDialog()) {
					DialogHelper.cancelRoundDialog();
				}
			} else {
				resultPurchase(back);
			}
		}
		// The tags are distinct strings, so at most one of these branches runs for a reply.
		if ("batch_purchase".equals(tag)) {
			resultBatch(back);
		}
		if ("delete_purchase".equals(tag)) {
			resultDelete(back);
		}
		if ("batch_single_purchase".equals(tag)) {
			resultBatchSingle(back);
		}
		if ("delete_single_purchase".equals(tag)) {
			resultDeleteSingle(back);
		}
		if ("clean_purchase".equals(tag)) {
			resultClean(back);
		}
	}

	private void resultDeleteSingle(String back) {
		// Single toggles need no list reload; a non-empty reply only empties the scratch list
		// again.
		if (!TextUtils.isEmpty(back)) {
			delAddData.clear();
		}
	}

	private void resultBatchSingle(String back) {
		if (!TextUtils.isEmpty(back)) {
			delAddData.clear();
		}
	}

	private void resultClean(String back) {
		if (!TextUtils.isEmpty(back)) {
			list = PurchaseList.resolveToJson(back, this);
			// The screen changes only when the server reports success with a zero-size list, so
			// the size check below takes its else branch and hides the count and clean controls.
			if (list != null && list.errorno != null && list.errorno.equals("0") && list.getData().size() == 0) {
				mData = list.getData();
				adapter = new PurchaseOrderAdapter(this, mData);
				lv.setAdapter(adapter);
				if (mData.size() > 0) {
					food_acit_line.setVisibility(View.GONE);
					textSize.setText("已添加食材" + mData.size() + "个");
					textSize.setVisibility(View.VISIBLE);
					textClean.setVisibility(View.VISIBLE);
					viewAfter.setVisibility(View.VISIBLE);
					viewFront.setVisibility(View.VISIBLE);
				} else {
					food_acit_line.setVisibility(View.VISIBLE);
					textSize.setVisibility(View.GONE);
					textClean.setVisibility(View.GONE);
					viewAfter.setVisibility(View.GONE);
					viewFront.setVisibility(View.GONE);
				}
			}
		}
	}

	private void resultDelete(String back) {
		if (!TextUtils.isEmpty(back)) {
			try{
				JSONObject json = new JSONObject(back);
				// optInt also reads a string "0" as 0. On success the kept mac goes back into
				// devId, so the final fetch shows the device list, with immBind already 0.
				if (json.optInt("errorno") == 0) {
					devId= immeId;
					immeId = "";
					requestPurchase();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void resultBatch(String back) {
		if (!TextUtils.isEmpty(back)) {
			try {
				JSONObject json = new JSONObject(back);
				// At this point the copy to the device list has succeeded; the ids swap back so
				// the next request deletes mBindData from the user's list, with the mac kept in
				// immeId.
				if (json.optString("errorno").equals("0")) {
					immeId = devId;
					devId = userId;
					requestDeletePurchase(mBindData);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void showDialog() {
		// The second listener does nothing, so cancelling leaves the list as it is.
		DialogHelper.getBaseDialogWithText(this, "确认清空全部食材？", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestCleanPurchase(mData);
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		}).show();
	}
	private void fridgeSync() {
		// Both choices move devId to the mac. Confirming copies mBindData there, while cancelling
		// clears immBind and only loads the device list.
		DialogHelper.getBaseDialogWithText(this, "确认和冰箱购物单同步？", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				devId = immeId;
				immeId = "";
				requestPurchase(mBindData);
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				devId = immeId;
				immeId = "";
				immBind = 0;
				requestPurchase();
			}
		}).show();

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// An intent carrying purchase=1 reloads the list for whatever devId is current.
		if (intent.getIntExtra("purchase", 0) == 1) {
			requestPurchase();
		}
	}
	/**
	 * Loads the list through HttpToService with the current token and devId. mData is refilled in
	 * place on the worker thread before onPostExecute reports success to mHandler with what=1.
	 */
	class LoadFoodTask extends AsyncTask<Object, Integer, Boolean> {
		@Override
		protected Boolean doInBackground(Object... params) {
			Log.e("doInBackground", "&&&&&&&&&&&&&&&&&&&&&doInBackground");
			Boolean success = false;
			PurchaseList mhttpchatlist = HttpToService.getPurchaseList(mfoodmanagetoken, devId);
			if (mhttpchatlist != null && mhttpchatlist.errorno.equals("0")) {
				Log.e("HttpChatMsgEntityList", "+++++++retCode++++++++++++++++0000");
				success = true;
				if (mhttpchatlist.getData() != null) {
					mData.clear();
					mData.addAll(mhttpchatlist.getData());
					Log.e("HttpChatMsgEntityList", "+mhttpchatlist.getDate()!=null");
				}
			} else {
				Log.e("foodactivity", "false@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
				success = false;
			}
			return success;
		}

		@Override
		protected void onPostExecute(Boolean success) {
			Log.d("acitivitieshome", "LoadActivitiesTask > successful = " + success);
			if (success) {
				Message msg = new Message();
				msg.what = 1;
				mHandler.sendMessage(msg);
			}
		}
	}

	/**
	 * The Handler is bound to the looper of the thread that constructs the activity; message 1
	 * notifies the adapter only when mData is empty after the load.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:
					if (mData.size() <= 0) {
						adapter.notifyDataSetChanged();
					}
					break;
			}
		}
	};
}
