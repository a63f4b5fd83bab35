/*
 * Shows a paged, pull-to-refresh list of forum subjects for the category in the host activity's
 * "category" extra, and keeps the loaded pages in a local cache under list type 0. When the
 * network is down, getData reads that cache. Otherwise it starts a background thread that fetches
 * the pinned subjects plus one page of ten, then posts the reply to the handler. The handler
 * settles the page counters, puts the pinned subjects at the head of page one and passes the list
 * to initView. initView merges the list into bbsSubjectList, rewrites the cache and updates the
 * adapter.
 */
package com.galdarix.uhome.activity.bbs;

import android.annotation.SuppressLint;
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
import java.util.Comparator;
import java.util.List;

/**
 * The only constructor takes an argument, which the ValidFragment lint check would flag.
 * cookActivity is assigned nowhere else.
 */
@SuppressLint("ValidFragment")
public class QuanquanFragmentToptic extends Fragment {
	private final String TAG = CookActivity.class.getSimpleName();
	/**
	 * Message code that links the fetch thread's reply to its case in the handler.
	 */
	private final int GET_SUBJECTS_FINSIH = 1001;
	
	private PullToRefreshListView pullToRefreshListView;
	
	private CookActivity cookActivity;
	private BBSCategoryDto bbsCategoryDto;
	/**
	 * pageNumber is the page being requested. currentNumber is the last page that returned rows,
	 * so a failed or empty load can roll pageNumber back to it.
	 */
	private int pageNumber = 1;
	private int currentNumber = 1;
	private boolean isInit = false;
	
	/**
	 * Total count from the latest reply, which initView hands to the host activity.
	 */
	private int countSubjects = 0;
	
    
	 //保存本地的变量
    private PostListDAO dao;
    
    /**
     * Set after the first online load clears this category's type-0 cache. It is never reset, so
     * that clear happens once per fragment instance.
     */
    private boolean isFirst = false;

	public QuanquanFragmentToptic(CookActivity cookActivity) {
		super();
		this.cookActivity = cookActivity;
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// dao is created only when the extra holds a category. getData and initView use both
		// without checking.
		bbsCategoryDto = (BBSCategoryDto) getActivity().getIntent().getExtras().getSerializable("category");
		if (null!=bbsCategoryDto) { //如果帖子分类不为空才初始化DAO
			 dao = PostListDAO.getInstance(getActivity());
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Data is reloaded from the first page on every start, not only the first time.
		resetPageNo();
		getData();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		 /**友盟添加页面统计**/ 
	    MobclickAgent.onPageStart("圈圈-全部帖子页面");
	}
	@Override
	public void onPause() {
		super.onPause();
		 /**友盟添加页面统计**/ 
	    MobclickAgent.onPageEnd("圈圈-全部帖子页面");
	}

	/**
	 * Runs for fetched replies from the handler and for cache reads from getData. The branch is
	 * chosen by checking the network again here, not by where the list came from.
	 */
	private void initView(List<BBSSubjectDto> subjectList) {

		if(!WifiUtil.isNetworkAvailable(cookActivity)) {
			cookActivity.setCountSubjects(countSubjects);
			// Offline, a non-empty page-one list replaces the shown rows. An empty or null cache
			// read leaves the current rows in place.
			if (pageNumber == 1) { // 下拉刷新
				if (subjectList != null && !subjectList.isEmpty()) {
					bbsSubjectList.clear();
					bbsSubjectList.addAll(subjectList);
				}
			} else {
				if (!(subjectList == null || subjectList.isEmpty())) {
					bbsSubjectList.addAll(subjectList);
				}
			}
			if (cook2adpter == null) {
				cook2adpter = new Cook2Adpter(cookActivity, bbsSubjectList,true);
				pullToRefreshListView.setAdapter(cook2adpter);
			} else {
				cook2adpter.setData(bbsSubjectList);
			}
		} else {	
			cookActivity.setCountSubjects(countSubjects);
			/*的到帖子,存入到本地*/
			if (pageNumber == 1) { // 下拉刷新
				if (subjectList != null && !subjectList.isEmpty()) {
					//加入缓存数据
					bbsSubjectList.clear();
					bbsSubjectList.addAll(subjectList);
					// On a non-empty first page, the shown list and the cached copy are both
					// replaced, so the cache restarts from page one.
					dao.deleteBBSSubject(0, bbsCategoryDto.getId());
					dao.saveBbsSubject(subjectList,0,bbsCategoryDto.getId());
				}
			} else { // 上拉加载
				// Later pages are appended to the rows and also added to the type-0 cache, so an
				// offline read returns every loaded page as one list.
				if (!(subjectList == null || subjectList.isEmpty())) {
					bbsSubjectList.addAll(subjectList);
				}
				/*加入缓存数据*/
				dao.saveBbsSubject(subjectList,0,bbsCategoryDto.getId());
			}
			// The adapter is built once, with true as its third argument. Later updates pass the
			// same bbsSubjectList through setData.
			if (cook2adpter == null ) {
				cook2adpter = new Cook2Adpter(cookActivity, bbsSubjectList,true);
				pullToRefreshListView.setAdapter(cook2adpter);
			} else {
				cook2adpter.setData(bbsSubjectList);
			}
		}
	}

	//上拉刷新下拉更新的文字
	private void initRefreshLabel() {
		pullToRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel("");
		pullToRefreshListView.getLoadingLayoutProxy().setPullLabel("上拉/下拉可以刷新");
		pullToRefreshListView.getLoadingLayoutProxy().setRefreshingLabel("正在更新数据中...");
		pullToRefreshListView.getLoadingLayoutProxy().setReleaseLabel("松开立即刷新");
	}

	private void initRefreshView() {
		LogUtil.d(TAG, "initRefreshView()");
		// BOTH enables pull-down, which reloads page one, and pull-up, which asks for the next
		// page.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				LogUtil.e(TAG, "执行下拉刷新");
				resetPageNo();
				getData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// If the page cannot be loaded, getData or the handler undoes this increment. For
				// example, with currentNumber 2 a pull-up asks for 3, and an empty reply sets
				// pageNumber back to 2.
				pageNumber++;
				getData();
			}
		});
	}

	private Cook2Adpter cook2adpter;

	/**
	 * Written by the fetch thread and read by the handler. It holds the pinned subjects from the
	 * latest fetch.
	 */
	List<BBSSubjectDto> topSubjectList = new ArrayList<BBSSubjectDto>();
	List<BBSSubjectDto> bbsSubjectList = new ArrayList<BBSSubjectDto>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Reset for each new view, so the handler wires the refresh listeners onto the new list on
		// its next reply.
		isInit = false;
		View view = inflater.inflate(R.layout.quanquan_toptic_fragment, container, false);
		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pullToRefreshListView);
		// Reattaching the existing adapter keeps the loaded rows when the view is created again.
		if (cook2adpter != null) {
			pullToRefreshListView.setAdapter(cook2adpter);
		}
		initRefreshLabel();
		
		pullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), TopicActivity.class);
				Bundle bundle = new Bundle();
				// The row id, cast to int, is used as the adapter index. The subject found there
				// is passed to TopicActivity as "subject".
				BBSSubjectDto bbsSubjectDto = (BBSSubjectDto) cook2adpter.getItem((int) id);
				bundle.putSerializable("subject", bbsSubjectDto );
				intent.putExtras(bundle);
				startActivity(intent);
			}

		});
		
		return view;
	}
	
	
	//获取网络数据
	public void getData() {
		if (!WifiUtil.isNetworkAvailable(getActivity())) { //无网络
			// Offline, the cached type-0 list for this category holds every loaded page, so it is
			// read for the first page only.
			if (pageNumber > 1) {
				// Drops the pull-up increment and only stops the spinner.
				pageNumber = currentNumber;
				pullToRefreshListView.onRefreshComplete();
				return;
			}
			subjectList = dao.cursorCata(0,bbsCategoryDto.getId());
			initView(subjectList);
			pullToRefreshListView.onRefreshComplete();
		} else {
			/*加载新的数据的时候，先删除数据库的数据*/
			if (!isFirst) {
				// Clears the type-0 cache for this category before the first online fetch.
				dao.deleteBBSSubject(0, bbsCategoryDto.getId());
				isFirst = true;
			}
			// The network calls run off the calling thread, and the reply returns through the
			// handler.
			new Thread() {
				public void run() {
					// Fetches the pinned subjects before the page itself, replacing the shared
					// field.
					topSubjectList = Http2ServiceBBS.findSubjectsSuper("", bbsCategoryDto.getId(), "-1", "1", "", "1", "5");
					// pageNumber is read when the thread runs. Each page holds ten subjects.
					HttpBBSSubjectListDto httpBBSSubjectListDto = Http2ServiceBBS.getSubjectByShowType(bbsCategoryDto.getId(), "-1", "", "", String.valueOf(pageNumber), "10");
					Message message = new Message();
					message.obj = httpBBSSubjectListDto;
					message.what = GET_SUBJECTS_FINSIH;
					handler.sendMessage(message);
				}
			}.start();
		}
	}

	//重置分页
	private void resetPageNo() {
		this.pageNumber = 1;
		this.currentNumber = 1;
	}

	List<BBSSubjectDto> subjectList = null;
	/**
	 * Created without a looper argument, so it runs on the thread that built the fragment. That is
	 * also where initView changes the list.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case GET_SUBJECTS_FINSIH:
			{
				HttpBBSSubjectListDto httpBBSSubjectListDto = null;
					if (msg.obj != null) {
						httpBBSSubjectListDto = (HttpBBSSubjectListDto) msg.obj;
					}
				if (null != httpBBSSubjectListDto) {
					subjectList = httpBBSSubjectListDto.getResults();
					countSubjects = httpBBSSubjectListDto.getTotalCount();
					if (null != subjectList && !subjectList.isEmpty()) { // 有数据时
						currentNumber = pageNumber;
						//列表里的置顶帖按普通帖显示
						for (BBSSubjectDto bbsSubjectDto : subjectList) {
							// Show type 1 inside the page results becomes 0, so those rows display
							// as ordinary subjects. The pinned list is left untouched.
							if (bbsSubjectDto.getShowType()==1) {
								bbsSubjectDto.setShowType(0);
							}
						}
						// Pinned subjects go first only on page one, and only when that page has
						// rows. For example, 3 pinned and 10 page rows give a first page of 13.
						if (!(null == topSubjectList || topSubjectList.isEmpty()) && pageNumber==1) {
							subjectList.addAll(0, topSubjectList);//把置顶的帖子加入到list
						}
					} else { // 在上面的分页情况，不能再加载了
						// An empty page rolls back the pull-up increment and tells the user there
						// is no further page.
						pageNumber = currentNumber;
						ShowToast.showToast("已经是最后一页了", getActivity());
						LogUtil.d(TAG, "已经是最后一页了，禁止上拉");
					}
				} else {
					// A null reply also rolls back the page, and the empty list makes initView add
					// no rows.
					subjectList = new ArrayList<BBSSubjectDto>();
					pageNumber = currentNumber;
				}
				// Listeners are attached only after a reply arrives, so pull gestures do nothing
				// until the first load of each view finishes.
				if (!isInit) {
					initRefreshView();
					isInit = true;
				}

				//执行：刷新完成
				pullToRefreshListView.onRefreshComplete();
				// initView is skipped once the host is gone or finishing. The host must be a
				// CookActivity for this cast.
				if (null != getActivity() && !((CookActivity)getActivity()).isFinishing()) {
					initView(subjectList);
				}else {
					LogUtil.e(TAG, "页面结束了，不能加载了");
				}

			}
				break;
			}
		}

	};
	
	private Comparator<BBSSubjectDto> comparator=new Comparator<BBSSubjectDto>() {

		@Override
		public int compare(BBSSubjectDto lhs, BBSSubjectDto rhs) {
			int result = -1;
			if (lhs.getShowType()==1) {
				result = -1;
			}else if (rhs.getShowType()==1) {
				result = 1;
			}else if (lhs.getCreateTime() == rhs.getCreateTime()) {
				result = 1;
			} else {
				if (Long.valueOf(lhs.getCreateTime()) <= Long.valueOf(rhs.getCreateTime())) {
					result = Long.valueOf(lhs.getCreateTime()) < Long.valueOf(rhs.getCreateTime()) ? 1 : 0;
				}
			}
			return result;
		}
		
	}; 
}
