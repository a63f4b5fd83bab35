/*
 * Shows a paged, pull-to-refresh list of forum subjects for the category in the host activity's
 * "category" extra, cached locally under list type 1. When offline, getData reads that cache.
 * Otherwise it fetches one page of ten on a background thread and posts the reply to the handler,
 * which adjusts the page counters and passes the list to initView. initView merges the page into
 * bbsSubjectList, keeps the cache in step and updates the adapter. Unlike QuanquanFragmentToptic,
 * it fetches no pinned subjects and reports no total count, and it reaches its host only through
 * getActivity(), cast to CookActivity.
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
import java.util.Comparator;
import java.util.List;

public class QuanquanFragmentToptic2 extends Fragment {
	private final String TAG = QuanquanFragmentToptic2.class.getSimpleName();
	private final int GET_SUBJECTS_FINSIH = 1001;
	
	private PullToRefreshListView pullToRefreshListView;
	
	private BBSCategoryDto bbsCategoryDto;
	/**
	 * pageNumber is the page being requested. currentNumber is the last page that returned rows,
	 * and it is the value every rollback restores.
	 */
	private int pageNumber = 1;
	private int currentNumber = 1;
	private boolean isInit = false;
	 
	//保存本地的变量
    private PostListDAO dao;
    
    /**
     * Set after the first online load clears this category's type-1 cache. It is never reset, so
     * that clear happens once per fragment instance.
     */
    private boolean isFirst = false;

	public QuanquanFragmentToptic2() {
		super();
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
		// Data is loaded on every start from the first page.
		resetPageNo();
		getData();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		 /**友盟添加页面统计**/ 
	    MobclickAgent.onPageStart("圈圈-最新帖子页面");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		 /**友盟添加页面统计**/ 
	    MobclickAgent.onPageEnd("圈圈-最新帖子页面");
	}
	
	/**
	 * The branch is chosen by checking the network again here, not by whether the list came from
	 * the cache or the server.
	 */
	private void initView(List<BBSSubjectDto> subjectList) {

		if(!WifiUtil.isNetworkAvailable(getActivity())) {
			if (pageNumber == 1) { // 下拉刷新
				if (subjectList != null && !subjectList.isEmpty()) {
					bbsSubjectList.clear();
					bbsSubjectList.addAll(subjectList);
				}
			} else {
				if (!(subjectList == null || subjectList.isEmpty())) {
					// Offline, a later page replaces the rows instead of appending, because the
					// type-1 cache read returns every saved page as one list.
					bbsSubjectList.clear();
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
			/*的到帖子,存入到本地*/
			if (pageNumber == 1) { // 下拉刷新
				if (subjectList != null && !subjectList.isEmpty()) {
					bbsSubjectList.clear();
					bbsSubjectList.addAll(subjectList);
					// A non-empty first page rewrites the type-1 cache from scratch, so the cache
					// restarts from page one.
					dao.deleteBBSSubject(1,bbsCategoryDto.getId());
					dao.saveBbsSubject(subjectList,1,bbsCategoryDto.getId());
				}
			} else { // 上拉加载
				if (!(subjectList == null || subjectList.isEmpty())) {
					// Later pages are appended to the rows and also added to the cache.
					bbsSubjectList.addAll(subjectList);
				}
				/*加入缓存数据*/
				dao.saveBbsSubject(subjectList,1,bbsCategoryDto.getId());
			}
			// The adapter is built once, with false as its third argument. Later updates pass the
			// same bbsSubjectList through setData.
			if (cook2adpter == null ) {
				cook2adpter = new Cook2Adpter((CookActivity) getActivity(), bbsSubjectList,false);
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
		// BOTH enables pull-down, which reloads page one, and pull-up, which asks for the next
		// page.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				LogUtil.e(TAG, "下拉刷新");
				resetPageNo();
				getData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				LogUtil.e(TAG, "上拉加载");
				// If the page cannot be loaded, getData or the handler undoes this increment.
				pageNumber++;
				getData();
			}
		});
	}

	private Cook2Adpter cook2adpter;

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
			// Offline, any pending increment is dropped and the whole cached list is read. For
			// example, after pages 1 and 2 have loaded, a pull-up sets pageNumber to 3. This line
			// sets it back to 2, so initView replaces the rows with the cache.
			pageNumber = currentNumber;
			subjectList = dao.cursorCata(1,bbsCategoryDto.getId());
			initView(subjectList);
			pullToRefreshListView.onRefreshComplete();
		} else {
			/*加载新的数据的时候，先删除数据库的数据*/
			if (!isFirst) {
				// Clears the type-1 cache for this category before the first online fetch.
				dao.deleteBBSSubject(1, bbsCategoryDto.getId());
				isFirst = true;
			}
			// The network call runs off the calling thread, and the reply returns through the
			// handler.
			new Thread() {
				public void run() {
					// One page of ten is fetched, and pageNumber is read when the thread runs.
					HttpBBSSubjectListDto httpBBSSubjectListDto = Http2ServiceBBS.getSubjectByShowType(bbsCategoryDto.getId(), "-1", "1", "", String.valueOf(pageNumber), "10");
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
					if (null != subjectList && !subjectList.isEmpty()) { // 有数据时
						// Records the page as loaded, so later rollbacks return to it.
						currentNumber = pageNumber;
					} else { // 在上面的分页情况，不能再加载了
						// An empty page rolls back the pull-up increment and tells the user there
						// is no further page.
						pageNumber = currentNumber;
						ShowToast.showToast("已经是最后一页了", getActivity());
						LogUtil.d(TAG, "已经是最后一页了，禁止上拉");
					}
				} else {
					// A null reply rolls back the page, and the empty list makes initView add no
					// rows.
					pageNumber = currentNumber;
					subjectList = new ArrayList<BBSSubjectDto>();
				}
				// Listeners are attached only after a reply arrives, so pull gestures do nothing
				// until the first load of each view finishes.
				if (!isInit) {
					initRefreshView();
					isInit = true;
				}
				LogUtil.e(TAG, "GET_SUBJECTS_FINSIH,停止刷新");
				//执行：刷新完成
				pullToRefreshListView.onRefreshComplete();
				LogUtil.d(TAG, "getUserVisibleHint():" + getUserVisibleHint());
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
			int result = 1;
			if (lhs.getCreateTime() != rhs.getCreateTime()) {
				if (Long.valueOf(lhs.getCreateTime()) > Long.valueOf(rhs.getCreateTime())) {
					result = -1;
				} else if (Long.valueOf(lhs.getCreateTime()) >= Long.valueOf(rhs.getCreateTime())) {
					result = 0;
				}
			}
			return result;
		}
	}; 
}
