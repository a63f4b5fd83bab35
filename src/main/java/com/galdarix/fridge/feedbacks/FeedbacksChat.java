/*
 * Runs the feedback chat screen: it loads past feedback messages from the server, shows them in a
 * ListView through ChatMsgViewAdapter, and posts new messages the user types. Two AsyncTasks and a
 * plain thread do the background work, and their results come back as codes to mHandler, which
 * refreshes the adapter and scrolls to the last row. mDataArrays is the same list object the
 * adapter reads, and it changes only in send and in LoadFeedBacksTask.onPostExecute, both on the
 * main thread. The static userIcon is written by the avatar thread and read by the adapter.
 */
package com.galdarix.fridge.feedbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.galdarix.fridge.TitleActivity;
import com.galdarix.fridge.http.HttpChatResult;
import com.galdarix.fridge.mine.UserInfoActivity;
import com.galdarix.fridge.utils.Util;
import com.galdarix.uhome.appliance.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 意见反馈主页面
 */
public class FeedbacksChat extends TitleActivity implements OnClickListener  {
	
	/**
	 * These are the codes handled by mHandler. SENT_MESSAGE_SUCCES is also posted by
	 * LoadFeedBacksTask after a successful load.
	 */
	private static final int SENT_MESSAGE_SUCCES = 1;  //信息发送成功
	private static final int SENT_MESSAGE_FAILE = 2;    //信息发送失败
	private static final int GET_HEAD_ICON_SUCCES = 3;
	
	private ListView mListView;
	private ImageView mBtnSend;
	private EditText mEditTextContent;
	private ChatMsgViewAdapter mAdapter;
	private List<ChatMsgEntity> mDataArrays = new ArrayList<ChatMsgEntity>();
	private String contString;
	/**
	 * Static so that ChatMsgViewAdapter can read it. It is set by getHeadBitmap's thread and
	 * cleared when the profile has no head image.
	 */
	public static Bitmap userIcon = null;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewById(R.layout.feedback);
		title.setText("意见反馈");
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(this);
		initView();
		initData();
		 // The adapter count is still 0 here, because the load task can only deliver its result
		 // after onCreate returns. mHandler sets the selection again once data arrives.
		 mListView.setSelection(mAdapter.getCount() - 1); 
	}

	public void initView() {
		mListView = (ListView) findViewById(R.id.listview);
		mBtnSend = (ImageView) findViewById(R.id.btn_send);
		mBtnSend.setOnClickListener(this);
		mEditTextContent = (EditText) findViewById(R.id.et_sendmessage);
	}
	
	/**
	 * 展示数据
	 */
	public void initData() {
		// Starting the task before the adapter exists works because onPostExecute runs later on
		// the main thread, after initData has returned.
		new LoadFeedBacksTask().execute();
		getHeadBitmap();
		mAdapter = new ChatMsgViewAdapter(FeedbacksChat.this, mDataArrays);
		mListView.setAdapter(mAdapter);
	}
	
	/**
	 * Resolves the avatar in this order: the local file at headIcon, then a 100x100 thumbnail of
	 * headLarge, then a download of headLmge that is scaled to 100x100. The last two paths round
	 * the corners, save a PNG and record the paths through CommDBDAO before signalling the
	 * handler.
	 */
	private void getHeadBitmap(){
		Thread thread = new Thread(){

			@Override
			public void run() {
				if(AppInfoCache.userProfile != null && AppInfoCache.userProfile.headLmge != null && !AppInfoCache.userProfile.headLmge.equals("") )
				{
					try {
						if (AppInfoCache.headIcon != null && !AppInfoCache.headIcon.equals(""))   //从本地获取用户头像
						{
							userIcon = BitmapFactory.decodeFile(AppInfoCache.headIcon);
							Message msg = new Message(); 
							msg.what = GET_HEAD_ICON_SUCCES;
							mHandler.sendMessage(msg);
						}
						else
						{
							Bitmap bitmap;
							if (AppInfoCache.headLarge != null && !AppInfoCache.headLarge.equals("")) 
							{
								bitmap = Util.getImageThumbnail(AppInfoCache.headLarge, 100, 100);
								userIcon = Util.roundCorners(bitmap); 
							}
							else                                                       //从网络获取用户头像
							{
								
								// Any exception from the download, the decoding or the save is
								// caught below and only printed, and no refresh message is sent.
								byte aa[] = Http2Service.getHeadStream(AppInfoCache.userProfile.headLmge);
								bitmap = BitmapFactory.decodeByteArray(aa, 0, aa.length);  
								userIcon = Util.getImageThumbnail(bitmap, 100, 100); 
								userIcon = Util.roundCorners(userIcon); 
							}
							// Appending the current epoch milliseconds gives each save a new file
							// name under USER_ICON_URL.
							AppInfoCache.headIcon = UserInfoActivity.USER_ICON_URL+Calendar.getInstance().getTimeInMillis() + ".png";
							FileOutputStream out = new FileOutputStream(AppInfoCache.headIcon);
							// The finally block closes the stream even when compress throws.
							try {
								userIcon.compress(Bitmap.CompressFormat.PNG, 100, out); //保存头像至本地
							} finally {
								out.close();
							}
							CommDBDAO.getInstance(FeedbacksChat.this).insertProfile(AppInfoCache.userProfile, AppInfoCache.getUSERNAME(FeedbacksChat.this),AppInfoCache.headLarge, AppInfoCache.headIcon);
							Message msg = new Message(); 
							msg.what = GET_HEAD_ICON_SUCCES;
							mHandler.sendMessage(msg);
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
				else
				{
					// With no remote head image, no message is sent, and the adapter keeps showing
					// its default drawable.
					userIcon = null;
				}

			}
			
		};
		thread.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_left:
				  FeedbacksChat.this.finish();
				  break;
		    case R.id.btn_send:
			      send();
			      break;
		}
	}
	private void send(){
	   // 发送消息
		contString = mEditTextContent.getText()
				.toString();
		// The box is cleared and the keyboard toggled before the length check, so pressing send
		// with empty text still does both.
		mEditTextContent.setText("");
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
		// The message is added locally with no replies so that it shows at once. A failed send
		// posts nothing, and the local row stays.
		if (contString.length() > 0) {
			ChatMsgEntity entity = new ChatMsgEntity();
			entity.setcreator("");
			entity.setcreateTime(getDate());
			entity.setcontent(contString);
			entity.setreplys(null);
			mDataArrays.add(entity);
			mAdapter.notifyDataSetChanged();// 通知ListView，数据已发生改变
			mListView.setSelection(mListView.getCount() - 1);// 发送一条消息时，ListView显示选择最后一项
			// ChatSendTask is given the text captured here, so a later send cannot change it.
			new ChatSendTask().execute(contString);			
		}
	}
	/**
	 * 获取当前系统时间
	 */
	private String getDate() {
		// A new formatter is built on each call, and it uses the device's default time zone and
		// locale.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		java.util.Date date = new java.util.Date();
		return format.format(date);
	}
	
	class ChatSendTask extends AsyncTask<Object, Integer, Boolean> {

		@Override
		protected Boolean doInBackground(Object... params) {
			// Title, keywords and pictures are fixed values, and only the content from params[0]
			// and the stored user id change per message.
			String title = "你好！！！";
			String[] keywords = {"海尔乐厨"};
			String content = (String) params[0];
			String[] pictures = {"http"};
			String creator = AppInfoCache.getUSERID(FeedbacksChat.this);
			
			
			HttpChatResult domain = Http2Service.ChatSend(title,keywords,content,pictures,creator);	
		
				// Only a retCode equal to this exact string counts as success.
				if(domain.retCode.equals("00000")){
				return true;
			}else {
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean successfull) {
			Log.e("feedbackschat", "feedbackschat  boolean = " + successfull);		
				if (successfull) {
					Log.e("feedbackschat", "feedbackschat  successful = " + successfull);		
					Message msg = new Message(); 
					msg.what = SENT_MESSAGE_SUCCES;
					mHandler.sendMessage(msg);
				}
		}
	}

	class LoadFeedBacksTask extends AsyncTask<Object, Integer, Boolean> {
		/**
		 * This is filled on the worker thread and read only in onPostExecute, so mDataArrays is
		 * touched on the main thread.
		 */
		private List<ChatMsgEntity> loaded;

		@Override
		protected Boolean doInBackground(Object... params) {
			boolean result = false;

			HttpChatMsgEntityList mhttpchatlist = Http2Service.getFeedbacksList(FeedbacksChat.this);
			// result becomes true whenever the success code comes back, even with an empty list.
			// loaded then stays null, so the rows already shown are kept.
			if (mhttpchatlist != null && mhttpchatlist.retCode.equals("00000") ) {
				Log.e("HttpChatMsgEntityList", "+++++++retCode++++++++++++++++0000");
				if (mhttpchatlist.getDate() != null
						&& mhttpchatlist.getDate().size() > 0) {
					loaded = new ArrayList<ChatMsgEntity>(mhttpchatlist.getDate());
					// The server order is reversed before display, so [c, b, a] becomes [a, b, c],
					// and the handler scrolls to the element that was first in the response.
					Collections.reverse(loaded);//数据倒置
					Log.e("HttpChatMsgEntityList", "+mhttpchatlist.getDate()!=null");
										result = true;
				}
				result = true;
			}
			return result;
		}

		@Override
		protected void onPostExecute(Boolean successfull) {
			Log.d("acitivitieshome", "LoadActivitiesTask > successful = "
					+ successfull);
			// The whole list is replaced, not appended to, so rows added by send before the load
			// finished are dropped.
			if (loaded != null) {
				mDataArrays.clear();
				mDataArrays.addAll(loaded);
			}
			if (successfull) {
				Message msg = new Message(); 
				msg.what = SENT_MESSAGE_SUCCES;
				mHandler.sendMessage(msg);
			} else {
				Message msg = new Message(); 
				msg.what = SENT_MESSAGE_FAILE;
				mHandler.sendMessage(msg);
			}
		}

	}
	
	
	
	/**
	 * The Handler is built while the activity is constructed on the main thread, so handleMessage
	 * runs on the UI thread even for messages from the avatar thread.
	 */
	private Handler mHandler=new Handler(){      
		public void handleMessage(Message msg) {           
			super.handleMessage(msg);             
			switch(msg.what){ 
			
			case SENT_MESSAGE_SUCCES: //信息发送成功
				mAdapter.notifyDataSetChanged();
			     mListView.setSelection(mListView.getCount() - 1);	

				break;
				
			// A failed load changes nothing on screen.
			case SENT_MESSAGE_FAILE: //信息发送失败
				break; 
				
			case GET_HEAD_ICON_SUCCES: //获取头像信息成功
				mAdapter.notifyDataSetChanged();
			     mListView.setSelection(mListView.getCount() - 1);	
				break; 
		} 
	} 
};
}
