/*
 * Shows the logged-in user's message list from the local database and fetches more from the server
 * on pull. onResume runs GetDataTask, which reads the messages for the user and the device mac,
 * advances the stored maxMessageId from the first type 4 message, and hands the list to
 * MsgLVAdpter. Pulling down runs GetOffLineDataTask and pulling up runs GetHistoryDataTask; both
 * save the fetched system messages as type 4 rows and, when anything was inserted, rerun
 * GetDataTask. A long press offers deletion for abnormal and type 4 messages, and a tap opens
 * MsgDetailActivity. The lock field keeps overlapping GetDataTask runs from reloading at once.
 */
package com.galdarix.uhome.activity.msg;

import com.galdarix.uhome.domain.control.AlarmInfo;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galdarix.uhome.domain.control.AlarmInfo;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataAdapter;
import com.galdarix.uhome.db.CommDBDAO;
import com.galdarix.uhome.domain.device.DeviceDomain;
import com.galdarix.uhome.domain.message.MessageDetailDomain;
import com.galdarix.uhome.domain.message.MessageDomain;
import com.galdarix.uhome.html.Http2Service;
import com.galdarix.uhome.ui.swipeback.SwipeBackActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MsgSessionMainActivity extends SwipeBackActivity {
	public static final String TAG = MsgSessionMainActivity.class
			.getSimpleName();
	private ListView lv_msg;
	private PullToRefreshListView plv_msg;
	private MsgLVAdpter mAdpter;

	// 数据库数据列表
	private List<MessageDomain> list;

	private CommDBDAO commDBDAO;

	private Context context;

	private String mac;

	private FridgeControlDataAdapter mControlData;

	/**
	 * Rows from another year print as yyyy-MM-dd, and rows from the year saved in mYear print as
	 * MM-dd HH:mm.
	 */
	private SimpleDateFormat mSimpleDateFormater = new SimpleDateFormat(
			"yyyy-MM-dd");
	private SimpleDateFormat mSimpleDateFormater2 = new SimpleDateFormat(
			"MM-dd HH:mm");

	private SimpleDateFormat mSimpleDateFormater3 = new SimpleDateFormat("yyyy");
	private String mYear;

	/**
	 * Kept as a string, read per user from the database and compared numerically in GetDataTask;
	 * both pull tasks send it to the server as the last known message id.
	 */
	private String maxMessageId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg_session_main);
		context = this;
		initTitle();
		// initData has to run before initUI because initUI attaches mAdpter, which initData
		// creates.
		initData();
		initUI();
	}

	private void initTitle() {
		TextView titleTV = (TextView) findViewById(R.id.tv_title_info);
		titleTV.setText(R.string.msg_titile_name);

		View backBtn = findViewById(R.id.btn_left);
		backBtn.setVisibility(View.VISIBLE);

		backBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				MsgSessionMainActivity.this.finish();
			}
		});
	}

	private void initData() {
		commDBDAO = CommDBDAO.getInstance(context);
		mAdpter = new MsgLVAdpter();
		list = new ArrayList<MessageDomain>();
		// When there is no device or its mac is empty, mac stays "" and messages are queried with
		// that empty value. mControlData also stays null without a device, so no message is
		// coloured as an alarm.
		mac = "";
		maxMessageId = commDBDAO
				.getMaxMessageId(UserLoginConstant.getRealName());
		DeviceDomain device = CommDBDAO.getInstance(context).getDeviceInfo(
				UserLoginConstant.getRealName());
		if (null != device && !TextUtils.isEmpty(device.mac)) {
			mac = device.mac;
		}
		if (null != device) {
			mControlData = FridgeControlDataAdapter.getInstance(context,
					device.wifitype);
		}

		// Taken once at creation, so the year comparison in formatDate uses the year in which the
		// screen was opened.
		mYear = mSimpleDateFormater3.format(new Date());

	}

	protected void onResume() {
		super.onResume();
		// Reloads from the database every time the screen returns to the front.
		new GetDataTask().execute();
		MobclickAgent.onPageStart("消息会话主页面");
		MobclickAgent.onResume(this);
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("消息会话主页面");
		MobclickAgent.onPause(this);
	}

	private void initUI() {
		plv_msg = (PullToRefreshListView) findViewById(R.id.lv_msg);
		// 设置上拉、下拉刷新
		plv_msg.setMode(PullToRefreshBase.Mode.BOTH);
		plv_msg.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			// 下拉刷新，获取离线消息
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Passes maxMessageId as it stands at the moment of the pull.
				new GetOffLineDataTask().execute(maxMessageId);
			}

			// 上拉刷新，获取历史消息
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				new GetHistoryDataTask().execute(maxMessageId);
			}
		});

		lv_msg = plv_msg.getRefreshableView();
		lv_msg.setAdapter(mAdpter);
		lv_msg.setOnItemLongClickListener(new OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {

				final MessageDomain domain = (MessageDomain) parent
						.getAdapter().getItem(position);
				// Only abnormal and type 4 messages can be deleted. The listener returns true for
				// every type, so a long press never falls through to the item click.
				if (domain.type == MessageDomain.MSG_TYPE_ABNORMAL || domain.type == 4) {
					alertDialog = DialogHelper.getBaseDialogWithText(context,
							"删除此条信息？", new OnClickListener() {

								@Override
								public void onClick(View v) {

									commDBDAO.deleteMessage(domain.msgId);
									alertDialog.dismiss();

									// After deleting, the list is re-read straight from the
									// database on the UI thread rather than through GetDataTask,
									// and the list field is left as it was.
									List<MessageDomain> messages = commDBDAO.getMessageList(
											UserLoginConstant.getRealName(),
											mac);

									mAdpter.addData(messages);
									mAdpter.notifyDataSetChanged();

								}
							}, new OnClickListener() {

								@Override
								public void onClick(View v) {
									alertDialog.dismiss();
								}
							});
					alertDialog.show();
				}

				return true;
			}
		});
		lv_msg.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Intent nextIntent = new Intent(getApplicationContext(),
						MsgDetailActivity.class);
				nextIntent.putExtra("msgid",
						((MessageDomain) parent.getAdapter().getItem(position)).msgId);
				startActivity(nextIntent);

			}
		});
	}

	// 使用ViewHolder 提高列表加载效率
	class MsgLVAdpter extends BaseAdapter {
		private List<MessageDomain> dataList = new ArrayList<MessageDomain>();
		private LayoutInflater layoutInflater;

		public MsgLVAdpter() {
			layoutInflater = LayoutInflater
					.from(MsgSessionMainActivity.this.getApplicationContext());
		}

		public int getCount() {
			return dataList.size();
		}

		/**
		 * Copies the given list into its own dataList, so later changes to the caller's list do
		 * not show; the caller still has to call notifyDataSetChanged.
		 */
		public void addData(List<MessageDomain> list) {
			dataList.clear();
			dataList.addAll(list);
		}

		/**
		 * An out-of-range position is swallowed and yields null.
		 */
		public Object getItem(int position) {
			Object ret = null;
			try {
				ret = dataList.get(position);
			} catch (Exception e) {
			}
			return ret;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View myView, ViewGroup parent) {
			ViewHolder holder = null;
			if (myView == null) {
				myView = layoutInflater.inflate(
						R.layout.msg_conter_list_item, parent, false);
				holder = new ViewHolder();
				holder.iv_unread = (ImageView) myView
						.findViewById(R.id.iv_unread_flag);
				holder.tv_msg_title = (TextView) myView
						.findViewById(R.id.tv_msg_title);
				holder.tv_msg_time = (TextView) myView
						.findViewById(R.id.tv_msg_time);
				holder.tv_msg_content = (TextView) myView
						.findViewById(R.id.tv_msg_content);
				myView.setTag(holder);
			} else {
				holder = (ViewHolder) myView.getTag();
			}

			MessageDomain data = (MessageDomain) getItem(position);
			if (checkIfAlarmMsg(data.msgId)
					&& !"501000".equals(data.msgId)) {
				// 报警信息用红色字体显示（离线消息除外）
				holder.tv_msg_title.setTextColor(Color.RED);
			} else {
				holder.tv_msg_title.setTextColor(getResources().getColor(
						R.color.color_num_02));
			}
			if (data.unread == 0) {
				holder.iv_unread.setVisibility(View.GONE);
			} else {
				holder.iv_unread.setVisibility(View.VISIBLE);
			}

			String body = data.body;
			// If the JSON fails to parse, or any field along body.messageContent.content is null
			// (caught by the generic Exception), the raw body is shown instead.
			if (4 == data.type) {
				// 系统消息的body为json，需要解析出内容
				try {
					Gson gson = new Gson();
					MessageDetailDomain.SysMessage entity = gson.fromJson(body,
							MessageDetailDomain.SysMessage.class);
					LogUtil.d(TAG, entity.toString());
					if (entity.body.messageContent.content.text != null) {
						body = entity.body.messageContent.content.text;
					}

				} catch (JsonSyntaxException e) {
					e.printStackTrace();
				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}

			holder.tv_msg_title.setText(data.title);
			holder.tv_msg_content.setText(body);

			holder.tv_msg_time.setText(formatDate(data.timestamp));
			return myView;
		}

		/**
		 * Returns true exactly when the control data finds an AlarmInfo for the id; a null id or
		 * missing control data gives false.
		 */
		private boolean checkIfAlarmMsg(String id) {
			AlarmInfo alarmAttrValue = null;
			if (id != null && mControlData != null) {
				alarmAttrValue = mControlData.getAlarmAttrValue(id);
			}

			if (null == alarmAttrValue) {
				// 属性值为空，不是故障量
				return false;
			} else {
				return true;
			}
		}

		class ViewHolder {
			private ImageView iv_unread; // 新未读标识
			private TextView tv_msg_title; // 消息标题
			private TextView tv_msg_time; // 时间
			private TextView tv_msg_content; // 消息内容
		}
	}

	private Dialog alertDialog;

	private String formatDate(long stamp) {
		Calendar calendar = Calendar.getInstance();
		// A year differing from mYear selects the full yyyy-MM-dd form; otherwise the year is
		// dropped and the time is added.
		calendar.setTimeInMillis(stamp);
		// 如果不是一年的，将完整的输出
		String tempY = mSimpleDateFormater3.format(calendar.getTime());
		if (!mYear.equals(tempY)) {
			return mSimpleDateFormater.format(calendar.getTime());
		} else {
			return mSimpleDateFormater2.format(calendar.getTime());
		}
	}

	protected boolean refreshTimeout;

	class GetDataTask extends AsyncTask<Integer, Void, Boolean> {

		@Override
		protected Boolean doInBackground(Integer... params) {
			boolean ret = false;
			// While another run holds the lock, this run returns false and its onPostExecute does
			// nothing. The lock is released only in onPostExecute after a successful run.
			if (!lock) {
				lock = true;
				list.clear();
				list = commDBDAO.getMessageList(UserLoginConstant.getRealName(),
						mac);
				// 检测消息列表，设置当前最新消息ID(最新系统信息（非用户消息）为第一条信息)
				for (MessageDomain domain : list) {
					// The loop stops at the first type 4 message. maxMessageId is raised and
					// persisted only if that message's id is numerically larger; for example, a
					// stored "120" and a first id of "125" save "125", while "118" leaves it
					// unchanged.
					if (4 == domain.type) {
						// 保存最新的消息ID
						if (Integer.valueOf(maxMessageId).intValue() < Integer
								.valueOf(domain.msgId).intValue()) {
							maxMessageId = domain.msgId;
							commDBDAO.setMaxMessageId(
									UserLoginConstant.getRealName(),
									maxMessageId);
						}
						break;
					}
				}
				ret = true;
			}
			return ret;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {
				mAdpter.addData(list);
				mAdpter.notifyDataSetChanged();
				lock = false;
			}

		}
	}

	class GetOffLineDataTask extends AsyncTask<String, Void, Boolean> {

		@Override
		protected Boolean doInBackground(String... lastmessageId) {
			boolean ret = false;
			String lastmessageId1 = lastmessageId[0];
			MessageDetailDomain oDetailDomain_offline = Http2Service
					.getOffLineMsg("" + lastmessageId1,
							UserLoginConstant.getUserID());
			if (oDetailDomain_offline != null) {
				// Messages are processed only when the server's result code is "00000"; any other
				// code, a null response or a null msglist leaves ret false.
				if ("00000".equals(oDetailDomain_offline.result)) {
					if (oDetailDomain_offline.msglist != null) {
						for (MessageDetailDomain.SysMessage sysmsg : oDetailDomain_offline.msglist.message) {
							String title = sysmsg.body.messageContent.title.text;
							String body = sysmsg.toString();
							String messageDate = sysmsg.head.messageDate;
							System.out.println("body:" + body);
							// Each message is stored with type 4, its head id and date, and a
							// final flag of 1 when the dialog's isForce is the string "true", else
							// 0. ret becomes true if at least one insert returns a positive value.
							MessageDomain data = new MessageDomain(
									sysmsg.head.messageId, title, body,
									messageDate, "", "",
									4, 1,
									UserLoginConstant.getRealName(),
									"true".equals(sysmsg.body.style.diaLog.isForce) ? 1
											: 0);
							if (commDBDAO.insertMessage(data) > 0) {
								ret = true;
							}
						}
					}
				}
			}
			return ret;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {
				// A fresh GetDataTask reloads the list from the database. Either way
				// onRefreshComplete ends the pull animation.
				new GetDataTask().execute();
				Toast.makeText(
						context,
						context.getResources().getString(
								R.string.A_new_message), Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(
						context,
						context.getResources().getString(
								R.string.No_new_news), Toast.LENGTH_SHORT).show();
			}
			plv_msg.onRefreshComplete();
		}
	}

	class GetHistoryDataTask extends AsyncTask<String, Void, Boolean> {

		@Override
		protected Boolean doInBackground(String... lastmessageId) {
			boolean ret = false;
			String lastmessageId1 = lastmessageId[0];

			// 取出当前数据库中保存的分页位置，调用历史消息接口
			int pageIndex = commDBDAO.getPageIndex(UserLoginConstant
					.getRealName());
			MessageDetailDomain oDetailDomain_history = Http2Service
					.getHistoryMsg("" + lastmessageId1,
							UserLoginConstant.getUserID(), "" + pageIndex);

			if (oDetailDomain_history != null) {
				if ("00000".equals(oDetailDomain_history.result)) {
					if (oDetailDomain_history.msglist != null) {
						// 累加已取得的历史消息数量，保存到数据库
						int pi = pageIndex
								+ oDetailDomain_history.msglist.message.size();
						commDBDAO.setPageIndex(
								UserLoginConstant.getRealName(), "" + pi);

						for (MessageDetailDomain.SysMessage sysmsg : oDetailDomain_history.msglist.message) {
							String title = sysmsg.body.messageContent.title.text;
							String body = sysmsg.toString();
							String messageDate = sysmsg.head.messageDate;
							System.out.println("body:" + body);
							MessageDomain data = new MessageDomain(
									sysmsg.head.messageId, title, body,
									messageDate, "", "",
									4, 1,
									UserLoginConstant.getRealName(),
									"true".equals(sysmsg.body.style.diaLog.isForce) ? 1
											: 0);
							// As with offline messages, success means at least one fetched message
							// was newly inserted.
							if (commDBDAO.insertMessage(data) > 0) {
								ret = true;
							}
						}

					}
				}
			}
			return ret;
		}

		protected void onPostExecute(Boolean result) {
			if (result) {
				// Uses the same reload and toast pattern as the offline task, with history
				// wording.
				new GetDataTask().execute();
				Toast.makeText(
						context,
						context.getResources().getString(
								R.string.Access_to_historical_information),
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(
						context,
						context.getResources().getString(
								R.string.No_history_of_news), Toast.LENGTH_SHORT)
						.show();
			}
			plv_msg.onRefreshComplete();
		}
	}

	// 防止重复加载消息列表
	public boolean lock;

}
