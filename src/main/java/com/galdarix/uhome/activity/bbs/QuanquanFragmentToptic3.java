/*
 * Shows a paged list of forum subjects for the category passed in the host activity's intent.
 * Pages come from the BBS service on a background thread, and rows are cached through the DAO
 * under type 2 and the category id; offline, rows are read from that cache instead. onStart and
 * pull-down reset to page 1, while pull-up asks for the next page; both go through getData. The
 * handler then confirms or rolls back the page counters and calls initView, which merges the rows
 * into the shared list, updates the cache and refreshes the adapter.
 */
package com.galdarix.uhome.activity.bbs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galdarix.uhome.activity.loopDetail.TopicActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.bbs.adpter.Cook2Adpter;
import com.galdarix.uhome.bbs.common.Http2ServiceBBS;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.db.PostListDAO;
import com.galdarix.uhome.domain.bbs.BBSCategoryDto;
import com.galdarix.uhome.domain.bbs.BBSSubjectDto;
import com.galdarix.uhome.domain.bbs.HttpBBSSubjectListDto;
import com.galdarix.uhome.wifi.WifiUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class QuanquanFragmentToptic3 extends Fragment{
	private final String TAG = QuanquanFragmentToptic3.class.getSimpleName();
	private PullToRefreshListView pullToRefreshListView;
	/**
	 * The one list given to the adapter. Page 1 replaces its contents and later pages append to
	 * it.
	 */
	List<BBSSubjectDto> bbsSubjectList = new ArrayList<BBSSubjectDto>();
	private Cook2Adpter cook2adpter;
	private PostListDAO dao;
	private final int GET_SUBJECTS_FINSIH = 1001; //获取帖子列表完成
	//页码
	private int pageNumber = 1;
	/**
	 * Last page that returned rows, while pageNumber is the page being requested. For example, a
	 * pull-up from page 2 sets pageNumber to 3; an empty or failed response sets it back to 2.
	 */
	private int currentNumber = 1; 
	private BBSCategoryDto bbsCategoryDto;
	/**
	 * Reset in onCreateView so the refresh listener is attached again to the new view after the
	 * next response.
	 */
	private boolean isInit = false;
	
	/**
	 * Makes the first online getData of this fragment instance clear the cached rows for this
	 * category once.
	 */
	private boolean isFirst = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getActivity().getIntent();
		// The DAO is only obtained when a category extra is present.
		bbsCategoryDto = (BBSCategoryDto) intent.getExtras().getSerializable("category");
		if(bbsCategoryDto != null) {
			dao = PostListDAO.getInstance(getActivity());
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("圈圈-热门帖子页面");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("圈圈-热门帖子页面");
	}

	/**
	 * Page 1 replaces the shown rows only when the result is non-empty, so an empty response keeps
	 * what is on screen. When online, the cache for type 2 and this category is deleted and then
	 * rewritten on page 1, and later pages are appended to it. The adapter is built once against
	 * the shared list and only handed new data after that.
	 */
	private void initView(List<BBSSubjectDto> subjectList) {
		// 判断是否有网络
		if (!WifiUtil.isNetworkAvailable(getActivity())) {
			if (pageNumber == 1) {
				if(subjectList != null && !subjectList.isEmpty()) {
					bbsSubjectList.clear();
					bbsSubjectList.addAll(subjectList);
				}
			} else {
				if(subjectList != null && !subjectList.isEmpty()) {
					bbsSubjectList.addAll(subjectList);
				}
			}
			
			if (cook2adpter == null) {
				cook2adpter = new Cook2Adpter((CookActivity) getActivity(), bbsSubjectList,false);
				pullToRefreshListView.setAdapter(cook2adpter);
			} else {
				cook2adpter.setData(bbsSubjectList);
			}
		} else {
			// 页码=1 删除数据库中相应的数据
			if (pageNumber == 1) {
				if(subjectList != null && !subjectList.isEmpty()) {
					bbsSubjectList.clear();
					bbsSubjectList.addAll(subjectList);
					dao.deleteBBSSubject(2, bbsCategoryDto.getId());
					dao.saveBbsSubject(subjectList, 2, bbsCategoryDto.getId());
				}
			} else {
				if(subjectList != null && !subjectList.isEmpty()) {
					bbsSubjectList.addAll(subjectList);
				}
				dao.saveBbsSubject(subjectList, 2, bbsCategoryDto.getId());
			}

			if (cook2adpter == null) {
				cook2adpter = new Cook2Adpter((CookActivity) getActivity(), bbsSubjectList,false);
				pullToRefreshListView.setAdapter(cook2adpter);
			} else {
				cook2adpter.setData(bbsSubjectList);
			}
	
		}
	}
	
	private void initRefreshLabel() {
		// 设置更新时间的label
		pullToRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel("");
		// 拉动时的提示语
		pullToRefreshListView.getLoadingLayoutProxy().setPullLabel("上拉/下拉可以刷新");
		// 更新时的提示语
		pullToRefreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在更新数据中...");
		// 准备更新的提示语(放开的状态)
		pullToRefreshListView.getLoadingLayoutProxy().setReleaseLabel("松开立即刷新");
	}		
	

	private void initRefreshView() {
		// BOTH lets pull-down reload page 1 and pull-up load the next page.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				resetPageNo();
				getData();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Advanced before the request. The handler keeps it on success or rolls it back to
				// currentNumber.
				pageNumber ++;
				getData();
			}			

		});
	}	
	
	@Override
	public void onStart() {
		super.onStart();
		// Every start reloads from page 1.
		resetPageNo();
		getData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		isInit = false;		//视图重新创建，重新实例化刷新控件
		View view = inflater.inflate(R.layout.quanquan_toptic_fragment, container,	false);
		pullToRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.pullToRefreshListView);
		initRefreshLabel();
		// After the view is recreated, the existing adapter is reattached so the rows already
		// loaded are kept.
		if (cook2adpter != null) {
			pullToRefreshListView.setAdapter(cook2adpter);
		}
		pullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), TopicActivity.class);
				Bundle bundle = new Bundle();
				// The row id, cast to int, is used as the adapter index.
				BBSSubjectDto s = (BBSSubjectDto) cook2adpter.getItem((int) id);
				bundle.putSerializable("subject", s);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

		return view;
	}
	
	/**
	 * Holds the last page fetched, written by the offline path in getData and by the handler.
	 */
	List<BBSSubjectDto> subjectList = null;
	
	public void getData() {
		//判断是否有网络
		if (!WifiUtil.isNetworkAvailable(getActivity())) {
			// Offline, a pull-up keeps the recorded page and adds nothing, as the cache holds the shown rows.
			if (pageNumber != currentNumber) {
				pageNumber = currentNumber;
			} else {
				subjectList = dao.cursorCata(2,bbsCategoryDto.getId());
				initView(subjectList);
			}
			// No async work runs offline, so the refresh indicator is stopped here.
			pullToRefreshListView.onRefreshComplete();
		} else {
			//如果是首次请求
			if(!isFirst) {
				dao.deleteBBSSubject(2, bbsCategoryDto.getId());
				isFirst = true;
			}
			
			// The request runs off the handler's thread, and its result comes back as a message so
			// the list and views are only touched in handleMessage.
			new Thread() {
				public void run() {
					// Asks for pageNumber with a page size of 10.
					HttpBBSSubjectListDto dto = Http2ServiceBBS.getSubjectByShowType(bbsCategoryDto.getId(),"-1","2","",String.valueOf(pageNumber),"10");
					Message message = new Message();
					message.obj = dto;
					message.what = GET_SUBJECTS_FINSIH;
					handler.sendMessage(message);
				};
			}.start();
		}
	}
	
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case GET_SUBJECTS_FINSIH:
				HttpBBSSubjectListDto dto = null;
				if(msg.obj != null) {
					dto = (HttpBBSSubjectListDto) msg.obj;
				}
				if(dto != null) {
					subjectList = dto.getResults();
					// An empty page means there is nothing more, so the counter is rolled back and
					// the next pull-up asks for the same page again.
					if ( subjectList == null || subjectList.isEmpty()) {
						//恢复页码
						pageNumber = currentNumber;
						ShowToast.showToast("已经是最后一页了",getActivity());
						
						LogUtil.d(TAG, "已经是最后一页了，禁止上拉");
					} else {
						//记录当前页码
						currentNumber = pageNumber;
					}
				} else {
					//恢复页码
					pageNumber = currentNumber;
					subjectList = new ArrayList<BBSSubjectDto>();
				}
				
				// The refresh listener is attached only after a response arrives, and only once
				// per view.
				if(!isInit) {
					initRefreshView();
					isInit = true;
				}
				pullToRefreshListView.onRefreshComplete();
				
				//判断页面依然存在，就继续处理
				if(getActivity() != null && !((CookActivity)getActivity()).isFinishing()) {
					initView(subjectList);
				} else {
					LogUtil.d(TAG, "页面结束了，不能加载了");
				}
				
				break;
	
			default:
				break;
			}
		};
	};
	
	/**
	 * 重置页数
	 */
	private void resetPageNo() {
		// Both counters return to page 1 together, so any later rollback lands on page 1.
		pageNumber = 1;
		currentNumber = 1;
	}
}
