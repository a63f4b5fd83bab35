/*
 * Shows a private message thread: on start it loads the message list from the server in the
 * background, shows it in reverse of the order returned, and lets the user append typed messages
 * to the on-screen list. The load task makes its network call in doInBackground and copies results
 * into mDataArrays only in onPostExecute, so views, adapter and the shared list are changed on the
 * main thread. mHandler takes result codes posted by the tasks and refreshes the list, scrolling
 * to its last row. Tapping the title opens the personal screen.
 */
package com.galdarix.uhome.activity.bbs;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.feedbacks.ChatMsgEntity;
import com.galdarix.uhome.feedbacks.ChatMsgViewAdapter;
import com.galdarix.uhome.feedbacks.HttpChatMsgEntityList;
import com.galdarix.uhome.html.Http2Service;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class InformationChatActivity extends TitleActivity implements
		View.OnClickListener {

	private static final int SENT_MESSAGE_SUCCES = 1;
	private static final int SENT_MESSAGE_FAILE = 2;
	private static final int GET_HEAD_ICON_SUCCES = 3;
	private ListView mListView;
	private ImageView mBtnSend;
	private EditText mEditTextContent;

	private ChatMsgViewAdapter mAdapter;
	/**
	 * Backing list shared with mAdapter; any change must be followed by notifyDataSetChanged on
	 * the main thread.
	 */
	private List<ChatMsgEntity> mDataArrays = new ArrayList<ChatMsgEntity>();

	/**
	 * Last text read by send; ChatSendTask reads this field when it runs, not when it is created.
	 */
	private String contString;

	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only the success and head-icon codes are handled; a SENT_MESSAGE_FAILE message falls
			// through and changes nothing.
			switch (msg.what) {

			case SENT_MESSAGE_SUCCES:
				mAdapter.notifyDataSetChanged();
				mListView.setSelection(mListView.getCount() - 1);
				break;

			case GET_HEAD_ICON_SUCCES:
				mAdapter.notifyDataSetChanged();
				mListView.setSelection(mListView.getCount() - 1);
				break;

			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewById(R.layout.feedback);
		title.setText("私信消息");
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(this);
		initView();
		initData();

		mListView.setSelection(mAdapter.getCount() - 1);

	}
	@Override
	protected void onResume() {
		super.onResume();
		MobEvent.onResume(this);
		MobclickAgent.onPageStart("BBS私信聊天");     
		MobclickAgent.onResume(this);
	}      
	@Override
	protected void onPause() {
		super.onPause();
		MobEvent.onPause(this);
		MobclickAgent.onPageEnd("BBS私信聊天");
		MobclickAgent.onPause(this);
	}
	public void initView() {
		mListView = (ListView) findViewById(R.id.listview);
		mBtnSend = (ImageView) findViewById(R.id.btn_send);
		mBtnSend.setOnClickListener(this);
		mEditTextContent = (EditText) findViewById(R.id.et_sendmessage);
		title.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				Intent intent=new Intent();
				intent.setClass(InformationChatActivity.this,InformationPersonalActivity.class);
				startActivity(intent);
			}
		});

	}

	public void initData() {
		// The task is started before mAdapter is created, which works because onPostExecute is
		// delivered on the main thread and cannot run until onCreate has returned.
		new LoadFeedBacksTask().execute();
		mAdapter = new ChatMsgViewAdapter(this, mDataArrays);
		mListView.setAdapter(mAdapter);
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		switch (view.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.btn_send:
			send();
			break;
		}
	}

	private void send() {
		contString = mEditTextContent.getText().toString();
		mEditTextContent.setText("");
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
		// The field is cleared and the keyboard toggled even for empty text, which then adds
		// nothing; otherwise the message is appended locally only, with a blank creator and the
		// current time, and the list jumps to it.
		if (contString.length() > 0) {
			ChatMsgEntity entity = new ChatMsgEntity();
			entity.setcreator("");
			entity.setcreateTime(getDate());
			entity.setcontent(contString);
			entity.setreplys(null);
			mDataArrays.add(entity);
			mAdapter.notifyDataSetChanged();
			mListView.setSelection(mListView.getCount() - 1);
		}
	}
	
	private String getDate() {
		// HH is the 24-hour field, so 2:05 PM formats as 14:05:00.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String mDateTime = format.format(new Date());
		return mDateTime;
	}

	class ChatSendTask extends AsyncTask<Object, Integer, Boolean> {

		@Override
		protected Boolean doInBackground(Object... params) {
			// Succeeds only when the server response code equals 00000; any other code yields
			// false and onPostExecute does nothing.
			return Http2Service.ChatSend("你好！！！", new String[]{"海尔乐厨"}, contString, 
					new String[]{"http"}, UserLoginConstant.getUserID()).retCode.equals("00000");
		}

		@Override
		protected void onPostExecute(Boolean boo) {
			Log.e("feedbackschat", "feedbackschat  boolean = " + boo);
			if(boo){
				Log.e("feedbackschat", "feedbackschat  successful = " + boo);
				
				Message msg = new Message();
				msg.what = SENT_MESSAGE_SUCCES;
				mHandler.sendMessage(msg);
			}
			
		}
	}
	class LoadFeedBacksTask extends AsyncTask<Object, Integer, Boolean> {

		/**
		 * Written in doInBackground and read in onPostExecute; AsyncTask makes the background
		 * write visible on the main thread.
		 */
		private List<ChatMsgEntity> mLoaded;

		@Override
		protected Boolean doInBackground(Object... params) {
			boolean successful = false;
			HttpChatMsgEntityList mhttpchatlist = Http2Service.getFeedbacksList(InformationChatActivity.this);
			// A null response or a code other than 00000 returns false; a 00000 code with an empty
			// or missing list still returns true but leaves mLoaded null.
			if (mhttpchatlist != null){
				if(mhttpchatlist.retCode.equals("00000")){
					Log.e("HttpChatMsgEntityList", "+++++++retCode++++++++++++++++0000");
					if (mhttpchatlist.getDate()!=null&&mhttpchatlist.getDate().size()>0) {
						List<ChatMsgEntity> loaded = new ArrayList<ChatMsgEntity>(mhttpchatlist.getDate());
						// The copy is reversed, leaving the response list itself untouched:
						// entries a, b, c are shown as c, b, a.
						Collections.reverse(loaded);
						mLoaded = loaded;
						Log.e("HttpChatMsgEntityList",
								"+mhttpchatlist.getDate()!=null");
					}
					successful = true;
				}
			}
			return successful;
		}

		@Override
		protected void onPostExecute(Boolean boo) {
			Log.d("acitivitieshome", "LoadActivitiesTask > successful = " + boo);
			// The on-screen list is replaced only when entries arrived, so an empty success keeps
			// whatever is already shown, including locally sent messages.
			if (mLoaded != null) {
				mDataArrays.clear();
				mDataArrays.addAll(mLoaded);
				mAdapter.notifyDataSetChanged();
			}
			if(boo){
				
				Message msg = new Message();
				msg.what = SENT_MESSAGE_SUCCES;
				mHandler.sendMessage(msg);
			}else {
				Message msg = new Message();
				msg.what = SENT_MESSAGE_FAILE;
				mHandler.sendMessage(msg);
			}
		}
	}
}
