/*
 * Screen for chatting with customer service. It loads the user's message history page by page
 * through FeedBackPresenter, shows it with KefuMsgViewAdapter, and sends new messages typed into
 * the text field. Loading starts in onCreate and repeats on pull-to-refresh or list load-more,
 * each raising currentPage until an empty page sets isLast; results come back through showLists
 * and onFailure. Sending adds the message locally at once, then posts it with the phone model and
 * a model parsed from the user's device XML when one exists; sendKefuSuccess clears the input on a
 * success code.
 */
package com.galdarix.uhome.feedbacks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.OfficialBean;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.galdarix.uhome.appliance.newVersion.widget.XListView;
import com.galdarix.uhome.comm.xml.PullFridgeDescribeParser;
import com.galdarix.uhome.common.util.ListViewTool;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;
import com.galdarix.uhome.feedbacks.adapter.KefuMsgViewAdapter;
import com.galdarix.uhome.feedbacks.bean.KeFuMsgBean;
import com.galdarix.uhome.feedbacks.body.FeedBackGetBody;
import com.galdarix.uhome.feedbacks.body.SendKefuMsg;
import com.galdarix.uhome.feedbacks.contract.FeedBacksContract;
import com.galdarix.uhome.feedbacks.presenter.FeedBackPresenter;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FeedbacksChat extends TitleActivity implements View.OnClickListener ,FeedBacksContract.IFeedBacksView {
	/**
	 * Static so ChatMsgViewAdapter can read it; when it is null, that adapter falls back to the
	 * stored head image URL.
	 */
	public static Bitmap userIcon = null;
	private XListView mListView;

	private ImageView mBtnSend;
	private List<KeFuMsgBean> mDataArrays = new ArrayList<KeFuMsgBean>();
	private KefuMsgViewAdapter mAdapter;
	private EditText mEditTextContent;

	private String contString;

	private static final int LOAD_MESSAGE_SUCCESS = 1;
	private static final int LOAD_MESSAGE_FAILE = 2;
	private static final int SEND_MESSAGE_SUCCESS = 3;
	private static final int SEND_MESSAGE_FAILE = 4;

	SwipeRefreshLayout myRefresh;
	FeedBackPresenter   presenter;
	/**
	 * The page requested by initData, starting at 1; it is raised before each further load while
	 * isLast is false.
	 */
	int currentPage =1 ;
	/**
	 * Set once a page comes back empty; after that, refreshes request the same page again instead
	 * of moving on.
	 */
	boolean isLast = false ;
	Context mContext ;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewById(R.layout.feedback);
		title.setText("客服");
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(this);
		mContext = this;
		// The presenter must be attached before initData, which calls it to fetch the first page.
		presenter = new FeedBackPresenter();
		presenter.attachView(this);
		initView();
		initData();
		mAdapter = new KefuMsgViewAdapter(FeedbacksChat.this, mDataArrays);
		mListView.setFooterEnable(true);
		mListView.setHeaderEnable(false);;

		mListView.setAdapter(mAdapter);
		mListView.setSelection(mAdapter.getCount() - 1);


	}

	public void initView() {
		mListView = (XListView) findViewById(R.id.listview);
		mBtnSend = (ImageView) findViewById(R.id.btn_send);
		mBtnSend.setOnClickListener(this);
		mEditTextContent = (EditText) findViewById(R.id.et_sendmessage);
		mEditTextContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@SuppressLint("NewApi")
			@Override
			public void afterTextChanged(Editable s) {
				// The send button is enabled only when the trimmed text is non-empty, and its
				// background switches between two drawables to match.
				contString = s.toString().trim();
				if (TextUtils.isEmpty(contString)) {

				    mBtnSend.setBackground(getResources().getDrawable(R.drawable.sendimage));
					mBtnSend.setEnabled(false);
				} else {
                    mBtnSend.setBackground(getResources().getDrawable(R.drawable.sendimages));
					mBtnSend.setEnabled(true);
				}
			}
		});
		myRefresh=(SwipeRefreshLayout) findViewById(R.id.myRefresh);
		myRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Example: with currentPage 1 and isLast false, a pull raises it to 2 and requests
				// page 2 with size 10; once isLast is true, the page stays where it is.
				if(!isLast){
					currentPage++;
				}
				initData();
			}
		});
		mListView.setListViewListener(new XListView.OnListViewListener() {
			@Override
			public void onReflash() {

			}
			@Override
			public void onLoad() {
				if(!isLast){
					currentPage++;
				}
				initData();
			}
		});
	}

	public void initData() {
		// Asks for page currentPage, with a page size of 10, for the current user id; the reply
		// arrives in showLists or onFailure.
		FeedBackGetBody body = new FeedBackGetBody(UserLoginConstant.getNew_userid(), currentPage,10);
		presenter.getMsgList(HttpConstant.PERSON_BASE,body);

	}


	@Override
	protected void onResume() {
		super.onResume();
		MobEvent.onResume(this);
		MobclickAgent.onPageStart("意见反馈页面"); //统计页面
		MobclickAgent.onResume(this);          //统计时长
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobEvent.onPause(this);
		MobclickAgent.onPageEnd("意见反馈页面");
		MobclickAgent.onPause(this);			//统计时长
	}


	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
			case R.id.btn_left:
				this.finish();
				break;
			case R.id.btn_send:
				send();
				break;
		}
	}

	//向service发送消息
	private void send() {
		// Reads the raw text, not the trimmed contString, so leading and trailing spaces are sent;
		// whitespace-only input leaves the button disabled.
		contString = mEditTextContent.getText().toString();
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
		if (contString.length() > 0) {
			KeFuMsgBean entity = new KeFuMsgBean();

			entity.setUser_id(UserLoginConstant.getNew_userid());
			entity.setUser_name(UserLoginConstant.getNickName());
			entity.setCreate_time(System.currentTimeMillis());
			entity.setContent(contString);
			entity.setReplys(null);
			// The message is added and shown at once, before the server answers; no callback here
			// removes it again.
			mDataArrays.add(entity);
			mAdapter.notifyDataSetChanged();
			mListView.setSelection(mListView.getCount() - 1);
			FridgeDescribeDomain dating = null;
			DeviceBean bean;
			// This default is sent when the user has no device record, its XML is empty, or
			// parsing yields null.
			String model = "nofridge";
			if ((bean = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName())) != null) {
				Log.d(TAG,bean.getName() + "," + bean.getBrand() + "," + bean.getXml());
				if (bean.getXml() != null && !bean.getXml().equals("")) {
					dating = convertXml(bean);
					if(dating != null){
						model = dating.getModel();
					}
				}
			}
			SendKefuMsg sendKefuMsg = new SendKefuMsg(UserLoginConstant.getNew_userid(),UserLoginConstant.getRealName(),Build.MODEL,model,contString);
			presenter.sendKefuList(HttpConstant.PERSON_BASE,sendKefuMsg);
		}
	}





	/**
	 * Parses the device's stored XML with PullFridgeDescribeParser for the device's type id. Any
	 * exception is printed and null is returned, so callers must check for null.
	 */
	public FridgeDescribeDomain convertXml(DeviceBean bean) {
		FridgeDescribeDomain describe = null;
		try {
			ByteArrayInputStream inputStream = bean.getXml() != null ? new ByteArrayInputStream(bean.getXml().getBytes()):null;
			describe = new PullFridgeDescribeParser(this,bean.getTypeId()).parse(inputStream);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return describe;
	}

	private String getDate() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		return format.format(new Date());
	}

	@Override
	public void onFailure(Throwable throwable) {
		myRefresh.setRefreshing(false);
		mListView.loadComplete();
		Toast toast = Toast.makeText(this, "网络连接异常，请稍候再试", Toast.LENGTH_SHORT);
		// A value from makeText is always a Toast, so the toast is shown through
		// VdsAgent.showToast.
		if (!(toast instanceof Toast)) {
			toast.show();
		} else {
			VdsAgent.showToast(toast);
		}

	}

	@Override
	public void showLists(CommunityResult<OfficialBean<List<KeFuMsgBean>>> communityResult) {
		// Both loading indicators are stopped first, so they also stop when the result code is not
		// a success.
		myRefresh.setRefreshing(false);
		mListView.loadComplete();
		// Only retCode "00000" counts as success; any other code leaves the list unchanged.
		if(communityResult.getRetCode().equals("00000")){
			if(communityResult.getRetResult().getResults()==null || communityResult.getRetResult().getResults().size()==0){
				Toast toast = Toast.makeText(FeedbacksChat.this, "当前已是最新消息", Toast.LENGTH_SHORT);
				if (!(toast instanceof Toast)) {
					toast.show();
				} else {
					VdsAgent.showToast(toast);
				}
				isLast = true;
			}else{
				//有数据。
				if(mDataArrays==null || mDataArrays.size()==0){
					mDataArrays = communityResult.getRetResult().getResults();
					mAdapter = new KefuMsgViewAdapter(FeedbacksChat.this, mDataArrays);
					mListView.setAdapter(mAdapter);
				}else{
					// Later pages go before the messages already shown. With 10 loaded and 10 new,
					// data becomes the new 10 followed by the old 10, 20 items in all, and is
					// copied back into mDataArrays.
					List<KeFuMsgBean> data = communityResult.getRetResult().getResults();
					data.addAll(mDataArrays);
					mDataArrays.clear();
					mDataArrays.addAll(data);
					mAdapter.setList(mDataArrays);
					mAdapter.notifyDataSetChanged();
				}
				ListViewTool.setListViewHeight(mListView);
			}



		}

	}

	@Override
	public void sendKefuSuccess(CommunityResult communityResult) {
		// On success only the input is cleared, because send already added the message to the
		// list.
		if(communityResult.getRetCode().equals("00000")){
			mEditTextContent.setText("");
            mAdapter.notifyDataSetChanged();
		}

	}
}
