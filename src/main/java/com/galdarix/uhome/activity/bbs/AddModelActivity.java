/*
 * Shows a pull-to-refresh page of BBS categories, ten per page, and marks the ones the current
 * user follows. Category pages and the followed list are each fetched on a worker thread from
 * Http2ServiceBBS when a network is available, or read from BbsDBDAO otherwise. Every result goes
 * to one Handler, which updates the list on the UI thread. Follow and unfollow requests take the
 * same route: the worker stores the outcome in attentionFlag, and the handler adjusts the row's
 * count, reloads the followed list and sends a broadcast.
 */
package com.galdarix.uhome.activity.bbs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.bbs.adpter.FoundAdpter;
import com.galdarix.uhome.bbs.common.Http2ServiceBBS;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.BbsDBDAO;
import com.galdarix.uhome.domain.bbs.BBSCategoryDto;
import com.galdarix.uhome.wifi.WifiUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AddModelActivity extends TitleActivity implements View.OnClickListener{
	private PullToRefreshScrollView mPullRefreshScrollView;
	private ListView list1;
	private ListView list2;
	
	private TextView hottext;
	private TextView newtext;
	private TextView alltext;
	private TextView textView3;
	private ImageView bianjitie;
	
	private ListView hotlist;
	private FoundAdpter foundAdpter;
	
	/**
	 * categoryList1 holds the latest page as fetched and categoryList2 the followed categories.
	 * categoryList is what the adapter shows: either one page alone or several pages appended
	 * together.
	 */
	List<BBSCategoryDto> categoryList1;
	List<BBSCategoryDto> categoryList2;
	List<BBSCategoryDto> categoryList=new ArrayList();
	
	/**
	 * Message codes for the handler; the four values all differ, so each result reaches its own
	 * case.
	 */
	private final int GET_CATEGORY_FINISH=1;
	private final int ATTENTION_FINSIH=1001;
	private final int ATTENTION_FINSIH2=100101;
	private final int GET_ATTENTION_FINISH=2;
	
	/**
	 * Written by the follow/unfollow worker threads just before they post their message, and read
	 * by the handler for that message.
	 */
	private boolean attentionFlag=false;
	
	/**
	 * Page requested from the server: a pull down resets it to 1, and a pull up adds 1 before
	 * loading.
	 */
	private int pageNumber=1;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		super.setContentViewById(R.layout.quanquan_addmodelactivity);
		title.setText("发现");
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		bbsDBDAO = BbsDBDAO.getInstance(this);
		
		initRefreshView();
		
		initView();
		
		initData();
		
		getAttentionData();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the followed list each time the page is shown, so the marks match the current
		// follow state.
		getAttentionData();
		MobclickAgent.onPageStart("BBS模块添加页面");
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("BBS模块添加页面");
		MobclickAgent.onPause(this);
	}
	
	private void initRefreshView(){
		mPullRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.quanquan_addmodle_scrollView);
        
        // 下拉刷新上拉加载更多  
        mPullRefreshScrollView.getLoadingLayoutProxy().  
                setLastUpdatedLabel("");  
        mPullRefreshScrollView.getLoadingLayoutProxy()  
                .setPullLabel("上拉/下拉可以刷新");  
        mPullRefreshScrollView.getLoadingLayoutProxy()  
                .setRefreshingLabel("正在更新数据中...");  
        mPullRefreshScrollView.getLoadingLayoutProxy()  
                .setReleaseLabel("松开立即刷新");  
        // BOTH enables both the pull-down and the pull-up callbacks below.
        mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH); 
        
        mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ScrollView> refreshView) {
				// A pull down starts again from the first page and also refreshes the followed
				// marks. A pull up only asks for the next page, which initServerData then appends.
				pageNumber = 1;  
				initData();  
            	getAttentionData(); 
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ScrollView> refreshView) {
				pageNumber++;  
				initData();
			}
		});
	}
	
	private void initView(){
	
		list1=(ListView)findViewById(R.id.hotlist);
		list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent=new Intent();
				intent.setClass(AddModelActivity.this,CookActivity.class);
				Bundle bundle=new Bundle();
				// The adapter item at the clicked position is passed whole to CookActivity as a
				// Serializable extra.
				bundle.putSerializable("category", (BBSCategoryDto)foundAdpter.getItem(position));
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		
	}
	
	private void initData(){
		
		if(WifiUtil.isNetworkAvailable(this)){
			
			// Cleared here so the reply counts as server data and can be appended on later pages.
			isLocalData =false;
			DialogHelper.showRoundProcessDialog(this,"模块加载中",true);
			new Thread(){
				@Override
				public void run() {
					// Runs off the UI thread with the page size fixed at ten; the handler reads
					// the result through initServerData.
					categoryList1=Http2ServiceBBS.getCategories("",pageNumber+"","10");
					Message msg=new Message();
					msg.what=GET_CATEGORY_FINISH;
					handler.sendMessage(msg);
				}
			}.start();
		}else{
			getLocalData();
		}
		
		
			
	}
	
	
	private void  getAttentionData(){
		
		if(WifiUtil.isNetworkAvailable(this)){
		
			new Thread(){
				@Override
				public void run() {
					categoryList2=Http2ServiceBBS.getMyAttentionCategories(UserLoginConstant.getUserID());
					Message msg=new Message();
					msg.what=GET_ATTENTION_FINISH;
					handler.sendMessage(msg);
				}
			}.start();
		
		}else{
			getLocalAttentionData();
		}
		
			
	}
	
	
	private void  getLocalAttentionData(){
		// Type 1 in the local store holds followed categories. The message is queued, so the
		// handler still processes it after this call returns.
		categoryList2= bbsDBDAO.getBbsCategories(1);
		Message msg=new Message();
		msg.what=GET_ATTENTION_FINISH;
		handler.sendMessage(msg);
		
	}
	
	
	private boolean isLocalData = false;
	private void  getLocalData(){
		isLocalData =true;
		categoryList1 = bbsDBDAO.getBbsCategories(0);
		// When the local store returns null, no message is posted and the list stays as it was,
		// but a pull that asked for it ends.
		if(categoryList1!=null){
			Message msg=new Message();
			msg.what=GET_CATEGORY_FINISH;
			handler.sendMessage(msg);
		}else{
			mPullRefreshScrollView.onRefreshComplete();
		}
	}
	
	
	
	/**
	 * Sizes list1 to show every row at once, since it sits inside a scroll view. Each row is built
	 * and measured, and dividers are added between rows. With 3 rows of 60px and a 2px divider,
	 * the height becomes 180 + 2*2 = 184.
	 */
	private void setListHeight(){
		int totalHeight = 0;  
	    for (int i = 0, len = foundAdpter.getCount(); i < len; i++) { // foundAdpter.getCount()返回数据项的数目  
	        View listItem = foundAdpter.getView(i, null, list1);  
	        listItem.measure(0, 0); // 计算子项View 的宽高  
	        totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度  
	    }  
	  
	    ViewGroup.LayoutParams params =  list1.getLayoutParams();  
	    params.height = totalHeight + ( list1.getDividerHeight() * (foundAdpter.getCount() - 1));  
	    // listView.getDividerHeight()获取子项间分隔符占用的高度  
	    // params.height最后得到整个ListView完整显示需要的高度  
	    ((ViewGroup.MarginLayoutParams) params).setMargins(1, 1, 1, 1); 
	    list1.setLayoutParams(params);
	}
	
	/**
	 * Created on the thread that constructs the activity, so messages from the worker threads are
	 * handled on the UI thread.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case GET_CATEGORY_FINISH:
				mPullRefreshScrollView.onRefreshComplete();
				DialogHelper.cancelRoundDialog();
				initServerData();
				break;
			case GET_ATTENTION_FINISH:
				// Before any page has arrived there is no adapter; initServerData picks up
				// categoryList2 when it builds one.
				if(foundAdpter!=null){
					foundAdpter.setIds(getAttentionIds());
					foundAdpter.notifyDataSetChanged();
				}
				break;
			case ATTENTION_FINSIH:
				if(attentionFlag==true){
					// arg1 carries the row position from attention(). It indexes categoryList, and
					// that row's follow count goes up by one.
					int i = msg.arg1;
					categoryList.get(i).setAttentionNum(categoryList.get(i).getAttentionNum()+1);
					getAttentionData();
					ShowToast.showToast("关注成功", AddModelActivity.this);
					Intent intent = new Intent(BROADCAST_ATTENTION_CHANGED);
					sendBroadcast(intent);	
				}else{
					ShowToast.showToast("关注失败", AddModelActivity.this);
				}
				break;
			case ATTENTION_FINSIH2:
				if(attentionFlag==true){
					int i = msg.arg1;
					categoryList.get(i).setAttentionNum(categoryList.get(i).getAttentionNum()-1);
					getAttentionData();
					ShowToast.showToast("取消关注成功", AddModelActivity.this);
					Intent intent = new Intent(BROADCAST_ATTENTION_CHANGED);
					sendBroadcast(intent);	
				}else{
					ShowToast.showToast("取消关注失败", AddModelActivity.this);
				}
				break;
			default:
				break;
			}
		};
	};
	
	
	
	/**
	 * With no server result it falls back to local data, which posts GET_CATEGORY_FINISH again and
	 * comes back here with the stored list. Page 1, or any local result, replaces the shown list,
	 * while later pages are appended: pages 1 and 2 of ten give twenty rows. A new adapter is
	 * built each time and the list is resized to fit.
	 */
	private void initServerData(){
		if(categoryList1==null){
			getLocalData();
		}else{
			if(pageNumber==1||isLocalData){
				categoryList = categoryList1;
			}else{
				if(categoryList1.size()>0){
					categoryList.addAll(categoryList1);
				}
			}
			foundAdpter = new FoundAdpter(this, categoryList);
			foundAdpter.setIds(getAttentionIds());
			list1.setAdapter(foundAdpter);
			foundAdpter.notifyDataSetChanged();
			setListHeight();
		}
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		default:
			break;
		}
		
	}
	
	private static final String BROADCAST_ATTENTION_CHANGED = "bbs.attention.changed";
	/**
	 * position travels in arg1 so the handler can update that row. id is sent to the server as a
	 * one-element array.
	 */
	public void attention(final int id,final int position){
		new Thread(){
			@Override
			public void run() {
				int[] ids = new int[1];
				ids[0] = id;
				attentionFlag = Http2ServiceBBS.attentionCategories(ids);
				
				Message msg=new Message();
				msg.what=ATTENTION_FINSIH;
				msg.arg1 = position;
				handler.sendMessage(msg);
			}
		}.start();
		
	}
	
	public void unattention(final int id,final int position){
		new Thread(){
			@Override
			public void run() {
				int[] ids = new int[1];
				ids[0] = id;
				attentionFlag =  Http2ServiceBBS.unAttentionCategories2(ids);
				
				Message msg=new Message();
				msg.what=ATTENTION_FINSIH2;
				msg.arg1 = position;
				handler.sendMessage(msg);
			}
		}.start();
		
	}
	
	private BbsDBDAO bbsDBDAO = null;
	
	
	/**
	 * Collects the ids of the followed categories for the adapter. Returns an empty list, not
	 * null, when none are loaded.
	 */
	private List<Integer>  getAttentionIds(){
		List attlist=new ArrayList();
		if(categoryList2!=null&&categoryList2.size()>0){
			for (BBSCategoryDto bbsCategoryDto : categoryList2) {
				attlist.add(bbsCategoryDto.getId());
			}
		}
		return attlist;
	}
}
