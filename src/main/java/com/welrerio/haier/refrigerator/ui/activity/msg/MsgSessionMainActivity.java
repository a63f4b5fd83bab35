/*
 * Shows the current user's message list, filtered by the stored device's mac, in a pull-to-refresh
 * list. Every resume reloads the list from the local database through GetDataTask. Pulling down
 * fetches offline messages newer than maxMessageId from the server, and pulling up fetches a page
 * of history. Both save the results as type 4 messages and then rerun GetDataTask to redraw. The
 * tasks share the list, maxMessageId and lock fields, and initData must run before initUI and
 * onResume because they read its adapter, mac and ids.
 */
package com.welrerio.haier.refrigerator.ui.activity.msg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.cache.utils.LogUtil;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.controldata.hashmap.FridgeControlDataAdapter;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.control.AlarmInfo;
import com.welrerio.haier.refrigerator.domain.device.DeviceDomain;
import com.welrerio.haier.refrigerator.domain.message.MessageDetailDomain;
import com.welrerio.haier.refrigerator.domain.message.MessageDomain;
import com.welrerio.haier.refrigerator.ui.swipeback.SwipeBackActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galdarix.fridge.ui.dialog.DialogHelper;
import com.galdarix.uhome.appliance.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MsgSessionMainActivity extends SwipeBackActivity{

	public static final String TAG = MsgSessionMainActivity.class.getSimpleName();
	
	private Context context;
	
	private CommDBDAO commDBDAO;

	private MsgLVAdpter mAdpter;

	private List<MessageDomain> list;

	private ListView lv_msg;
	
	private PullToRefreshListView plv_msg;

	/**
	 * Together with the two formatters below, this is used only by formatDate, where the year-only
	 * formatter decides which of the other two applies.
	 */
	private SimpleDateFormat mSimpleDateFormater = new SimpleDateFormat("yyyy-MM-dd");

	private SimpleDateFormat mSimpleDateFormater2 = new SimpleDateFormat("MM-dd HH:mm");

	private SimpleDateFormat mSimpleDateFormater3 = new SimpleDateFormat("yyyy");

	/**
	 * Captured once in initData and compared by formatDate against each message's year.
	 */
	private String mYear;
	
	protected boolean refreshTimeout;

	private Dialog alertDialog;

	/**
	 * Loaded per user name from the database and sent to the server as the starting point for
	 * offline and history requests. GetDataTask can raise it.
	 */
	private String maxMessageId;

	/**
	 * Set by GetDataTask's background step and cleared in its onPostExecute, so a load started
	 * while another is running returns false and leaves the adapter alone.
	 */
	public boolean lock;
	
	/**
	 * Stays an empty string when there is no device record or it has no mac; it filters
	 * getMessageList.
	 */
	private String mac;
	
	/**
	 * Null when no device record exists, in which case checkIfAlarmMsg reports every message as
	 * non-alarm.
	 */
	private FridgeControlDataAdapter mControlData;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg_session_main);
		context = this;

		// initData must precede initUI, since initUI attaches mAdpter, which initData creates.
		initTitle();
		initData();
		initUI();
	}

	private void initTitle() {
		((TextView) findViewById(R.id.tv_title_info)).setText(R.string.msg_titile_name);
		View btn_left = findViewById(R.id.btn_left);
		btn_left.setVisibility(View.VISIBLE);
		btn_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initData() {
		commDBDAO = CommDBDAO.getInstance(context);
		mAdpter = new MsgLVAdpter();
		list = new ArrayList<MessageDomain>();
		mac = "";
		maxMessageId = commDBDAO.getMaxMessageId(AppInfoCache.getUSERNAME(context));
		DeviceDomain deviceDomain = CommDBDAO.getInstance(context).getDeviceInfo(AppInfoCache.getUSERNAME(context));
		// The empty branch deliberately keeps mac as "".
		if (deviceDomain == null || TextUtils.isEmpty(deviceDomain.mac)) {

		} else {
			mac = deviceDomain.mac;
		}
		if (deviceDomain != null) {
			mControlData = FridgeControlDataAdapter.getInstance(context, deviceDomain.wifitype);
		}
		mYear = mSimpleDateFormater3.format(new Date());
	}

	@Override
	protected void onResume() {
		// Runs after onCreate too, so the first load of the list also happens here.
		super.onResume();
		// 每次都从数据库加载
		new GetDataTask().execute();
		
	}

	private void initUI() {
		plv_msg = (PullToRefreshListView) findViewById(R.id.lv_msg);
		// BOTH enables both gestures: pull-down maps to offline messages and pull-up to history.
		plv_msg.setMode(PullToRefreshBase.Mode.BOTH);
		plv_msg.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				//下拉刷新
				new GetOffLineDataTask().execute(maxMessageId);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				//加载历史消息
				new GetHistoryDataTask().execute(maxMessageId);
			}

		});
		lv_msg = plv_msg.getRefreshableView(); // 获取真正的可刷新的view
		// The adapter goes on the inner ListView, so positions given to the item listeners index
		// the adapter's own data.
		lv_msg.setAdapter(mAdpter);
		lv_msg.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				final MessageDomain domain = (MessageDomain) parent.getAdapter().getItem(position);
				// Only abnormal-type or type 4 messages offer deletion. Returning true consumes
				// every long press, so no item click follows it.
				if (domain.type == MessageDomain.MSG_TYPE_ABNORMAL || domain.type == 4) {
					alertDialog = DialogHelper.getBaseDialogWithText(context, "删除此条信息？", new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// The delete runs on the UI thread, then the whole list is re-queried
							// and replaces the adapter contents. The shared list field is not
							// touched.
							commDBDAO.deleteMessage(domain.msgId);
							alertDialog.dismiss();
							List<MessageDomain> messages = commDBDAO.getMessageList(AppInfoCache.getUSERNAME(context), mac);
							mAdpter.addData(messages);
							mAdpter.notifyDataSetChanged();
						}
					}, new View.OnClickListener() {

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
		lv_msg.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				MessageDomain domain = (MessageDomain) parent.getAdapter().getItem(position);
				Intent intent = new Intent(getApplicationContext(), MsgDetailActivity.class);
				// The detail screen receives only the message id, under the key "msgid".
				intent.putExtra("msgid", domain.msgId);
				startActivity(intent);
			}
		});
	}

	// 将时间戳转成字符串时间
	private String formatDate(long timestamp) {
		// A timestamp whose year equals mYear shows as "MM-dd HH:mm", and any other year shows as
		// "yyyy-MM-dd".
		Calendar caledar = Calendar.getInstance();
		caledar.setTimeInMillis(timestamp);
		String year = mSimpleDateFormater3.format(caledar.getTime());
		if (mYear.equals(year)) {
			return mSimpleDateFormater2.format(caledar.getTime());
		} else {
			return mSimpleDateFormater.format(caledar.getTime());
		}
	}

	/**
	 * Reloads the message list from the database; the Integer parameter is ignored.
	 */
	class GetDataTask extends AsyncTask<Integer, Void, Boolean> {

		public GetDataTask() {
		}

		@Override
		protected Boolean doInBackground(Integer... params) {
			boolean flag = false;
			if(!lock){
			lock = true;
			// The list is cleared and then replaced by the DAO's result, which onPostExecute hands
			// to the adapter.
			list.clear();
				list = commDBDAO.getMessageList(AppInfoCache.getUSERNAME(context), mac);
				// Only the first type 4 message in DAO order is checked, because of the break. Ids
				// are compared as integers, so a stored "120" and a first type 4 id of "125" make
				// maxMessageId "125" and save it for the user.
				for (MessageDomain domain : list) {
					if (4 == domain.type) {
						if (Integer.valueOf(maxMessageId) < Integer.valueOf(domain.msgId)) {
							maxMessageId = domain.msgId;
							commDBDAO.setMaxMessageId(AppInfoCache.getUSERNAME(context), maxMessageId);
						}
						break;
					}
				}
				flag = true;
			}
			return flag;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			if(result){
				// addData copies into the adapter's own list, so later reassignment of list does
				// not change what is shown.
				mAdpter.addData(list);
				mAdpter.notifyDataSetChanged();
				lock =false;
			}
		}
	}

	/**
	 * Downloads one page of history starting at the page index stored for the user and saves each
	 * message locally.
	 */
	class GetHistoryDataTask extends AsyncTask<String, Void, Boolean> {

		public GetHistoryDataTask() {
		}

		@Override
		protected Boolean doInBackground(String... params) {
			String maxId = params[0];
			boolean flag = false;
			// 获取页码
			int index = commDBDAO.getPageIndex(AppInfoCache.getUSERNAME(context));
			MessageDetailDomain resultDomain = Http2Service.getHistoryMsg(maxId + "", AppInfoCache.getUSERID(context), index + "");
			if (resultDomain != null && "00000".equals(resultDomain.result)) {
				if (resultDomain.msglist != null) {
					// 更新页码
					commDBDAO.setPageIndex(AppInfoCache.getUSERNAME(context), (index + resultDomain.msglist.message.size()) + "");
					for (MessageDetailDomain.SysMessage sysMsg : resultDomain.msglist.message) {
						String title = sysMsg.body.messageContent.title.text;
						// The body is stored as the message's string form. getView later tries to
						// parse type 4 bodies back into SysMessage with Gson and shows the raw
						// body if that fails.
						String body = sysMsg.toString();
						String timestamp = sysMsg.head.messageDate;
						System.out.println("body:" + body);
						// Type 4 matches the type that GetDataTask and getView treat specially. An
						// isForce of exactly "true" maps to 1, and anything else, including null,
						// maps to 0.
						MessageDomain messageDomain = new MessageDomain(sysMsg.head.messageId, title, body, timestamp, "", "", 4, 1, AppInfoCache.getUSERNAME(context), "true".equals(sysMsg.body.style.diaLog.isForce) ? 1 : 0);
						// The result stays false unless at least one insert reports a positive
						// count.
						if (commDBDAO.insertMessage(messageDomain) > 0) {
							flag = true;
						}
					}
				}
			}
			return flag;
		}

		@Override
		protected void onPostExecute(Boolean result) {

			// A false result covers a null response, a result code other than "00000", a missing
			// message list, or no successful insert.
			if (result) {
				// 刷新一下列表
				new GetDataTask().execute();
				Toast.makeText(context, context.getResources().getString(R.string.Access_to_historical_information), Toast.LENGTH_SHORT).show();

			} else {
				Toast.makeText(context, context.getResources().getString(R.string.No_history_of_news), Toast.LENGTH_SHORT).show();
			}

			// Called on both paths so the pull indicator always stops.
			plv_msg.onRefreshComplete();
		}
	}

	/**
	 * Same flow as GetHistoryDataTask but asks for offline messages newer than the given id, with
	 * no page index.
	 */
	class GetOffLineDataTask extends AsyncTask<String, Void, Boolean> {

		public GetOffLineDataTask() {
		}

		@Override
		protected Boolean doInBackground(String... params) {
			String maxId = params[0];
			boolean flag = false;
			MessageDetailDomain resultDomain = Http2Service.getOffLineMsg(maxId + "", AppInfoCache.getUSERID(context));
			if (resultDomain != null && "00000".equals(resultDomain.result)) {
				if (resultDomain.msglist != null) {
					for (MessageDetailDomain.SysMessage sysMsg : resultDomain.msglist.message) {
						String title = sysMsg.body.messageContent.title.text;
						String body = sysMsg.toString();
						String timestamp = sysMsg.head.messageDate;
						System.out.println("body:" + body);
						MessageDomain messageDomain = new MessageDomain(sysMsg.head.messageId, title, body, timestamp, "", "", 4, 1, AppInfoCache.getUSERNAME(context), "true".equals(sysMsg.body.style.diaLog.isForce) ? 1 : 0);
						if (commDBDAO.insertMessage(messageDomain) > 0) {
							flag = true;
						}
					}
				}
			}
			return flag;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			
			// A successful insert reloads the list from the database rather than adding items
			// directly.
			if(result){
				new GetDataTask().execute();
				Toast.makeText(context, context.getResources().getString(R.string.A_new_message), Toast.LENGTH_SHORT).show();

			}else{
				Toast.makeText(context, context.getResources().getString(R.string.No_new_news), Toast.LENGTH_SHORT).show();

			}

			plv_msg.onRefreshComplete();
		}
	}

	/**
	 * Holds its own copy of the messages and builds rows showing title, time, unread flag and
	 * content.
	 */
	class MsgLVAdpter extends BaseAdapter {

		private List<MessageDomain> dataList = new ArrayList<MessageDomain>();

		private LayoutInflater layoutInflater;

		public MsgLVAdpter() {
			layoutInflater = LayoutInflater.from(getApplicationContext());
		}

		@Override
		public int getCount() {
			return dataList.size();
		}

		/**
		 * Replaces the contents rather than appending, so each load shows exactly the latest
		 * query.
		 */
		public void addData(List<MessageDomain> list) {
			dataList.clear();
			dataList.addAll(list);
		}

		@Override
		public Object getItem(int position) {
			// Any exception from the lookup, such as a position out of range, makes this return
			// null.
			Object obj = null;
			try {
				obj = dataList.get(position);
			} catch (Exception e) {
			}
			return obj;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// A new row is inflated only when there is none to recycle. The holder cached in the
			// tag avoids repeated findViewById calls.
			if (convertView == null) {
				convertView = layoutInflater.inflate(R.layout.msg_conter_list_item, parent, false);
				viewHolder = new ViewHolder();
				viewHolder.iv_unread = (ImageView) convertView.findViewById(R.id.iv_unread_flag);
				viewHolder.tv_msg_title = (TextView) convertView.findViewById(R.id.tv_msg_title);
				viewHolder.tv_msg_time = (TextView) convertView.findViewById(R.id.tv_msg_time);
				viewHolder.tv_msg_content = (TextView) convertView.findViewById(R.id.tv_msg_content);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			MessageDomain domain = (MessageDomain) getItem(position);
			
			// 报警消息标题显示为红色，501000除外
			if(checkIfAlarmMsg(domain.msgId) && !"501000".equals(domain.msgId)){
				// Red when the message id is an alarm key in the device's control data, except id
				// "501000". Otherwise the normal color is set again, because recycled rows may
				// still be red.
				viewHolder.tv_msg_title.setTextColor(Color.RED);
			}else{
				viewHolder.tv_msg_title.setTextColor(getResources().getColor(R.color.color_num_02));
			}

			// Zero hides the unread flag; any other value shows it.
			if (domain.unread == 0) {
				viewHolder.iv_unread.setVisibility(View.GONE);
			} else {
				viewHolder.iv_unread.setVisibility(View.VISIBLE);
			}

			String content = domain.body;
			// For type 4, the displayed content is the parsed content text. The raw body remains
			// when that text is null or when parsing or field access throws.
			if (4 == domain.type) {
				try {
					Gson gson = new Gson();
					MessageDetailDomain.SysMessage sysMessage = gson.fromJson(content, MessageDetailDomain.SysMessage.class);
					LogUtil.d(TAG, sysMessage.toString());
					if (sysMessage.body.messageContent.content.text != null) {
						content = sysMessage.body.messageContent.content.text;
					}
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			viewHolder.tv_msg_title.setText(domain.title);
			viewHolder.tv_msg_content.setText(content);
			// See formatDate: this year's messages show month, day and time, while older ones show
			// the full date.
			viewHolder.tv_msg_time.setText(formatDate(domain.timestamp));
			return convertView;
		}

		/**
		 * Returns false for a null key or missing control data. Otherwise returns true only when
		 * the lookup finds alarm info for the key.
		 */
		private boolean checkIfAlarmMsg(String key){
			AlarmInfo alarmInfo = null;
			if(key != null && mControlData != null){
				alarmInfo = mControlData.getAlarmAttrValue(key);
			}
			return alarmInfo != null;
		}
		
		/**
		 * Caches the four child views of one row so getView can refill them on reuse.
		 */
		class ViewHolder {
			private TextView tv_msg_title;
			private TextView tv_msg_time;
			private ImageView iv_unread;
			private TextView tv_msg_content;
		}
	}
}
