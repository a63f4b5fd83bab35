package com.galdarix.uhome.food;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galdarix.uhome.activity.main.BaseFragment;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.domain.food.GetFoodDomain;
import com.galdarix.uhome.food.adapter.getFoodAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 食材种类页：冰箱内全部食材。下拉刷新发 what=7，长按进入编辑发 what=5，消息都交给宿主的 handler。
 */
@SuppressLint("ValidFragment")
public class KindsFragment extends BaseFragment {
	private PullToRefreshScrollView mPullRefreshScrollView;
	private GridView gridView;
	public getFoodAdapter foodAdapter;
	private List<GetFoodDomain> mDatamain = new ArrayList<GetFoodDomain>();
	private boolean longclick = true;
	private String lastTime;
	private String devId;
	private String mfoodmanagetoken;
	private Context mContext;
	private Handler handler;
	private Button mAddBtn;
	private Button mViewBtn;
	private Button addBtn;
	private TextView centerTv;

	public KindsFragment() {
		super();
	}

	public KindsFragment(Handler mHandler) {
		this.handler = mHandler;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.kinds_fragment_layout, container, false);
		mContext = getActivity();
		mPullRefreshScrollView = (PullToRefreshScrollView) view.findViewById(R.id.refreshable_view);
		gridView = (GridView) view.findViewById(R.id.guardian_authoize_list);
		gridView.setFocusable(false);
		gridView.setSelector(new ColorDrawable(0));
		foodAdapter = new getFoodAdapter(mContext, mDatamain);
		gridView.setAdapter(foodAdapter);
		setLisenter();
		return view;
	}

	private void setLisenter() {
		lastTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		mPullRefreshScrollView.getLoadingLayoutProxy().setPullLabel("下拉可以刷新");
		mPullRefreshScrollView.getLoadingLayoutProxy().setRefreshingLabel("正在更新数据中...");
		mPullRefreshScrollView.getLoadingLayoutProxy().setReleaseLabel("松开立即刷新");
		mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				if (handler != null) {
					Message msgref = Message.obtain();
					msgref.what = 7;
					msgref.obj = "kind";
					handler.sendMessage(msgref);
					mPullRefreshScrollView.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新:" + lastTime);
				} else {
					mPullRefreshScrollView.onRefreshComplete();
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
			}
		});
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				if (longclick) {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("f", (Serializable) mDatamain.get(position));
					bundle.putString("devId", devId);
					bundle.putInt("enter", 0);
					bundle.putString("token", mfoodmanagetoken);
					intent.putExtras(bundle);
					intent.setClass(mContext, popuwindsActivity.class);
					startActivity(intent);
				} else {
					mDatamain.get(position).setSelect(!mDatamain.get(position).isSelect());
					foodAdapter.notifyDataSetChanged();
				}
			}
		});
		gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				if (handler != null) {
					handler.sendEmptyMessage(5);
				}
				longclick = false;
				mDatamain.get(position).setSelect(true);
				foodAdapter.notifyDataSetChanged();
				UserLoginConstant.flag = 2;
				return true;
			}
		});
	}

	/**
	 * 下拉刷新的数据回来后调用：收起刷新头，记下更新时间
	 */
	public void sendKindsRefresh() {
		mPullRefreshScrollView.onRefreshComplete();
		lastTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		foodAdapter.notifyDataSetChanged();
	}

	/**
	 * 编辑时打勾的食材
	 */
	public List<GetFoodDomain> getListFood() {
		List<GetFoodDomain> checked = new ArrayList<GetFoodDomain>();
		for (GetFoodDomain domain : mDatamain) {
			if (domain.isSelect()) {
				checked.add(domain);
			}
		}
		return checked;
	}

	/**
	 * 恢复单击查看详情，保留打勾
	 */
	public void setLongClick() {
		longclick = true;
	}

	/**
	 * 退出编辑：单击查看详情，清掉全部打勾
	 */
	public void setInvisible() {
		longclick = true;
		for (GetFoodDomain domain : mDatamain) {
			domain.setSelect(false);
		}
		if (foodAdapter != null) {
			foodAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("食材种类页面");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("食材种类页面");
	}

	/**
	 * 换上新的食材列表并刷新网格
	 */
	public void setmDatamain(List<GetFoodDomain> mDatamain) {
		this.mDatamain = mDatamain == null ? new ArrayList<GetFoodDomain>() : mDatamain;
		if (gridView != null) {
			foodAdapter = new getFoodAdapter(mContext, this.mDatamain);
			gridView.setAdapter(foodAdapter);
		}
	}

	public void setDevId(String devId) {
		this.devId = devId;
	}

	public void setMfoodmanagetoken(String mfoodmanagetoken) {
		this.mfoodmanagetoken = mfoodmanagetoken;
	}

	public void setmAddBtn(Button mAddBtn) {
		this.mAddBtn = mAddBtn;
	}

	public void setmViewBtn(Button mViewBtn) {
		this.mViewBtn = mViewBtn;
	}

	public void setAddBtn(Button addBtn) {
		this.addBtn = addBtn;
	}

	public void setCenterTv(TextView centerTv) {
		this.centerTv = centerTv;
	}
}
