/*
 * Sends a constitution questionnaire's answers to a server and shows the returned constitution
 * name, description and a list of Constitution sections. initData reads "tizhiOptions", "gender"
 * (default 1) and "commit" from the Intent, shows a progress dialog and starts UploadTizhiTask.
 * The task parses the options into a map and uploads them on a background thread. Its
 * onPostExecute saves the result through CommDBDAO and posts it to mHandler, which fills the views
 * and refreshes lvAdapter. Because onPostExecute runs on the main thread, it cannot run before
 * onCreate has returned, so the views built later in initUI already exist by then. In commit mode
 * the back button returns the result and its timestamp to the caller.
 */
package com.welrerio.haier.refrigerator.ui.activity.yangsheng;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.health.Constitution;
import com.welrerio.haier.refrigerator.domain.health.HttpTestResult;
import com.welrerio.haier.refrigerator.domain.health.TestResult;
import com.welrerio.haier.refrigerator.domain.health.UpLoadTest;
import com.welrerio.haier.refrigerator.ui.activity.tool.BaseSwipeBackActivity;
import com.welrerio.haier.refrigerator.ui.dialog.DialogHelper;
import com.galdarix.uhome.appliance.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ResultActivity extends BaseSwipeBackActivity {
	/**
	 * Message codes telling the handler whether the upload succeeded; they only need to differ
	 * from each other.
	 */
	private static final int HANDLER_UPLOAD_TEST = 300;
	private static final int HANDLER_UPLOAD_TEST_FAILED = 30;
	View btn_left;
	View btn_right;
	TextView tv_tzname;
	TextView tv_namejiesao;
	ImageView tupian;
	TextView tv_fanhui;
	TextView tv_fenxiang;
	View menu;
	View ll_number_picker;
	View iv_margin_top;
	View iv_margin_bottom;
	/**
	 * Filled by UploadTizhiTask from mOptionsStr and cleared at the start of each run.
	 */
	HashMap<String, String> mTestDetail = new HashMap<String, String>();
	private boolean isCommit;
	private int mGender = 1;
	private String mOptionsStr;
	private TestResult testResult;
	Context context;
	private List<Constitution> mResultContent;
	private lvAdapter adapter;
	private ListView lv_result_content;
	TextView textView1;
	private long testTime;
	ImageView iv_tishi;
	private Button btn_right2;

	/**
	 * Built while the activity is constructed on the main thread, so handleMessage runs on the UI
	 * thread and may touch views.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case HANDLER_UPLOAD_TEST:
				testResult = (TestResult) msg.obj;
				// A null result or null content leaves the screen unchanged without any toast.
				if (testResult != null && testResult.getContent() != null) {
					tv_tzname.setText(testResult.getTizhi_name());
					tv_namejiesao.setText(testResult.getDescription());
					mResultContent = testResult.getContent();
					adapter.notifyDataSetChanged();
				}
				break;
			case HANDLER_UPLOAD_TEST_FAILED:
				// isCommit only picks which failure text is shown: the submit message or the fetch
				// message.
				if (isCommit) {
					Toast.makeText(context, "提交体质测试失败", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(context, "获取体质测试结果失败", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);
		initData();
		initUI();
		initTitle();
		openEdge(false);
	}

	/**
	 * 设置标题
	 * */
	private void initTitle() {
		// 设置标题
		TextView tv_info = (TextView) findViewById(R.id.tv_title_info);
		tv_info.setText(R.string.test_results);

		btn_left = (Button) findViewById(R.id.btn_left);
		btn_left.setBackgroundResource(R.drawable.erqi_btn_home_title);
		btn_left.setVisibility(View.VISIBLE);
		btn_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Returns the result and its time only in commit mode and only after a result has
				// arrived; otherwise the activity finishes without setting a result.
				if (isCommit && testResult != null) {
					Intent i = new Intent();
					i.putExtra("testResult", testResult);
					i.putExtra("tizhiTime", testTime);
					setResult(RESULT_OK, i);
				}
				finish();
			}
		});
	}

	/**
	 * 设置每个模块的信息
	 * */
	private void initUI() {
		lv_result_content = (ListView) findViewById(R.id.lv_result_content);
		adapter = new lvAdapter();
		lv_result_content.setAdapter(adapter);

		textView1 = (TextView) findViewById(R.id.textView1);
		tv_tzname = (TextView) findViewById(R.id.tv_tzname);
		iv_tishi = (ImageView) findViewById(R.id.iv_tishi);
		iv_tishi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showHeadDialog(v);
			}

			// Shows the hint dialog, whose ll_ok view only dismisses it.
			private void showHeadDialog(View v) {
				final AlertDialog dialogHandlerState = new AlertDialog.Builder(
						ResultActivity.this).create();
				View view = LayoutInflater.from(context).inflate(R.layout.result_tishi_dailog, null);
				view.findViewById(R.id.ll_ok).setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialogHandlerState.dismiss();
					}
				});
				dialogHandlerState.setView(view);
				dialogHandlerState.show();

			}
		});
		tv_namejiesao = (TextView) findViewById(R.id.tv_namejiesao);
		tupian = (ImageView) findViewById(R.id.tupian);
		tv_fanhui = (TextView) findViewById(R.id.tv_fanhui);
		tv_fanhui.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View t) {
				showHeadDialog5(t);
			}
		});
		tv_fenxiang = (TextView) findViewById(R.id.tv_fenxiang);
		tv_fenxiang = (TextView) findViewById(R.id.tv_fenxiang);
		// isCommit is already set by initData, which onCreate calls before initUI; the share view
		// is shown only when not committing, and its click returns RESULT_OK with no data.
		if (!isCommit) {
			tv_fenxiang.setVisibility(View.VISIBLE);
		}
		tv_fenxiang.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setResult(RESULT_OK);
				finish();
			}
		});

	}

	/*******************************************************************************
	 * 初始化工作。
	 ******************************************************************************/
	private void initData() {
		context = getApplicationContext();
		Intent intent = getIntent();
		mOptionsStr = intent.getStringExtra("tizhiOptions");
		mGender = intent.getIntExtra("gender", 1);
		isCommit = intent.getBooleanExtra("commit", false);
		mResultContent = new ArrayList<Constitution>();
		// Missing or empty options finish the activity without uploading, but finish does not stop
		// onCreate, so initUI and initTitle still run against an empty list.
		if (TextUtils.isEmpty(mOptionsStr)) {
			finish();
		} else {
			// Closes any round dialog still open before showing a new one.
			DialogHelper.cancelRoundDialog();
			if (isCommit) {
				DialogHelper.showRoundProcessDialog(this, "正在提交测试结果，请稍等......", false);
			} else {
				DialogHelper.showRoundProcessDialog(this, "正在获取测试结果，请稍等......", false);
			}
			new UploadTizhiTask().execute();
		}
	}

	/**
	 * The ok button opens HealthDietregimenActivity without dismissing the dialog; only btn_close
	 * dismisses it. Zero spacing fits the custom view to the dialog edges.
	 */
	private void showHeadDialog5(View t) {
		final AlertDialog dialogHandlerState = new AlertDialog.Builder(this).create();
		View view = LayoutInflater.from(context).inflate(R.layout.result_dailog, null);
		view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ResultActivity.this, HealthDietregimenActivity.class);
				startActivity(intent);
			}
		});
		view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogHandlerState.dismiss();

			}
		});
		dialogHandlerState.setView(view, 0, 0, 0, 0);
		dialogHandlerState.show();

	}

	class UploadTizhiTask extends AsyncTask<Object, Integer, HttpTestResult> {
		@Override
		protected HttpTestResult doInBackground(Object... params) {

			UpLoadTest upLoadTest = new UpLoadTest();
			upLoadTest.setGender(mGender);
			// Options are comma-separated "key:value" pairs. For example "1:3,2:5,x" gives {1=3,
			// 2=5}: "x" has no colon and is skipped, and for "a:b:c" only a and b are kept.
			String[] strs = mOptionsStr.split(",");
			mTestDetail.clear();
			for (String s : strs) {
				String[] strs1 = s.split(":");
				if (strs1.length > 1) {
					mTestDetail.put(strs1[0], strs1[1]);
				}
			}
			upLoadTest.setTest(mTestDetail);
			return Http2Service.uploadTest(upLoadTest);
		}

		@Override
		protected void onPostExecute(HttpTestResult testResult) {
			DialogHelper.cancelRoundDialog();
			if (testResult != null && testResult.data != null) {
				// The timestamp is taken on the device when the response arrives, and it is
				// returned to the caller as "tizhiTime".
				ResultActivity.this.testTime = System.currentTimeMillis();
				Message msg = new Message();
				msg.what = HANDLER_UPLOAD_TEST;
				msg.obj = testResult.data;
				mHandler.sendMessage(msg);

				// The message is only queued by this point, so the result is saved before the
				// handler updates the views.
				CommDBDAO.getInstance(context).saveTizhiResult(testResult.data);
			} else {
				mHandler.sendEmptyMessage(HANDLER_UPLOAD_TEST_FAILED);
			}
		}
	}

	class ViewHolder {
		private TextView tv_name;
		private TextView tv_yisi;
	}

	private class lvAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mResultContent.size();
		}

		@Override
		public Object getItem(int position) {
			return mResultContent.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so ids cannot tell rows apart.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				// Inflating with a null parent drops the layout params declared on the row's root
				// in XML.
				convertView = LayoutInflater.from(context).inflate(R.layout.result_item, null);
				viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				viewHolder.tv_yisi = (TextView) convertView.findViewById(R.id.tv_yisi);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			Constitution constitution = (Constitution) getItem(position);
			viewHolder.tv_name.setText(constitution.getTitle());
			String str = "";
			// Each content string becomes its own line, e.g. ["a","b"] gives "a\nb\n"; a null list
			// leaves the text empty.
			ArrayList<String> contentList = constitution.getContent();
			if (contentList != null) {
				for (String content : contentList) {
					str += content + "\n";
				}
			}
			viewHolder.tv_yisi.setText(str);

			return convertView;
		}

	}

}
