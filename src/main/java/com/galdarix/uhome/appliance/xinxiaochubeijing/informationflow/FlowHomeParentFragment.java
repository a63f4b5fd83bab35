/*
 * Hosts the information-flow home screen as a tab strip over a ViewPager, with one tab per column
 * fetched from the content service. The column list request runs when the view is created, when
 * the empty-text view is tapped and when a Refresh event arrives. The first successful response
 * builds the adapter and the tabs. A response that arrives during a Refresh instead restarts the
 * already-cached page whose category has type 2 or id -1, without rebuilding the tabs. EventBus
 * events of HeaderViewHolderCell.EventChallengType switch the visible tab to a matching column.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdarix.uhome.activity.main.BaseFragment;
import com.galdarix.uhome.activity.post.PostedActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.community.KitchenPostFragment;
import com.galdarix.uhome.appliance.newVersion.module.login.NewLoginMainActivity;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home.FlowHomeFragment;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home.FlowHomePresenter;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home.HeaderViewHolderCell;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home.HomeListContract;
import com.galdarix.uhome.appliance.xinxiaochubeijing.model.InformationFlowTag;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.ListUtil;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FlowHomeParentFragment extends BaseFragment {

	private TabLayout mTabLayout;
	private ViewPager mViewPager;
	private PagerAdapter mPagerAdapter;
	private TextView mEmptyText;
	private ImageView mImageCreateBBS;
	/**
	 * Static and public, so it keeps the name of the last selected tab across instances; it is
	 * updated only in the tab-selected listener.
	 */
	public static String currentTabName = "";     //记录当前打开的tab名字

	/**
	 * Set only by a Refresh event and cleared in both request callbacks, so a refresh affects only
	 * the very next response.
	 */
	private boolean isRefreshRecommend;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.activity_information_flow_home, container, false);
		// Registration here is paired with the unregister in onDestroyView, so events are only
		// received while the view exists.
		EventBus.getDefault().register(this);
		initView(root);
		request();
		return root;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	private void initView(View root) {
		mTabLayout = (TabLayout) root.findViewById(R.id.tab_layout);
		mViewPager = (ViewPager) root.findViewById(R.id.view_pager);
		mEmptyText = (TextView) root.findViewById(R.id.empty_text);
		mImageCreateBBS = (ImageView) root.findViewById(R.id.img_create_bbs);

		// Tapping the empty text, which is shown after a failure, repeats the column request.
		mEmptyText.setOnClickListener(v -> request());

		// Opens the posting screen for a logged-in user; otherwise it sends the user to the login
		// screen.
		mImageCreateBBS.setOnClickListener(view -> {
			if (UserLoginConstant.isLogin()) {
				Intent intent = new Intent(getActivity(), PostedActivity.class);
				startActivity(intent);
			} else {
				Intent intent = new Intent(getActivity(), NewLoginMainActivity.class);
				startActivity(intent);
			}

		});


		mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
	}

	/**
	 * Requests the column list with isPush set to 0; both outcomes clear isRefreshRecommend, and
	 * on error the empty text replaces the pager.
	 */
	private void request() {
		Map<String, Object> params = HttpUtils.params().put("isPush", 0)
				.build();
		String url = "http://content-service.example/column/getColumnList";
		String json = new Gson().toJson(params);
		HttpUtils.uploadJson(url, json, new OkHttpResultCallback<InformationFlowTag>() {

			@Override
			public void onError(Call call, Exception e, int id) {
				super.onError(call, e, id);
				viewGone();
				isRefreshRecommend = false;
			}

			@Override
			public void onResponse(InformationFlowTag response, int id) {
				setData(response);
				isRefreshRecommend = false;
			}
		});
	}

	private void setData(InformationFlowTag informationFlowTag) {
		// The response may arrive after the fragment has detached; the layout inflation below
		// needs the activity, so the work is skipped.
		if (getActivity() == null) {
			return;
		}
		if (HttpUtils.isResponseOk(informationFlowTag.getCode())) {
			List<InformationFlowTag.ColumnListBean> columnList = informationFlowTag.getColumnList();
			if (!ListUtil.isEmpty(columnList)) {
				// The refresh path is taken only when the adapter already exists; otherwise the
				// tabs are built from scratch, even if a Refresh event triggered the request.
				if (isRefreshRecommend && mPagerAdapter != null) {
					InformationFlowTag.ColumnListBean columnListBean = null;
					for (InformationFlowTag.ColumnListBean listBean : columnList) {
						// Picks the first new column with type 2 or id -1; the same test finds the
						// existing page to update below.
						if (listBean.getType() == 2 || listBean.getId() == -1) {
							columnListBean = listBean;
							break;
						}
					}
					// When the new list has such a column, the matching cached page receives the
					// new column bean as its category and is restarted; only the first match is
					// updated.
					if (columnListBean != null) {
						int len = mPagerAdapter.mFragments.size();
						for (int i = 0; i < len; i++) {
							int key = mPagerAdapter.mFragments.keyAt(i);
							FlowHomeFragment f = mPagerAdapter.mFragments.get(key, null);
							if (f != null) {
								HomeListContract.Presenter presenter = f.getPresenter();
								if (presenter != null && presenter instanceof FlowHomePresenter) {
									FlowHomePresenter presenter1 = (FlowHomePresenter) presenter;
									InformationFlowTag.ColumnListBean category = presenter1.getCategory();
									if (category != null && (category.getType() == 2 || category.getId() == -1)) {
										presenter1.setCategory(columnListBean);
										presenter1.start();
										break;
									}
								}
							}
						}
					} else {
						// When the new list has no such column, the matching cached page is
						// restarted with the category it already holds.
						int len = mPagerAdapter.mFragments.size();
						for (int i = 0; i < len; i++) {
							int key = mPagerAdapter.mFragments.keyAt(i);
							FlowHomeFragment f = mPagerAdapter.mFragments.get(key, null);
							if (f != null) {
								HomeListContract.Presenter presenter = f.getPresenter();
								if (presenter != null && presenter instanceof FlowHomePresenter) {
									FlowHomePresenter presenter1 = (FlowHomePresenter) presenter;
									InformationFlowTag.ColumnListBean category = presenter1.getCategory();
									if (category != null && (category.getType() == 2 || category.getId() == -1)) {
										presenter1.start();
										break;
									}
								}
							}
						}
					}
				} else {
					// Setting up the TabLayout with the pager creates one tab per column, titled
					// by getPageTitle.
					mPagerAdapter = new PagerAdapter(getChildFragmentManager(), columnList);
					mViewPager.setAdapter(mPagerAdapter);
					mTabLayout.setupWithViewPager(mViewPager);
					// Keeps up to 20 pages on each side attached, so most columns keep their
					// fragments and loaded state while the user swipes.
					mViewPager.setOffscreenPageLimit(20);
					final int tabCount = mTabLayout.getTabCount();
					for (int i = 0; i < tabCount; ++i) {
						TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
						// Each tab's default view is replaced by an inflated flow_tab layout whose
						// text shows the tab title.
						View customView = getActivity().getLayoutInflater().inflate(R.layout.flow_tab, null);
						TextView viewById = (TextView) customView.findViewById(R.id.text);
						viewById.setText(tabAt.getText());
						tabAt.setCustomView(customView);
					}
					mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
						@Override
						public void onTabSelected(TabLayout.Tab tab) {
							// Switches pages without animation, then logs the tab name under
							// "commClassListClick" and records it in currentTabName.
							mViewPager.setCurrentItem(tab.getPosition(), false);
							Map<String, String> paramsEvent = new HashMap<>();
							paramsEvent.put("productName", tab.getText().toString());
							MobEventHelper.onEventMap(getActivity(), "commClassListClick", paramsEvent);
							currentTabName = tab.getText().toString();
						}

						@Override
						public void onTabUnselected(TabLayout.Tab tab) {

						}

						@Override
						public void onTabReselected(TabLayout.Tab tab) {

						}
					});
					// The pager is shown and the empty text hidden only after a successful first
					// build; a refresh leaves visibility unchanged.
					viewVisibility();

				}
			} else {
				viewGone();
			}
		} else {
			viewGone();
		}
	}

	private void viewVisibility() {
		mEmptyText.setVisibility(View.GONE);
		mViewPager.setVisibility(View.VISIBLE);
	}

	private void viewGone() {
		mEmptyText.setVisibility(View.VISIBLE);
		mViewPager.setVisibility(View.GONE);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(HeaderViewHolderCell.EventChallengType eventChallengType) {
		// A challenge type of 0 selects the first column whose type is 0; any other value selects
		// the first column whose id equals that value. Nothing changes when no column matches or
		// the adapter is empty.
		if (eventChallengType.challengType == 0 && mPagerAdapter != null && mPagerAdapter.getCount() > 0) {
			int dataSize = mPagerAdapter.mDatas.size();
			for (int i = 0; i < dataSize; i++) {
				if (mPagerAdapter.mDatas.get(i).getType() == 0) {
					if (mViewPager.getCurrentItem() != i) {
						mViewPager.setCurrentItem(i, false);
					}
					break;
				}
			}

		} else if (mPagerAdapter != null && mPagerAdapter.getCount() > 0) {
			int dataSize = mPagerAdapter.mDatas.size();
			for (int i = 0; i < dataSize; i++) {
				if (mPagerAdapter.mDatas.get(i).getId() == eventChallengType.challengType) {
					if (mViewPager.getCurrentItem() != i) {
						mViewPager.setCurrentItem(i, false);
					}
					break;
				}
			}
		}
	}

	/**
	 * Fragments are created lazily in getItem, and FlowHomeFragment pages are cached by position
	 * so that setData can later reach their presenters.
	 */
	private class PagerAdapter extends FragmentStatePagerAdapter {
		private SparseArrayCompat<FlowHomeFragment> mFragments;
		private List<InformationFlowTag.ColumnListBean> mDatas;

		public PagerAdapter(FragmentManager fm, List<InformationFlowTag.ColumnListBean> datas) {
			super(fm);
			mDatas = datas;
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment;
			if (mFragments == null) {
				mFragments = new SparseArrayCompat<>();
			}
			// The column with this exact name gets a new KitchenPostFragment each time, which is
			// not cached and so is never reached by the refresh logic.
			if ("厨电问答".equals(mDatas.get(position).getColumnName())) {
				fragment = new KitchenPostFragment();
			} else {
				// Reuses the cached fragment for this position, so a page recreated by the state
				// adapter keeps the same FlowHomeFragment instance.
				FlowHomeFragment flowHomeFragment = mFragments.get(position, null);

				if (flowHomeFragment == null) {
					flowHomeFragment = new FlowHomeFragment();
					// The presenter is not stored here; setData later reaches it only through the
					// fragment's getPresenter.
					new FlowHomePresenter(flowHomeFragment, "http://content-service.example/content/findContent", mDatas.get(position));
					mFragments.put(position, flowHomeFragment);
				}

				fragment = flowHomeFragment;
			}

			return fragment;
		}

		@Override
		public int getCount() {
			// A null or empty column list counts as zero pages.
			return ListUtil.isEmpty(mDatas) ? 0 : mDatas.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mDatas.get(position).getColumnName();
		}
	}

	/**
	 * Empty marker event; posting one makes this fragment request the column list again in refresh
	 * mode.
	 */
	public static class Refresh {

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(Refresh refresh) {
		isRefreshRecommend = true;
		request();
	}


	@Override
	public void onResume() {
		super.onResume();
		// Logs a "CommHomePage" event each time the fragment resumes.
		MobEventHelper.onEventWithoutPro(getActivity().getApplicationContext(), "CommHomePage");
	}

}
