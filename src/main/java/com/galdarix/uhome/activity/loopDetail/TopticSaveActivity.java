/*
 * Shows the signed-in user's saved forum posts in a pull-to-refresh list and lets the user remove
 * saved posts. Loading and deleting run on background threads that post Messages to the
 * main-thread handler, which updates the views. The handler either merges a fetched page into
 * categoryList2 or counts delete replies. Selection is kept in two places, the flag on each
 * categoryList2 item and the adapter's static isSelected map, and edit mode (editFlag/checkflag)
 * decides whether a row tap toggles selection or opens the post.
 */
package com.galdarix.uhome.activity.loopDetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.activity.loopDetail.TopicActivity;
import com.galdarix.uhome.bbs.adpter.TopticSaveAdpter;
import com.galdarix.uhome.bbs.common.Http2ServiceBBS;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.domain.bbs.BBSSubjectDtoH5;
import com.galdarix.uhome.domain.bbs.HttpBBSSubjectListDtoF;
import com.galdarix.uhome.domain.bbs.HttpBaseDto;
import com.galdarix.uhome.domain.http.service.HttpResultCodeConst;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子收藏
 */
public class TopticSaveActivity extends Activity implements View.OnClickListener {
	/** 圈圈我的收藏 **/
	List<HttpBBSSubjectListDtoF> categoryList, new_categoryList, categoryList2,subjectIdcategoryList;
	/** 删除的收藏*/
	List<HttpBBSSubjectListDtoF>deleteList;
	/** 帖子ID **/
	private Long subjectId;
	/** 删除按钮 **/
	private LinearLayout quanquan_save_dele_btn;
	/** 删除收藏个数 **/
	private TextView quanquan_save_dele_num;
	/**
	 * Shown on entering edit mode and hidden again on cancel.
	 */
	private RelativeLayout quanquan_save_popu;
	/*** 圈圈收藏列表 ****/
	private ListView toptic_save_list;
	/** 返回按钮、删除按钮 ***/
	private Button back_btn, dele_btn;
	/*** 全选、编辑、取消按钮 **/
	private Button allselectBtn, editBtn, cancelselectBtn;
	/** 全选 取消 **/
	private LinearLayout topliner;
	/** 全选CheckBox ****/
	private CheckBox check_btn_all_select;
	/**
	 * Passed to every new TopticSaveAdpter; true only while in edit mode, same as editFlag.
	 */
	private boolean checkflag = false;
	/** 编辑按钮的flag **/
	private boolean editFlag = false;
	/** 全选按钮的flag ****/
	private boolean all_selectFlag = false;
	/**
	 * Rebuilt rather than reused whenever the data or the edit mode changes, so it always receives
	 * the current flags.
	 */
	private TopticSaveAdpter topticSaveAdpter;
	PullToRefreshScrollView mPullRefreshScrollView;
	View footerView;
	/**
	 * Page to request, starting at 1; a pull-down resets it to 1 and a pull-up adds 1.
	 */
	private int pageNumber = 1;
	/**
	 * Also passed to the request itself as one of its arguments.
	 */
	private final int GET_CATEGORY_FINISH = 1001;
	private static final int GET_CODE_ERROR = 10;
	private static final int GET_CODE_SUCCESS = 11;
	private static final int GET_CODE_FAIL = 12;
	/** 删除成功的个数*/
	private int successNum=0;
	/** 本次删除中是否有失败 */
	private boolean deleteFailed = false;

	/**
	 * initView must run before initData, because the handler that receives the first page uses the
	 * views it looks up.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.quanquan_toptic_save);
		initRefreshView();
		initView();
		initData();
	}

	/***
	 * 下拉刷新效果
	 */
	private void initRefreshView() {
		mPullRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.topic_save_scrllview);
		mPullRefreshScrollView.getLoadingLayoutProxy().setLastUpdatedLabel("");
		mPullRefreshScrollView.getLoadingLayoutProxy().setPullLabel("下拉/上拉刷新");
		mPullRefreshScrollView.getLoadingLayoutProxy().setRefreshingLabel("");
		mPullRefreshScrollView.getLoadingLayoutProxy().setReleaseLabel("释放加载");
		// Called again whenever editFlag changes, so pulling is turned off while items are being
		// selected; each call also registers a new listener.
		if (editFlag == true) {
			mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
		} else {
			mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
		}
		mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// Page 1 makes initServerData replace the list instead of appending to it.
				pageNumber = 1;
				initData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				pageNumber++;
				initData();
			}
		});
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		MobEvent.onResume(this);
		// Uses the same page name as onPageEnd in onPause so the two calls pair up.
		MobclickAgent.onPageStart("圈圈-帖子收藏"); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobEvent.onPause(this);
		MobclickAgent.onPageEnd("圈圈-帖子收藏"); // 统计页面
		MobclickAgent.onPause(this);
	}
	/*** 请求数据***/
	private void initData() {
		// The request blocks, so it runs on a new thread and hands its result, which may be null,
		// to the handler under GET_CATEGORY_FINISH.
		new Thread() {
			@Override
			public void run() {
				// Asks for pages of 5; pageNumber is read when the thread runs, not when initData
				// was called.
				List<BBSSubjectDtoH5> dto = Http2ServiceBBS.findTopticSaveByCondition("", null, -1L, 5, pageNumber, GET_CATEGORY_FINISH,
						UserLoginConstant.getUserID());
				Message msg = new Message();
				msg.what = GET_CATEGORY_FINISH;
				msg.obj = dto;
				handler.sendMessage(msg);
			}
		}.start();
	}
	    /**** 删除数据      ***/
		private void deleData(long id, int wxSubject) {
		// The request uses the id passed to this call.
		subjectId = id;
		// Each selected item gets its own thread, and every branch below sends one message, which
		// is what the handler counts.
		new Thread() {
			@Override
			public void run() {
				HttpBaseDto dto = Http2ServiceBBS.getCancleMyFavorate(id, wxSubject);
				// A missing reply is shown using the error text looked up for code "-1".
				if (null == dto) {
					Message msg = new Message();
					msg.what = GET_CODE_FAIL;
					msg.obj = HttpResultCodeConst.getErrorInfo("-1", "");
					handler.sendMessage(msg);
				} else if ("00000".equals(dto.getRetCode())) {
					Message msg = new Message();
					msg.what = GET_CODE_SUCCESS;
					msg.obj = dto;
					LogUtil.i("DialogHelper", "GET_CODE_SUCCESS11");
					handler.sendMessage(msg);
				} else {
					Message msg = new Message();
					msg.what = GET_CODE_ERROR;
					msg.obj = dto.getRetInfo();
					LogUtil.d("HttpLog_returncode", "" + dto.getRetInfo());
					handler.sendMessage(msg);
				}
			}
		}.start();
	}

	private void initView() {
		editBtn = (Button) findViewById(R.id.quanquanadd_btn);
		allselectBtn = (Button) findViewById(R.id.quanquan_toptic_save_allcheck);
		cancelselectBtn = (Button) findViewById(R.id.quanquan_toptic_save_allcancle);

		topliner = (LinearLayout) findViewById(R.id.liner_allcheck_cancle);
		back_btn = (Button) findViewById(R.id.back_btn);
		dele_btn = (Button) findViewById(R.id.quanquan_save_btn);
		quanquan_save_dele_btn = (LinearLayout) findViewById(R.id.quanquan_save_dele_btn);

		quanquan_save_popu = (RelativeLayout) findViewById(R.id.quanquan_save_popu);
		quanquan_save_dele_num = (TextView) findViewById(R.id.quanquan_save_dele_num);
		check_btn_all_select = (CheckBox) findViewById(R.id.check_btn_all_select);
		quanquan_save_popu.setOnClickListener(this);
		check_btn_all_select.setOnClickListener(this);
		allselectBtn.setOnClickListener(this);
		dele_btn.setOnClickListener(this);
		back_btn.setOnClickListener(this);// 返回
		editBtn.setOnClickListener(this);// 编辑
		cancelselectBtn.setOnClickListener(this);
		editBtn.setOnClickListener(this);
		quanquan_save_dele_btn.setOnClickListener(this);
		toptic_save_list = (ListView) findViewById(R.id.information_reply_list);
		// 列表点击
		toptic_save_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				// Relies on the adapter storing a ViewHolderSave as each row's tag.
				TopticSaveAdpter.ViewHolderSave holder = (TopticSaveAdpter.ViewHolderSave) view.getTag();
				holder.checkbox_btn.toggle();
				TopticSaveAdpter.getIsSelected().put(position, holder.checkbox_btn.isChecked());
				if (editFlag == true) {
					LogUtil.e("categoryList22", "false===================" + categoryList2.size());
					// A flagged item is being deselected; subjectId keeps that item's id.
					if (categoryList2.get(position).isFlag()) {
						subjectId = categoryList2.get(position).getSubject().getId();
						categoryList2.get(position).setFlag(false);
						LogUtil.e("flag", "ture===================" + position);
						new_categoryList = getNewList();
						quanquan_save_dele_num.setText("" + new_categoryList.size() + "");
						topticSaveAdpter.notifyDataSetChanged();
					} else {
						categoryList2.get(position).setFlag(true);
						new_categoryList = getNewList();
						quanquan_save_dele_num.setText("" + new_categoryList.size() + "");
						LogUtil.e("flag", "false===================" + position);
						topticSaveAdpter.notifyDataSetChanged();
					}
					// With 4 rows all flagged, 4 equals 4 and the select-all box is checked;
					// unflagging one leaves 3 and clears it.
					if (new_categoryList.size() == categoryList2.size()) {
						check_btn_all_select.setChecked(true);
					} else {
						check_btn_all_select.setChecked(false);
					}
				} else {

					Intent intent = new Intent();
					intent.setClass(TopticSaveActivity.this, TopicActivity.class);
					// Outside edit mode the tap opens the post, passing its Long id under
					// "subject_id".
					intent.putExtra("subject_id", categoryList2.get(position).getSubject().getId());
					startActivity(intent);
				}

			}
		});

	}

	/**
	 * 设置服务器端收藏数据
	 */
	private void initServerData(List<HttpBBSSubjectListDtoF> result) {

		// An empty page on the first load hides the edit button, since there is nothing to edit;
		// later empty pages leave the shown list as it is.
		if (result == null || result.isEmpty()) {
			ShowToast.showToast("没有更多收藏",this);
			if (pageNumber == 1) {
				editBtn.setVisibility(View.GONE);
			}
			result = new ArrayList<HttpBBSSubjectListDtoF>();
		} else {
			editBtn.setVisibility(View.VISIBLE);
			if (pageNumber == 1) {
				// categoryList2 becomes the reply list object itself, which categoryList also
				// refers to, so appending later pages changes that same list.
				categoryList2 = new ArrayList<HttpBBSSubjectListDtoF>();
				categoryList2 = result;
			} else {
				if (result.size() > 0) {
					categoryList2.addAll(result);
				}
			}
			// The adapter is rebuilt with the merged list and current edit flags, then the list
			// height is set to hold every row.
			topticSaveAdpter = new TopticSaveAdpter(TopticSaveActivity.this, categoryList2, checkflag, handler, editFlag);
			toptic_save_list.setAdapter(topticSaveAdpter);
			topticSaveAdpter.notifyDataSetChanged();
			int totalHeight = 0;
			for (int i = 0; i < topticSaveAdpter.getCount(); i++) {
				View listItem = topticSaveAdpter.getView(i, null, toptic_save_list);
				// Zero for both specs means UNSPECIFIED, so each row reports its natural height.
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight(); // 统计所有高度
			}
			android.view.ViewGroup.LayoutParams params = toptic_save_list.getLayoutParams();
			// For example, 3 rows of 120 px with a 2 px divider give 360 + 2 × 2 = 364 px.
			params.height = totalHeight + toptic_save_list.getDividerHeight() * (topticSaveAdpter.getCount() - 1);
			((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
			toptic_save_list.setLayoutParams(params);
		}
	}

	/**
	 * Created while the activity is constructed on the main thread, so it runs on the main looper
	 * and may touch views.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case GET_CODE_ERROR:
			case GET_CODE_FAIL:
				ShowToast.showToast(String.valueOf(msg.obj), TopticSaveActivity.this);
				deleteFailed = true;
				// falls through so that a failed reply is also counted
			case GET_CODE_SUCCESS:
				// Counts deletion replies. Once the count equals deleteList.size(), the
				// progress dialog is dismissed, the counter is reset and deleteList is emptied.
				// If any reply failed, the list is then reloaded from page 1.
				successNum++;
				LogUtil.e("successNum", "successNum===================" + successNum);
				Log.i("DialogHelper", "取消成功个数");
				// If 3 items were deleted, replies in any order and with any outcome bring
				// successNum to 1, 2 and 3, and only the third passes this test.
				if (deleteList.size()==successNum) {
					DialogHelper.cancelRoundDialog();
					successNum=0;
					Log.i("DialogHelper", "DialogHelper取消收藏");
					deleteList.clear();
					if (deleteFailed) {
						deleteFailed = false;
						pageNumber = 1;
						initData();
					}
				}
				break;
			case GET_CATEGORY_FINISH:
				// Stops the refresh indicator whether or not the page held any items.
				mPullRefreshScrollView.onRefreshComplete();
				categoryList = (List<HttpBBSSubjectListDtoF>) msg.obj;
				initServerData(categoryList);
				break;
			}
		}
	};

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
		case R.id.back_btn:// 返回
			finish();
			break;
		// Entering edit mode: shows the selection bar, delete button and popup, disables pulling,
		// and rebuilds the adapter in selection mode.
		case R.id.quanquanadd_btn: // 编辑
			editBtn.setVisibility(View.GONE);
			topliner.setVisibility(View.VISIBLE);
			dele_btn.setVisibility(View.VISIBLE);
			quanquan_save_popu.setVisibility(View.VISIBLE);
			checkflag = true;
			editFlag = true;
			initRefreshView();
			topticSaveAdpter = new TopticSaveAdpter(TopticSaveActivity.this, categoryList2, checkflag, handler, editFlag);
			toptic_save_list.setAdapter(topticSaveAdpter);
			topticSaveAdpter.notifyDataSetChanged();
			int totalHeight = 0;
			for (int i = 0; i < topticSaveAdpter.getCount(); i++) {
				View listItem = topticSaveAdpter.getView(i, null, toptic_save_list);
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight(); // 统计所有高度
			}
			android.view.ViewGroup.LayoutParams params = toptic_save_list.getLayoutParams();
			params.height = totalHeight + toptic_save_list.getDividerHeight() * (topticSaveAdpter.getCount() - 1);
			((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
			toptic_save_list.setLayoutParams(params);

			break;
		// Leaving edit mode: hides the selection controls, clears every item's flag and the
		// select-all state, zeroes the count, and rebuilds the adapter in normal mode.
		case R.id.quanquan_toptic_save_allcancle: // 取消
			topliner.setVisibility(View.GONE);
			editBtn.setVisibility(View.VISIBLE);
			dele_btn.setVisibility(View.GONE);
			quanquan_save_popu.setVisibility(View.GONE);
			checkflag = false;
			editFlag = false;
			initRefreshView();
			check_btn_all_select.setChecked(false);
			for (int i = 0; i < categoryList2.size(); i++) {
				categoryList2.get(i).setFlag(false);
			}
			quanquan_save_dele_num.setText("0");
			all_selectFlag = false;
			topticSaveAdpter = new TopticSaveAdpter(TopticSaveActivity.this, categoryList2, checkflag, handler, editFlag);
			toptic_save_list.setAdapter(topticSaveAdpter);
			topticSaveAdpter.notifyDataSetChanged();
			int totalHeight1 = 0;
			for (int i = 0; i < topticSaveAdpter.getCount(); i++) {
				View listItem = topticSaveAdpter.getView(i, null, toptic_save_list);
				listItem.measure(0, 0);
				totalHeight1 += listItem.getMeasuredHeight(); // 统计所有高度
			}
			android.view.ViewGroup.LayoutParams params1 = toptic_save_list.getLayoutParams();
			params1.height = totalHeight1 + toptic_save_list.getDividerHeight() * (topticSaveAdpter.getCount() - 1);
			((ViewGroup.MarginLayoutParams) params1).setMargins(10, 10, 10, 10);
			toptic_save_list.setLayoutParams(params1);
			break;
		// The checkbox has already switched its own state on click, so every item is set to match
		// its new value.
		case R.id.check_btn_all_select:
			if (check_btn_all_select.isChecked() == true) {
				check_btn_all_select.setChecked(true);
				for (int i = 0; i < categoryList2.size(); i++) {
					TopticSaveAdpter.getIsSelected().put(i, true);
					categoryList2.get(i).setFlag(true);
				}
				new_categoryList = getNewList();
				quanquan_save_dele_num.setText("" + new_categoryList.size() + "");
			} else {
				check_btn_all_select.setChecked(false);
				for (int i = 0; i < categoryList2.size(); i++) {
					TopticSaveAdpter.getIsSelected().put(i, false);
					categoryList2.get(i).setFlag(false);
				}
				new_categoryList = getNewList();
				quanquan_save_dele_num.setText("" + new_categoryList.size() + "");
			}
			topticSaveAdpter.notifyDataSetChanged();
			break;
		// The text button keeps its own toggle in all_selectFlag and mirrors the result onto the
		// checkbox and every item.
		case R.id.quanquan_toptic_save_allcheck:
			if (all_selectFlag == true) {
				all_selectFlag = false;
				check_btn_all_select.setChecked(false);
				for (int i = 0; i < categoryList2.size(); i++) {
					TopticSaveAdpter.getIsSelected().put(i, false);
					categoryList2.get(i).setFlag(false);
				}
				new_categoryList = getNewList();
				quanquan_save_dele_num.setText("" + new_categoryList.size() + "");
			} else {
				all_selectFlag = true;
				check_btn_all_select.setChecked(true);
				for (int i = 0; i < categoryList2.size(); i++) {
					TopticSaveAdpter.getIsSelected().put(i, true);
					categoryList2.get(i).setFlag(true);
				}
				new_categoryList = getNewList();
				quanquan_save_dele_num.setText("" + new_categoryList.size() + "");
			}
			topticSaveAdpter.notifyDataSetChanged();
			break;

			//******删除******	
		case R.id.quanquan_save_dele_btn:
			// Only the size matters here; the loops below find the same flagged items by reading
			// each flag directly.
			new_categoryList = getNewList();
			// When nothing is flagged the loop adds nothing, so deleteList ends up empty and only
			// the "no selection" toast shows.
			if (new_categoryList.size()==0) {
				deleteList=new ArrayList<HttpBBSSubjectListDtoF>();
					for (int i = 0; i < categoryList2.size(); i++) {
						if (categoryList2.get(i).isFlag()==true) {
							deleData(categoryList2.get(i).getSubject().getId(),categoryList2.get(i).getSubject().getWxSubject());
							deleteList.add(categoryList2.get(i));
						}
					}
					categoryList2.removeAll(deleteList);
					check_btn_all_select.setChecked(false);
					topticSaveAdpter.notifyDataSetChanged();
				ShowToast.showToast("没有选中收藏",this);
			} else {
				// The dialog cannot be cancelled by the user. It stays open until the handler has
				// counted deleteList.size() replies.
				DialogHelper.showRoundProcessDialog(this, "正在取消收藏",false);
				deleteList=new ArrayList<HttpBBSSubjectListDtoF>();
				for (int i = 0; i < categoryList2.size(); i++) {
					if (categoryList2.get(i).isFlag()==true) {
						// Starts one request per flagged item; items are collected in deleteList,
						// which the handler compares its reply count against.
						deleData(categoryList2.get(i).getSubject().getId(),categoryList2.get(i).getSubject().getWxSubject());
						deleteList.add(categoryList2.get(i));
					}
				}
				// Items leave the shown list at once, before any reply arrives; a failed reply
				// later reloads page 1.
				categoryList2.removeAll(deleteList);
				check_btn_all_select.setChecked(false);
				topticSaveAdpter.notifyDataSetChanged();
			}
			// Nothing is selected any more after a delete, so the count shown goes back to zero.
			quanquan_save_dele_num.setText("0");
			// Resets selection for every index the list held before the removal.
			for (int i = 0; i < categoryList2.size() + deleteList.size(); i++) {
				TopticSaveAdpter.getIsSelected().put(i, false);
			}
			// Remaining items are unflagged so that the next selection starts empty.
			for (HttpBBSSubjectListDtoF item : categoryList2) {
				item.setFlag(false);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 获取选中的收藏
	 * 
	 * @return 选中的收藏列表
	 */
	private List<HttpBBSSubjectListDtoF> getNewList() {
		// Builds a new list on each call and also stores it in the field, so callers that assign
		// the result get that same object.
		new_categoryList = new ArrayList<HttpBBSSubjectListDtoF>();
		new_categoryList.clear();
		if (categoryList2 != null) {
			// Keeps the flagged items in list order; a null categoryList2 yields an empty list.
			for (HttpBBSSubjectListDtoF topticSave : categoryList2) {
				if (topticSave.isFlag()) {
					new_categoryList.add(topticSave);
				}
			}
		}
		return new_categoryList;

	}

}
