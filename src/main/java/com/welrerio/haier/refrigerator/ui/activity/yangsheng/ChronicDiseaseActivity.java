/*
 * Shows a checkable list of chronic diseases fetched from a network service and hands the ticked
 * disease ids back to the calling screen. onCreate seeds selectMap from the incoming "checkedList"
 * extra and binds an adapter over an empty list. When the device is connected, it shows a progress
 * dialog and starts LoadDiseaseTask, whose result reaches mHandler; the handler swaps in the
 * fetched list and refreshes the adapter. Checkbox toggles write into selectMap by disease id, and
 * the right title button returns every id mapped to true.
 */
package com.welrerio.haier.refrigerator.ui.activity.yangsheng;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.comm.tool.HaierHelper;
import com.welrerio.haier.refrigerator.domain.health.Disease;
import com.welrerio.haier.refrigerator.domain.health.DiseaseList;
import com.welrerio.haier.refrigerator.domain.health.HttpDiseases;
import com.welrerio.haier.refrigerator.ui.activity.tool.BaseSwipeBackActivity;
import com.welrerio.haier.refrigerator.ui.dialog.DialogHelper;
import com.galdarix.uhome.appliance.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChronicDiseaseActivity extends BaseSwipeBackActivity {
	View btn_left;
	View btn_right;
	View menu;
	View iv_margin_top, iv_margin_bottom, ll_number_picker;
	Context context;

	private static final int HANDLER_REFRESH_DISEASE = 200;
	private static final int HANDLER_REFRESH_DISEASE_FAILED = 20;
	ListView lv_manxingbing;

	/**
	 * Keyed by disease id. Unticking stores false instead of removing the key, so the confirm loop
	 * must filter on the value. Ids passed in that the fetched list lacks stay true and are
	 * returned again.
	 */
	Map<String,Boolean> selectMap = new HashMap<>();
	private lvAdapter adapter;
	private List<Disease> mDiseases;

	/**
	 * Runs on the main thread. The success case replaces the mDiseases reference, so the adapter
	 * reads the new list on its next getCount after notifyDataSetChanged.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
				case HANDLER_REFRESH_DISEASE:
					DiseaseList data = (DiseaseList) msg.obj;
					if (data != null) {
						mDiseases = data.disease_list;
						adapter.notifyDataSetChanged();
					}
					break;
				case HANDLER_REFRESH_DISEASE_FAILED:
					Toast.makeText(context, "获取慢性病失败", Toast.LENGTH_SHORT).show();
					break;

			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.chronic_disease);
		// initData must run before initUI, because the adapter reads mDiseases and the toasts and
		// inflation use context.
		initData();
		initUI();
		initTitle();
		// When offline, no task runs and the list stays empty, but preselected ids still come back
		// on confirm.
		if (HaierHelper.isConnect(context)) {
			// Dismissing any open round dialog first keeps only one progress dialog on screen.
			DialogHelper.cancelRoundDialog();
			DialogHelper.showRoundProcessDialog(this, "正在获取慢性病，请稍等......", false);
			new LoadDiseaseTask().execute("");

		} else {
			Toast.makeText(context, "网络未连接", 3).show();
		}
		openEdge(false);
	}

	private void initTitle() {
		((TextView) findViewById(R.id.tv_title_info)).setText(R.string.chronic_disease);
		this.btn_left = (Button) findViewById(R.id.btn_left);
		btn_left.setBackgroundResource(R.drawable.erqi_btn_home_title);
		this.btn_right = (Button) findViewById(R.id.btn_right);
		btn_right.setBackgroundResource(R.drawable.health_ic_tick);
		btn_left.setVisibility(View.VISIBLE);
		btn_right.setVisibility(View.VISIBLE);
		btn_left.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});
		btn_right.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent();
				ArrayList<String> checkedList = new ArrayList<>();
				// Example: {a=true, b=false} yields ["a"]. The order follows HashMap iteration,
				// not list order.
				for(Map.Entry<String,Boolean> entry : selectMap.entrySet()){
					boolean isChecked = entry.getValue();
					if(isChecked){
						checkedList.add(entry.getKey());
					}
				}
				intent.putExtra("checkedList",checkedList);
				setResult(RESULT_OK,intent);
				finish();
			}
		});
	}

	private void initUI() {

		lv_manxingbing = (ListView) findViewById(R.id.lv_manxingbing);
		adapter = new lvAdapter();
		lv_manxingbing.setAdapter(adapter);
	}

	private void initData() {
		this.context = getApplicationContext();

		ArrayList<String> checkedList = (ArrayList<String>) getIntent()
				.getSerializableExtra("checkedList");
		if (checkedList != null) {
			for (String i : checkedList) {
				selectMap.put(i,true);
			}
		}
		mDiseases = new ArrayList<>();
	}

	class LoadDiseaseTask extends AsyncTask<Object, Integer, HttpDiseases> {

		@Override
		protected HttpDiseases doInBackground(Object... params) {
			HttpDiseases httpDiseases = Http2Service.getDiseases();
			return httpDiseases;
		}

		@Override
		protected void onPostExecute(HttpDiseases result) {
			DialogHelper.cancelRoundDialog();
			// A missing response, missing data or an empty disease list all count as failure. The
			// dialog is dismissed before either message is sent.
			if (result == null || result.getData() == null || result.getData().disease_list == null
					|| result.getData().disease_list.size() <= 0) {
				mHandler.sendEmptyMessage(HANDLER_REFRESH_DISEASE_FAILED);
			} else {
				Message msg = new Message();
				msg.what = HANDLER_REFRESH_DISEASE;
				msg.obj = result.getData();
				mHandler.sendMessage(msg);
			}
		}
	}

	private class lvAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mDiseases.size();
		}

		@Override
		public Object getItem(int position) {
			return mDiseases.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new ViewHolder();

				convertView = LayoutInflater.from(context).inflate(
						R.layout.chronic_disease_item, null);
				viewHolder.ll_manxingbing = (LinearLayout) convertView
						.findViewById(R.id.ll_manxingbing);
				viewHolder.cb_xuanze = (CheckBox) convertView
						.findViewById(R.id.cb_xuanze);
				viewHolder.tv_mingzi = (TextView) convertView
						.findViewById(R.id.tv_mingzi);

				convertView.setTag(viewHolder);

			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			final ViewHolder holder = viewHolder;

			Disease disease = (Disease) getItem(position);
			viewHolder.tv_mingzi.setText(disease.getDisease_name());
			// a recycled row still carries the listener of its previous item
			viewHolder.cb_xuanze.setOnCheckedChangeListener(null);
			// Clearing happens after the listener is detached, so this reset does not write false
			// into selectMap for the row's previous disease.
			viewHolder.cb_xuanze.setChecked(false);
			// A null lookup means the id was never touched, so the row stays unticked; checking
			// first avoids unboxing null.
			if(selectMap.get(disease.getDisease_id()) != null){
				if(selectMap.get(disease.getDisease_id())){
					viewHolder.cb_xuanze.setChecked(true);
				}
			}
			viewHolder.cb_xuanze
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView,
													 boolean isChecked) {
							holder.cb_xuanze.setChecked(isChecked);
							// Every toggle, on or off, records its state under the disease id
							// captured for this row.
							selectMap.put(disease.getDisease_id(), isChecked);
						}
					});

			return convertView;
		}

	}

	/**
	 * Caches a row's child views in its tag, so findViewById runs only when a row is first
	 * inflated.
	 */
	class ViewHolder {

		private LinearLayout ll_manxingbing;
		private CheckBox cb_xuanze;
		private TextView tv_mingzi;

	}

}
