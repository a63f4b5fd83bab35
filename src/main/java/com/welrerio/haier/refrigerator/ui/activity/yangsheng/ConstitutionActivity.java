/*
 * Loads a list of questionnaire questions on a background task, turns each into an Options row
 * with five choices, and shows them in a list where a row's choices appear only once the row above
 * is answered. Clicking a choice stores it in the row's checkIndex and posts HANDLER_REFRESH to
 * mHandler, which marks the answers as changed, redraws the list and recounts answered rows into
 * progressBar4. Tapping the progress bar when every row is answered builds an "id:choice" list and
 * starts ResultActivity for a result, which onActivityResult passes back to this activity's
 * caller. finish() is overridden so that leaving with edited answers first asks for confirmation
 * in a dialog.
 */
package com.welrerio.haier.refrigerator.ui.activity.yangsheng;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.comm.tool.HaierHelper;
import com.welrerio.haier.refrigerator.domain.health.TestResult;
import com.welrerio.haier.refrigerator.domain.health.TizhiTest;
import com.welrerio.haier.refrigerator.domain.health.TizhiTests;
import com.welrerio.haier.refrigerator.domain.http.service.HttpTizhiTest;
import com.welrerio.haier.refrigerator.ui.activity.tool.BaseSwipeBackActivity;
import com.welrerio.haier.refrigerator.ui.dialog.DialogHelper;
import com.galdarix.uhome.appliance.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConstitutionActivity extends BaseSwipeBackActivity {

	ProgressBar progressBar4;
	ListView ListView01;
	Context context;
	private int mCount;
	/**
	 * Answers serialized as comma-separated "id:checkIndex" pairs, for example "7:2,9:5"; rebuilt
	 * from mOptions each time it is needed.
	 */
	private String mOptionsStr;

	/**
	 * The same list instance is handed to the adapter in initUI, so rows added here appear after
	 * notifyDataSetChanged without passing the list again.
	 */
	List<Options> mOptions;

	View btn_left;

	private lvAdapter adapter;
	private TestResult testResult;
	private long testTime;

	/**
	 * Matched in onActivityResult to recognise the reply from ResultActivity.
	 */
	private static final int REQUEST_CODE_TIZHI = 33333;

	private enum status {
		change, unChange
	}

	/**
	 * Static, so one value is shared by every instance of this activity; onCreate resets it to
	 * unChange. While it is change, finish() shows the confirmation dialog instead of closing.
	 */
	private static status mStatus;
	View btn_right, menu, ll_number_picker, iv_margin_top, iv_margin_bottom;

	HashMap<String, String> mTestDetail;
	private static final int HANDLER_REFRESH = 100;
	private static final int HANDLER_REFRESH_TITLES = 200;
	private static final int HANDLER_REFRESH_TITLES_FAILED = 20;

	/**
	 * Acts only on RESULT_OK. With data it forwards the result fields, the rebuilt answer string
	 * and the time to the caller, then resets mStatus so the finish() below closes without the
	 * dialog; with null data mStatus is untouched, so finish() may still prompt.
	 */
	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CODE_TIZHI:
				if (data != null) {
					Intent i = new Intent();
					testResult = (TestResult) data
							.getSerializableExtra("testResult");
					testTime = data.getLongExtra("tizhiTime", 0);
					i.putExtra("tizhi", testResult.getTizhi());
					i.putExtra("tizhiName", testResult.getTizhi_name());

					mOptionsStr = "";
					for (Options op : mOptions) {
						// checkIndex starts at -1, so unanswered rows are left out of the string.
						if (op.checkIndex > 0) {
							mOptionsStr = mOptionsStr + op.id + ":"
									+ op.checkIndex + ",";
						}
					}
					// Trims the trailing comma, e.g. "3:1,4:2," becomes "3:1,4:2"; an empty string
					// stays empty.
					if (mOptionsStr.length() > 1) {
						mOptionsStr = mOptionsStr.substring(0,
								mOptionsStr.length() - 1);
					}
					i.putExtra("tizhiDetail", mOptionsStr);
					i.putExtra("tizhiTime", testTime);
					setResult(RESULT_OK, i);
					mStatus = status.unChange;
				}
				finish();
				break;
			default:
				break;
			}
		}
	}

	/** 更新列表 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case HANDLER_REFRESH_TITLES_FAILED:
				Toast.makeText(context, "获取体质测试失败", Toast.LENGTH_SHORT).show();
				break;
			// Sent after each choice click; the full redraw is what reveals the next row's
			// choices.
			case HANDLER_REFRESH: {
				mStatus = status.change;
				adapter.notifyDataSetChanged();
				addprogress();
			}
				break;
			case HANDLER_REFRESH_TITLES:
				// Rows are numbered from 1 counting only non-null entries; each entry needs at
				// least five options, since get(4) throws on a shorter list.
				TizhiTests titles = (TizhiTests) msg.obj;
				int index = 0;
				for (TizhiTest test : titles.getTitles()) {
					if (test != null) {
						Options op = new Options(++index,
								test.getTitle(),
								test.getOptions().get(0),
								test.getOptions().get(1),
								test.getOptions().get(2),
								test.getOptions().get(3),
								test.getOptions().get(4),
								test.getId());
						mOptions.add(op);
					}
				}
				// Max equals the row count, so progress reaching max means every row is answered.
				progressBar4.setMax(mOptions.size());
				progressBar4.setProgress(0);
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}

		}
	};
	private int mGender = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.constitution);
		mStatus = status.unChange;
		initData();
		initUI();
		initTitle();
		// Without a connection only a toast is shown and the list stays empty.
		if (HaierHelper.isConnect(this.context)) {
			// Any round dialog already showing is cancelled before the new one opens.
			DialogHelper.cancelRoundDialog();
			DialogHelper.showRoundProcessDialog(this, "正在获取测试题目，请稍等......",
					false);
			// The "" argument is ignored by doInBackground.
			new LoadTizhiTask().execute("");
		} else {
			Toast.makeText(this.context, "网络未连接", 3).show();
		}

		openEdge(false);
	}

	/**
	 * doInBackground runs off the main thread for the network call; onPostExecute runs on the main
	 * thread, dismisses the spinner and hands the outcome to mHandler.
	 */
	class LoadTizhiTask extends AsyncTask<Object, Integer, HttpTizhiTest> {

		@Override
		protected HttpTizhiTest doInBackground(Object... params) {
			HttpTizhiTest tizhi = Http2Service.getTizhiTest();
			return tizhi;
		}

		@Override
		protected void onPostExecute(HttpTizhiTest tizhiTest) {
			DialogHelper.cancelRoundDialog();
			// A null response, null data, null titles or an empty title list all count as failure
			// and only produce a toast.
			if (tizhiTest == null || tizhiTest.getData() == null
					|| tizhiTest.getData().getTitles() == null
					|| tizhiTest.getData().getTitles().size() <= 0) {
				mHandler.sendEmptyMessage(HANDLER_REFRESH_TITLES_FAILED);
			} else {
				Message msg = new Message();
				msg.what = HANDLER_REFRESH_TITLES;
				msg.obj = tizhiTest.getData();
				mHandler.sendMessage(msg);
			}
		}
	}

	/**
	 * The back button calls finish(), so it goes through the override and may show the
	 * confirmation dialog.
	 */
	private void initTitle() {
		((TextView) this.findViewById(R.id.tv_title_info))
				.setText(R.string.physique_test);
		btn_left = (Button) this.findViewById(R.id.btn_left);
		btn_left.setBackgroundResource(R.drawable.erqi_btn_home_title);
		btn_left.setVisibility(View.VISIBLE);

		btn_left.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Must run after initData, since the adapter is given mOptions and would hold null otherwise.
	 */
	private void initUI() {

		ListView01 = (ListView) findViewById(R.id.lv_xuanxianglan);
		adapter = new lvAdapter(mOptions);
		ListView01.setAdapter(adapter);

		progressBar4 = (ProgressBar) findViewById(R.id.progressBar4);
		progressBar4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Progress holds the answered-row count set by addprogress.
				int count = progressBar4.getProgress();
				mCount = count;
				// With no rows loaded, 0 equals 0 and ResultActivity is started with an empty
				// answer string.
				if (count == mOptions.size()) {
					mOptionsStr = "";
					for (Options op : mOptions) {
						if (op.checkIndex > 0) {
							mOptionsStr = mOptionsStr + op.id + ":"
									+ op.checkIndex + ",";
						}
					}
					if (mOptionsStr.length() > 1) {
						mOptionsStr = mOptionsStr.substring(0,
								mOptionsStr.length() - 1);
					}
					Intent in = new Intent(getApplicationContext(),
							ResultActivity.class);
					in.putExtra("gender", mGender);
					in.putExtra("tizhiOptions", mOptionsStr);
					in.putExtra("commit", true);
					startActivityForResult(in, REQUEST_CODE_TIZHI);
				} else {
					// Remaining percentage: with 12 rows and 9 answered, 9*100/12 = 75, so 25% is
					// shown. The size cannot be zero here because an empty list takes the branch
					// above.
					Toast.makeText(
							context,
							"您还有"
									+ (100 - count * 100 / mOptions.size())
									+ "%未完成，请完成再提交", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * The application context is used for toasts and inflating rows.
	 */
	private void initData() {
		context = getApplicationContext();
		mOptions = new ArrayList<Options>();
		mTestDetail = new HashMap<String, String>();
	}

	/**
	 * 更新进度
	 */
	private void addprogress() {
		// Counts rows with a choice, so re-selecting a different option in an answered row leaves
		// the count unchanged.
		int count = 0;
		for (Options options : mOptions) {
			if (options.checkIndex > 0) {
				++count;
			}
		}
		progressBar4.setProgress(count);
	}

	/**
	 * One question row. checkIndex is -1 until answered, then 1 to 5 for the chosen option; id is
	 * the value written into the answer string; strIndex zero-pads the 1-based number for display,
	 * e.g. 7 gives "07" and 12 gives "12".
	 */
	class Options {
		public int index = 0;
		public String strIndex;
		public String content;
		public String option1;
		public String option2;
		public String option3;
		public String option4;
		public String option5;
		public int checkIndex = -1;
		public int id;

		public Options(int index, String content, String option1,
				String option2, String option3, String option4, String option5,
				int id) {
			if (index < 10) {
				strIndex = "0" + index;
			} else {
				strIndex = "" + index;
			}
			this.index = index;
			this.content = content;
			this.option1 = option1;
			this.option2 = option2;
			this.option3 = option3;
			this.option4 = option4;
			this.option5 = option5;
			this.id = id;
		}
	}

	/**
	 * Cached in each row view's tag so recycled views skip the findViewById lookups.
	 */
	class ViewHolder {
		private TextView tv_option1;
		private TextView tv_option2;
		private TextView tv_option3;
		private TextView tv_option4;
		private TextView tv_option5;
		private TextView tv_content;
		private TextView tv_number;

		private LinearLayout ll_all;
		private LinearLayout ll_options;

	}

	private class lvAdapter extends BaseAdapter {

		/**
		 * Replaced in the constructor by the activity's mOptions, so the adapter and the activity
		 * share one list.
		 */
		List<Options> lsitr = new ArrayList<Options>();

		public lvAdapter(List<Options> list) {
			this.lsitr = list;
		}

		@Override
		public int getCount() {
			return lsitr.size();
		}

		@Override
		public Options getItem(int position) {

			return lsitr.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Row views are recycled, so every colour, visibility and listener is set again on
			// each call; otherwise a row would keep the previous row's state.
			ViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.constitution_item, null);

				viewHolder.ll_all = (LinearLayout) convertView
						.findViewById(R.id.ll_all);
				viewHolder.ll_options = (LinearLayout) convertView
						.findViewById(R.id.ll_options);
				viewHolder.tv_option1 = (TextView) convertView
						.findViewById(R.id.tv_option1);
				viewHolder.tv_option2 = (TextView) convertView
						.findViewById(R.id.tv_option2);
				viewHolder.tv_option3 = (TextView) convertView
						.findViewById(R.id.tv_option3);
				viewHolder.tv_option4 = (TextView) convertView
						.findViewById(R.id.tv_option4);
				viewHolder.tv_option5 = (TextView) convertView
						.findViewById(R.id.tv_option5);
				viewHolder.tv_content = (TextView) convertView
						.findViewById(R.id.tv_content);
				viewHolder.tv_number = (TextView) convertView
						.findViewById(R.id.tv_number);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Even and odd rows get alternating backgrounds.
			if (position % 2 == 0) {
				viewHolder.ll_all.setBackgroundColor(getResources().getColor(
						R.color.haier_bg_main));
			} else {
				viewHolder.ll_all.setBackgroundColor(getResources().getColor(
						R.color.dailoglxg4));
			}
			final Options option = getItem(position);

			// Resets all five choices to unselected; 0xdddddd has a zero alpha byte, so the
			// background is fully transparent.
			viewHolder.tv_option1.setTextColor(0xff2d95e2);
			viewHolder.tv_option1.setBackgroundColor(0xdddddd);
			viewHolder.tv_option2.setTextColor(0xff2d95e2);
			viewHolder.tv_option2.setBackgroundColor(0xdddddd);
			viewHolder.tv_option3.setTextColor(0xff2d95e2);
			viewHolder.tv_option3.setBackgroundColor(0xdddddd);
			viewHolder.tv_option4.setTextColor(0xff2d95e2);
			viewHolder.tv_option4.setBackgroundColor(0xdddddd);
			viewHolder.tv_option5.setTextColor(0xff2d95e2);
			viewHolder.tv_option5.setBackgroundColor(0xdddddd);

			// Only values 1 to 5 highlight a choice; -1 leaves all five unselected.
			switch (option.checkIndex) {
			case 1:
				viewHolder.tv_option1.setTextColor(Color.WHITE);
				viewHolder.tv_option1.setBackgroundColor(0xff2d95e2);
				break;
			case 2:
				viewHolder.tv_option2.setTextColor(Color.WHITE);
				viewHolder.tv_option2.setBackgroundColor(0xff2d95e2);
				break;
			case 3:
				viewHolder.tv_option3.setTextColor(Color.WHITE);
				viewHolder.tv_option3.setBackgroundColor(0xff2d95e2);
				break;
			case 4:
				viewHolder.tv_option4.setTextColor(Color.WHITE);
				viewHolder.tv_option4.setBackgroundColor(0xff2d95e2);
				break;
			case 5:
				viewHolder.tv_option5.setTextColor(Color.WHITE);
				viewHolder.tv_option5.setBackgroundColor(0xff2d95e2);
				break;
			default:
				break;
			}

			// The first row always shows its choices; any other row shows them only when the row
			// above has checkIndex above 0, so row 3 stays closed until row 2 is answered.
			if (position == 0) {
				viewHolder.ll_options.setVisibility(View.VISIBLE);
			} else {
				viewHolder.ll_options.setVisibility(View.GONE);
				Options preOption = getItem(position - 1);
				if (preOption.checkIndex > 0) {
					viewHolder.ll_options.setVisibility(View.VISIBLE);
				}
			}

			viewHolder.tv_content.setText(option.content);
			viewHolder.tv_number.setText(option.strIndex + ".");

			// Final copy for the listeners below. They are attached on every bind, so each
			// captures the option currently shown and not the one the recycled view held before.
			final ViewHolder holder = viewHolder;
			// Each choice listener restyles the five views at once for immediate feedback, stores
			// its number in checkIndex and posts HANDLER_REFRESH to update the list and progress.
			viewHolder.tv_option1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					holder.tv_option1.setTextColor(Color.WHITE);
					holder.tv_option1.setBackgroundColor(0xff2d95e2);

					holder.tv_option2.setTextColor(0xff2d95e2);
					holder.tv_option2.setBackgroundColor(0xdddddd);

					holder.tv_option3.setTextColor(0xff2d95e2);
					holder.tv_option3.setBackgroundColor(0xdddddd);

					holder.tv_option4.setTextColor(0xff2d95e2);
					holder.tv_option4.setBackgroundColor(0xdddddd);

					holder.tv_option5.setTextColor(0xff2d95e2);
					holder.tv_option5.setBackgroundColor(0xdddddd);
					option.checkIndex = 1;
					mHandler.sendEmptyMessage(HANDLER_REFRESH);
				}
			});
			viewHolder.tv_option2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					holder.tv_option2.setTextColor(Color.WHITE);
					holder.tv_option2.setBackgroundColor(0xff2d95e2);

					holder.tv_option1.setTextColor(0xff2d95e2);
					holder.tv_option1.setBackgroundColor(0xdddddd);

					holder.tv_option3.setTextColor(0xff2d95e2);
					holder.tv_option3.setBackgroundColor(0xdddddd);

					holder.tv_option4.setTextColor(0xff2d95e2);
					holder.tv_option4.setBackgroundColor(0xdddddd);

					holder.tv_option5.setTextColor(0xff2d95e2);
					holder.tv_option5.setBackgroundColor(0xdddddd);

					option.checkIndex = 2;
					mHandler.sendEmptyMessage(HANDLER_REFRESH);
				}
			});
			viewHolder.tv_option3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					holder.tv_option3.setTextColor(Color.WHITE);
					holder.tv_option3.setBackgroundColor(0xff2d95e2);

					holder.tv_option2.setTextColor(0xff2d95e2);
					holder.tv_option2.setBackgroundColor(0xdddddd);

					holder.tv_option1.setTextColor(0xff2d95e2);
					holder.tv_option1.setBackgroundColor(0xdddddd);

					holder.tv_option4.setTextColor(0xff2d95e2);
					holder.tv_option4.setBackgroundColor(0xdddddd);

					holder.tv_option5.setTextColor(0xff2d95e2);
					holder.tv_option5.setBackgroundColor(0xdddddd);

					option.checkIndex = 3;
					mHandler.sendEmptyMessage(HANDLER_REFRESH);
				}
			});
			viewHolder.tv_option4.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					holder.tv_option4.setTextColor(Color.WHITE);
					holder.tv_option4.setBackgroundColor(0xff2d95e2);

					holder.tv_option2.setTextColor(0xff2d95e2);
					holder.tv_option2.setBackgroundColor(0xdddddd);

					holder.tv_option3.setTextColor(0xff2d95e2);
					holder.tv_option3.setBackgroundColor(0xdddddd);

					holder.tv_option1.setTextColor(0xff2d95e2);
					holder.tv_option1.setBackgroundColor(0xdddddd);

					holder.tv_option5.setTextColor(0xff2d95e2);
					holder.tv_option5.setBackgroundColor(0xdddddd);

					option.checkIndex = 4;
					mHandler.sendEmptyMessage(HANDLER_REFRESH);
				}
			});
			viewHolder.tv_option5.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					holder.tv_option5.setTextColor(Color.WHITE);
					holder.tv_option5.setBackgroundColor(0xff2d95e2);

					holder.tv_option2.setTextColor(0xff2d95e2);
					holder.tv_option2.setBackgroundColor(0xdddddd);

					holder.tv_option3.setTextColor(0xff2d95e2);
					holder.tv_option3.setBackgroundColor(0xdddddd);

					holder.tv_option1.setTextColor(0xff2d95e2);
					holder.tv_option1.setBackgroundColor(0xdddddd);

					holder.tv_option4.setTextColor(0xff2d95e2);
					holder.tv_option4.setBackgroundColor(0xdddddd);
					option.checkIndex = 5;
					mHandler.sendEmptyMessage(HANDLER_REFRESH);
				}
			});

			return convertView;
		}
	}

	/**
	 * Only the change state diverts to the dialog; the dialog's confirm button calls
	 * super.finish() directly, so it is not routed back here.
	 */
	@Override
	public void finish() {
		if (mStatus == status.change) {
			showHeadDialog();
		} else {
			super.finish();
		}
	}

	/**
	 * Confirm dismisses the dialog and closes the activity, discarding the answers; close only
	 * dismisses it and keeps the questionnaire open with answers intact.
	 */
	private void showHeadDialog() {
		// 创建退出对话框
		final AlertDialog dialogHandlerState = new AlertDialog.Builder(this)
				.create();
		View view = LayoutInflater.from(context).inflate(
				R.layout.constitution_dailog, null);
		view.findViewById(R.id.btn_ok).setOnClickListener(
				new android.view.View.OnClickListener() {

					public void onClick(View v) {
						dialogHandlerState.dismiss();
						ConstitutionActivity.super.finish();
					}
				});

		// 点击关闭按钮
		view.findViewById(R.id.btn_close).setOnClickListener(
				new android.view.View.OnClickListener() {

					public void onClick(View v) {
						dialogHandlerState.dismiss();
					}
				});

		// Zero spacing lets the inflated layout fill the dialog edge to edge.
		dialogHandlerState.setView(view, 0, 0, 0, 0);
		dialogHandlerState.show();

	}

}
