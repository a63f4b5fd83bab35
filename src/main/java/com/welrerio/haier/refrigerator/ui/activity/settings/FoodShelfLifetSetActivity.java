/*
 * Lets the user edit the default shelf life of each food-bank type in a list, then saves the
 * values to the server and to the local database. On start, the types are read from CommDBDAO and
 * shown through NotifyLvAdapter. DownloadDataTask then fetches the server values, writes them to
 * the database and reloads the list. The title's right button asks for confirmation, copies each
 * row's edited text into the shared FoodTypeDomain objects, and runs UploadDataTask. That task's
 * result reaches mHandler, which shows a toast and closes the progress dialog; on success it also
 * sends a broadcast and refreshes the list.
 */
package com.welrerio.haier.refrigerator.ui.activity.settings;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.comm.util.ListViewTool;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.device.DeviceDomain;
import com.welrerio.haier.refrigerator.domain.food.FoodTypeDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpFoodTypeResultDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultCodeConst;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultDomain;
import com.welrerio.haier.refrigerator.ui.activity.foodmanage.FoodsData;
import com.welrerio.haier.refrigerator.ui.dialog.DialogHelper;
import com.welrerio.haier.refrigerator.ui.swipeback.SwipeBackActivity;
import com.galdarix.uhome.appliance.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FoodShelfLifetSetActivity extends SwipeBackActivity{
	
	CommDBDAO commDBDAO;
	
	Context context;
	
	ListView lv_set_notify;
	
	private NotifyLvAdapter adapter;
	

	
	private ProgressDialog progressDialog;
	
	List<FoodTypeDomain>list_foodTypeDomains;
	/**
	 * Refilled from list_foodTypeDomains on every save. Since addAll copies references, editing
	 * its entries also edits the objects the adapter shows.
	 */
	List<FoodTypeDomain>list_need_save=new ArrayList<FoodTypeDomain>();
	/**
	 * One shelf-life string per type, in the order initData reads them from the database.
	 */
	List<String> shelfLifeList=new ArrayList<String>();
	/**
	 * Maps a row position to the EditText last bound to it in getView. The save handler reads the
	 * entered values from here.
	 */
	Map<Integer,TextView> shelfLisfMap=new HashMap<Integer, TextView>();
	
	/**
	 * 列表项视图缓存
	 */
	class ViewHolder{
		private ImageView iv_food_type;
		private TextView  tv_food_type;
		private TextView	tv_shelf_Life_unit;
		private EditText  et_shelf_Life;
		private LinearLayout ll_editor;
	}

	private Button btn_right = null;
	private static final int HANDLER_UPLOAD_FAILED = 0;
	private static final int HANDLER_UPLOAD_SUCCESS = 1;

	/**
	 * Runs on the main thread and receives the results posted from UploadDataTask.onPostExecute.
	 * Messages that arrive after finish() has begun are dropped.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// 如果当前Activity处于结束状态的时候，就不处理这些消息
			if (isFinishing()) {
				return;
			}

			switch (msg.what) {
			case HANDLER_UPLOAD_FAILED:
				Toast.makeText(context, R.string.food_save_service_error,
						Toast.LENGTH_SHORT).show();
				DialogHelper.cancelRoundDialog();
				break;

			case HANDLER_UPLOAD_SUCCESS:
				// The broadcast action lets other components react to the new shelf lives. The
				// adapter refresh shows the values copied back by UploadDataTask.
				Intent intent = new Intent();
				intent.setAction("com.android.broadcast.food.shelflife");
				context.sendBroadcast(intent);
				Toast.makeText(context, R.string.food_save_success,
						Toast.LENGTH_SHORT).show();
				DialogHelper.cancelRoundDialog();
				adapter.notifyDataSetChanged();
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Last editor the user tapped into. hideInputPad uses its window token, so nothing is hidden
	 * until a row has been tapped.
	 */
	private EditText editText;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_food_shelf_lifet_set);
		context=this;
		initTitle();
		// initData must run before initUI because the adapter's getCount reads
		// list_foodTypeDomains. The download starts last so that its onPostExecute finds the
		// adapter already set.
		initData();
		initUI();
		new DownloadDataTask().execute();
	}

	protected void onResume() {
		super.onResume();
	};

	protected void onStop() {
		// Hides the keyboard before the screen leaves the foreground.
		hideInputPad();
		super.onStop();
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 初始化头标题栏
	 */
	private void initTitle() {
		TextView tv_title_info = (TextView) findViewById(R.id.tv_title_info);
		tv_title_info.setText(R.string.settings_shelf_life_title_name);
		View btn_left = findViewById(R.id.btn_left);
		btn_left.setVisibility(View.VISIBLE);
		btn_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FoodShelfLifetSetActivity.this.finish();

			}
		});

		btn_right = (Button) findViewById(R.id.btn_right);
		btn_right.setVisibility(View.VISIBLE);
		btn_right.setBackgroundResource(R.drawable.haier_btn_ok_title_xml);
		btn_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {

				hideInputPad();
				// Rebuilt on each tap so it holds the current rows. Its entries are the same
				// objects the adapter shows.
				list_need_save.clear();
				list_need_save.addAll(list_foodTypeDomains);
				Dialog alertDialog = DialogHelper.getBaseDialogWithText(
						context,
						getString( R.string.food_sure_save_defualt_shelf_life),
						new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								// Runs only after the user confirms. For each bound row, the
								// EditText text is written into the domain object at the same
								// position; then the whole list is uploaded.
								Iterator<Map.Entry<Integer, TextView>> itemIterator=shelfLisfMap.entrySet().iterator();
								Map.Entry<Integer, TextView>item;
								while (itemIterator.hasNext()) {

									item = itemIterator
							.next();
									Integer key = item.getKey();
									TextView eView = item.getValue();
									FoodTypeDomain typeDomain = list_need_save
											.get(key);
									String value = eView.getText().toString();
									System.out.println("print textview:" + key
											+ " value: " + value);

									if (value == null) {
										value = "";
									}
									// Only a changed value is assigned. An empty field stores an
									// empty string.
									if (!value.equals(typeDomain.shelfLife)) {
										typeDomain.shelfLife = value;
									}
							 }
								// This progress dialog is closed by mHandler once the upload has
								// finished, whether it succeeded or failed.
								DialogHelper
										.showRoundProcessDialog(
												FoodShelfLifetSetActivity.this,
												getString(R.string.food_save_date_now),
												false);
								new UploadDataTask(list_need_save).execute();
							}
						}, null);
				alertDialog.show();
			}
		});
	}

	/**
	 * 初始化本地数据
	 */
	private void initData(){
		commDBDAO=CommDBDAO.getInstance(context);
		list_foodTypeDomains = commDBDAO.getFoodBankTypeList();// 获取食材银行类型列表
		for (FoodTypeDomain bean : list_foodTypeDomains) {
			shelfLifeList.add(bean.shelfLife);
		}

	};

	/**
	 * 初始化Ui
	 */
	private void initUI(){
		lv_set_notify  =(ListView)findViewById(R.id.lv_set_notify);
		adapter=new NotifyLvAdapter();
		lv_set_notify.setAdapter(adapter);
		ListViewTool.setListViewHeight(lv_set_notify);


	}

	/**
	 * Row icons chosen by position: row 0 shows type_00 and row 6 shows type_06.
	 */
	int resId[]={R.drawable.type_00, R.drawable.type_01,R.drawable.type_02,
				 R.drawable.type_03,R.drawable.type_04,R.drawable.type_05,
				 R.drawable.type_06};
	/**
	 * 自定义Adapter
	 */
	class NotifyLvAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return list_foodTypeDomains.size();
		}

		@Override
		public Object getItem(int position) {
			return list_foodTypeDomains.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			final ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.food_shelf_list_item, null);
				holder.ll_editor = (LinearLayout) convertView
						.findViewById(R.id.ll_editor);
				holder.et_shelf_Life = (EditText) convertView
						.findViewById(R.id.et_shelf_Life);
				holder.tv_food_type = (TextView) convertView
						.findViewById(R.id.tv_food_type);
				holder.iv_food_type = (ImageView) convertView
						.findViewById(R.id.iv_food_type);
				holder.tv_shelf_Life_unit = (TextView) convertView
						.findViewById(R.id.tv_shelf_Life_unit);
				convertView.setTag(holder);

			} else {

				holder = (ViewHolder) convertView.getTag();
			}
			// Records this row's editor so the save handler can read it. A recycled view is
			// re-registered under its new position.
			shelfLisfMap.put(position, holder.et_shelf_Life);
			holder.ll_editor.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View paramView) {
					// Tapping the row's editor area focuses the field, opens the soft keyboard and
					// puts the cursor after the existing text. The field is also remembered so
					// hideInputPad can close the keyboard later.
					holder.et_shelf_Life.requestFocus();
					editText= holder.et_shelf_Life;
					InputMethodManager imm=(InputMethodManager)FoodShelfLifetSetActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(holder.et_shelf_Life,InputMethodManager.SHOW_FORCED);
					imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
					holder.et_shelf_Life.setSelection(holder.et_shelf_Life.getText().toString().length());

				}
			});

			holder.iv_food_type.setImageResource(resId[position]);
			holder.tv_food_type.setText(list_foodTypeDomains.get(position).name);
			// Underlines the number by adding the underline flag to the field's paint flags.
			holder.et_shelf_Life.getPaint().setFlags(holder.et_shelf_Life.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
			holder.et_shelf_Life.addTextChangedListener(new TextWatcher() {

				/**
				 * 文本变化
				 */
				@Override
				public void onTextChanged(CharSequence charSequence, int start,
						int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence charSequence, int start,
						int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable edt) {
				
					// 不允许以0开头：两位时去掉开头的0，否则清空
					String temp=edt.toString();
					int length=temp.length();
					// Example: typing 0 then 5 gives "05"; the length is 2, so the 0 is removed
					// and "5" remains. A lone "0" or "007" is cleared. Both edits call this method
					// again, but the new text no longer starts with 0.
					if (temp.startsWith("0")) {

						if (length == 2) {
							edt.delete(0, 1);
						}else {
							edt.clear();

						}

					}


				}
			});
			// When shelfLife is null, the text is not set here.
			if (list_foodTypeDomains.get(position).shelfLife != null) {
				holder.et_shelf_Life.setText(list_foodTypeDomains.get(position).shelfLife);
			}

			holder.et_shelf_Life
					.setOnFocusChangeListener(new View.OnFocusChangeListener() {

						@Override
						public void onFocusChange(View paramView,
								boolean paramBoolean) {
						}
					});
			return convertView;
		}

	}

	/**
	 * 
	  	异步从服务端下载保质期数据，并保存到本地
	  
	 */
	class DownloadDataTask extends
			AsyncTask<Integer, Void, List<FoodTypeDomain>> {

		public DownloadDataTask() {

		}

		@Override
		protected List<FoodTypeDomain> doInBackground(Integer... ints) {
			List<FoodTypeDomain> domains = null;
			// Looks up the device stored for the cached user name. Its mac is sent with the
			// download request.
			DeviceDomain deviceDomain = commDBDAO.getDeviceInfo(AppInfoCache
					.getUSERNAME(context));
			HttpFoodTypeResultDomain foodTypeDomain = Http2Service
					.downloadMyFoodShelfLife(deviceDomain.mac, "6");
			// A null response or null content leaves the database untouched and returns null, so
			// onPostExecute skips the reload.
			if (foodTypeDomain != null && foodTypeDomain.content != null) {
				domains = foodTypeDomain.content;
				for (FoodTypeDomain domain : domains) {
					commDBDAO.setFoodBankShelfLife(domain);
				}
				// 重新初始化食材数据类
				FoodsData.initFoodsData(commDBDAO);

			}
			return domains;

		}

		@Override
		protected void onPostExecute(List<FoodTypeDomain> result) {
			if (result != null) {
				// Rereads the list from the database rather than using the server result, so the
				// rows show what setFoodBankShelfLife stored.
				list_foodTypeDomains = commDBDAO.getFoodBankTypeList();
				adapter.notifyDataSetChanged();
			}
		}
	}

	private void hideInputPad(){
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);   
		//如果输入法处于激活状态，则隐藏
		if(imm.isActive()){
			if (editText!= null) {
				imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);

			}
		}                 
	};
	
	/**
	 *  异步请求上传服务端，返回结果
	 *
	 */ 
	class UploadDataTask extends AsyncTask<Integer, Void, HttpResultDomain> {	
		
		/**
		 * The task's own copy of the list, taken in the constructor, so a later clear of
		 * list_need_save does not change what is uploaded.
		 */
		List<FoodTypeDomain>uploadListist=new ArrayList<FoodTypeDomain>();

		public UploadDataTask(List<FoodTypeDomain> list) {
			uploadListist.clear();
			uploadListist.addAll(list);
		}

		@Override
		protected HttpResultDomain doInBackground(Integer... arg) {

			// Runs off the main thread. The device mac is sent along with the list.
			DeviceDomain deviceDomain = commDBDAO.getDeviceInfo(AppInfoCache.getUSERNAME(context));

			HttpResultDomain mFoodBankUploadResultDomain = Http2Service
					.uploadFoodShelfLife(uploadListist, deviceDomain.mac);

			return mFoodBankUploadResultDomain;
		}

		@Override
		protected void onPostExecute(HttpResultDomain mFoodBankUploadResultDomain) {

			// 如果返回为空（请求失败）
			if (mFoodBankUploadResultDomain == null) {

				Message msgMessage = new Message();
				msgMessage.what = HANDLER_UPLOAD_FAILED;
				msgMessage.obj = HttpResultCodeConst.getErrorInfo("-1", "");
				mHandler.sendMessage(msgMessage);
			} else if ("00000"
					.equals(mFoodBankUploadResultDomain.result)) {

				// On "00000", each uploaded value is copied by index into list_foodTypeDomains and
				// stored in the database. Entries are paired by index, so both lists must keep the
				// same order.
				for (int index = 0; index < uploadListist.size(); index++) {
					
					FoodTypeDomain typeDomain = uploadListist.get(index);
					FoodTypeDomain currTypeDomain = list_foodTypeDomains
							.get(index);
					// 设置当前编辑的文本
					currTypeDomain.shelfLife = typeDomain.shelfLife;
					commDBDAO.setFoodBankShelfLife(typeDomain);
				}

				// 重新初始化食材数据类
				FoodsData.initFoodsData(commDBDAO);

				// Sent only after the database writes and FoodsData reload, so the broadcast goes
				// out with the stored data already current.
				mHandler.sendEmptyMessage(HANDLER_UPLOAD_SUCCESS);
			}
			else if ("13601"
					.equals(mFoodBankUploadResultDomain.result)) {
				// Code 13601, code 22100 and every other result all lead to the failure toast;
				// only the attached message object differs between them.
				mHandler.sendEmptyMessage(HANDLER_UPLOAD_FAILED);

			} else if ("22100".equals(mFoodBankUploadResultDomain.result)) {
				
				Message msgMessage = new Message();
				msgMessage.what = HANDLER_UPLOAD_FAILED;
				msgMessage.obj = mFoodBankUploadResultDomain.message;
				mHandler.sendMessage(msgMessage);
			} else {

				Message msgMessage = new Message();
				msgMessage.what = HANDLER_UPLOAD_FAILED;
				msgMessage.obj = HttpResultCodeConst.getErrorInfo(
						mFoodBankUploadResultDomain.result,
						mFoodBankUploadResultDomain.message);
				mHandler.sendMessage(msgMessage);
			}
		}

	}



}
