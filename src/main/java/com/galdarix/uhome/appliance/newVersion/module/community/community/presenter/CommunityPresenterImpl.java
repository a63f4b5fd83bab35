/*
 * Presenter for the community screen. It loads data through the inherited mDataManager and pushes
 * it into a CommunityView. The user's categories fill one ListView, and recommended categories
 * minus the user's fill a second. Banner ads drive a slide show and its dot indicator. Each
 * request is added to the inherited mCompositeSubscription and removes itself when it completes.
 * The recommended list is filtered against whatever the user's list holds at that moment, and
 * reloading the user's list clears the recommended one. So recommended categories should be
 * requested after the user's categories arrive.
 */
package com.galdarix.uhome.appliance.newVersion.module.community.community.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import com.syvelio.tools.UIswitch;
import com.syvelio.tools.UnitUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.loop.FrmLoopList;
import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.module.community.community.adapter.CommunityAdpter;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.AdvertiseBean;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityBean;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import com.galdarix.uhome.appliance.newVersion.module.community.community.body.CommunityBody;
import com.galdarix.uhome.appliance.newVersion.module.community.community.view.CommunityView;
import com.galdarix.uhome.activity.loopDetail.TopicActivity;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.galdarix.uhome.appliance.newVersion.util.ClickCount;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class CommunityPresenterImpl extends BasePresenter<CommunityView> implements CommunityPresenter{
	
	private Context mContext;
	
	private CommunityView mCommunityView;

	/**
	 * Both lists are shared with their adapters. They are only cleared and refilled, never
	 * reassigned, so the adapters keep seeing them.
	 */
	private List<CommunityCategoryBean> mMyCategoryList = new ArrayList<CommunityCategoryBean>();
	private List<CommunityCategoryBean> mOtherCategoryList = new ArrayList<CommunityCategoryBean>();
	
	private CommunityAdpter mMyAdapter;
	private CommunityAdpter mOtherAdapter;
	//滚动图
	List<AdvertiseBean> advertiseBeanList = new ArrayList<>();
	/**
	 * Holds only the banner image URLs, in the same order as advertiseBeanList. A slide index can
	 * then find its bean.
	 */
	ArrayList<String> advertiseList = new ArrayList<>();


	/**
	 * Stores only the view and context. The adapters, list wiring and click listeners are created
	 * only by the other constructor.
	 */
	public CommunityPresenterImpl(Context context,CommunityView communityView) {
		mCommunityView = communityView;
        mContext = context;
	}
	
	/**
	 * Builds one adapter over each presenter-owned list and attaches a click listener to each
	 * ListView.
	 */
	public CommunityPresenterImpl(CommunityView i, Context context) {
		this.mCommunityView = i;
		this.mContext = context;
		mMyAdapter= new CommunityAdpter(context, mMyCategoryList);
		i.getMyListview().setAdapter(mMyAdapter);
		i.getMyListview().setOnItemClickListener(new myOnItemClickListener());
		
		mOtherAdapter= new CommunityAdpter(context, mOtherCategoryList);
		i.getOtherListview().setAdapter(mOtherAdapter);
		i.getOtherListview().setOnItemClickListener(new otherOnItemClickListener());
		initRefresh();
	}

    @Override
    public void loadData(boolean mIsloadMore) {

    }

    private void initRefresh() {
    }

	/*推荐圈*/
	@Override
	public void getRecommendCategiry(String baseUrl,String userId,CommunityBody body) {
		mCompositeSubscription.add(mDataManager.getRecommendCategiry(baseUrl,userId, body)
				.subscribe(new Subscriber<CommunityResult<CommunityBean>>() {
					
					@Override
					public void onCompleted() {
						// Removing the finished subscriber stops the composite from collecting
						// spent subscriptions.
						if (mCompositeSubscription != null) {
							mCompositeSubscription.remove(this);
						}
					}

					@Override
					public void onError(Throwable e) {
						mCommunityView.onFailure(e);
					}

					@Override
					public void onNext(CommunityResult<CommunityBean> cate) {
						//推荐圈子
						initOtherlistView(cate.getRetResult().getResults());
					}
				}));
	}

	/*初始化推荐圈listview*/
	private void initOtherlistView(List<CommunityCategoryBean> list) {
		// Checked before filtering, so the section can show here and then be hidden again once
		// filtering empties the list.
		if (list.size()>0 && mMyCategoryList.size()>0) {
			mCommunityView.getOtherLinearLayout().setVisibility(View.VISIBLE);
		}else{
			mCommunityView.getOtherLinearLayout().setVisibility(View.GONE);
		}
		
		
		mOtherCategoryList.clear();
		mOtherCategoryList.addAll(list);
		
		// Removes every recommended entry whose name matches one of the user's categories. j--
		// revisits the index the next element shifted into. For example, with other [A,B,B] and my
		// [B], the first B is removed at j=1, leaving [A,B]. The loop checks index 1 again and
		// removes the second B, leaving [A].
		for (int i = 0; i < mMyCategoryList.size(); i++) {
			for (int j = 0; j < mOtherCategoryList.size(); j++) {
				if (mMyCategoryList.get(i).getName().equals(mOtherCategoryList.get(j).getName())) {
					mOtherCategoryList.remove(j--);
				}
			}
		}
		
		
		// The adapter reads the list directly, so measuring here already reflects the filtered
		// contents before notifyDataSetChanged.
		setListHeight(mOtherAdapter, mCommunityView.getOtherListview());
		
		if (mOtherCategoryList.size()==0) {
			mCommunityView.getOtherLinearLayout().setVisibility(View.GONE);
		}
		
		mOtherAdapter.notifyDataSetChanged();
	}
	/**
	 * 网络获取我的圈子信息
	 */
	@Override
	public void getMyCategiry(String baseUrl,String userId, String type, String attention, String pageNo , String thirdUserId) {
		mCompositeSubscription.add(mDataManager.getMyCategiry(baseUrl,userId,attention,type,pageNo,thirdUserId)
				.subscribe(new Subscriber<CommunityResult<List<CommunityCategoryBean>>>() {

							@Override
							public void onCompleted() {
								if (mCompositeSubscription != null) {
									mCompositeSubscription.remove(this);
								}
							}

							@Override
							public void onError(Throwable e) {
								mCommunityView.getMyFail();
							}

							@Override
							public void onNext(CommunityResult<List<CommunityCategoryBean>> cate) {
								//我的圈子
								mOtherCategoryList.clear();
								mOtherAdapter.notifyDataSetChanged();
								mCommunityView.showMyCategiry(cate.getRetResult());
								initMylistView(cate.getRetResult());
							}

						}));
	}

	/*初始化我的圈子listview*/
	private void initMylistView(List<CommunityCategoryBean> list) {
		// An empty result hides the whole section.
		if (list.size()>0) {
			mCommunityView.getMyLinearLayout().setVisibility(View.VISIBLE);
		}else{
			mCommunityView.getMyLinearLayout().setVisibility(View.GONE);
		}
		mMyCategoryList.clear();
		mMyCategoryList.addAll(list);
		// The height is set from the refilled list before the adapter is notified.
		setListHeight(mMyAdapter, mCommunityView.getMyListview());
		mMyAdapter.notifyDataSetChanged();
	}

	/**
	 * Opens FrmLoopList with the tapped category and attention 0. The recommended list's listener
	 * sends 1. Position is used directly as an index into the backing list.
	 */
	private class myOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		@Instrumented
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			VdsAgent.onItemClick(this, parent, view, position, id);
			CommunityCategoryBean dtoDto = mMyCategoryList.get(position);
			ClickCount.someEvents(mContext, dtoDto);
			Bundle bundle = new Bundle();
			bundle.putSerializable("category", dtoDto);
			bundle.putInt("attention", 0);
			UIswitch.bundle(mContext, FrmLoopList.class, bundle);
			
		}

	}

	private class otherOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		@Instrumented
		public void onItemClick(AdapterView<?> parent, View view, int position,
								long id) {
			VdsAgent.onItemClick(this, parent, view, position, id);
			CommunityCategoryBean dto = mOtherCategoryList.get(position);
			ClickCount.someEvents(mContext, dto);
			Bundle bundle = new Bundle();
			bundle.putSerializable("category", dto);
			bundle.putInt("attention", 1);
			UIswitch.bundle(mContext, FrmLoopList.class, bundle);

		}

	}

	/**
	 * 設置listView的高度自适应item
	 */
	private void setListHeight(Adapter listAdapter, ListView listView) {
		// Sums the natural height of every row plus the dividers between them, so the ListView is
		// tall enough to show every row without scrolling. For example, 3 rows of 80px with 2px
		// dividers give 240 + 2×2 = 244.
		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			// A null convertView inflates a fresh row each time, which also starts that row's
			// image load.
			View listItem = listAdapter.getView(i, null, listView);
			// MeasureSpec.UNSPECIFIED is 0, so measure(0,0) lets each row report its natural
			// height.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

	/**
	 * 广告栏
	 */
	@Override
	public void getAdvertise(String baseUrl, String cityId,String thirdUserId) {
		mCompositeSubscription.add(mDataManager.getAdvertise(baseUrl,cityId,thirdUserId)
				.subscribe(new Subscriber<CommunityResult<List<AdvertiseBean>>>() {

					@Override
					public void onCompleted() {
						if (mCompositeSubscription != null) {
							mCompositeSubscription.remove(this);
						}
					}

					@Override
					public void onError(Throwable e) {
						mCommunityView.onFailure(e);
					}

					@Override
					public void onNext(CommunityResult<List<AdvertiseBean>> advertise) {
						initAdvertise(advertise.getRetResult());
					}

				}));
	}
	/**广告栏**/
	private void initAdvertise(List<AdvertiseBean> datas) {
		// Both lists are rebuilt in the same order, so index i in the slide show refers to bean i.
		advertiseBeanList.clear();
		advertiseBeanList.addAll(datas);
		advertiseList.clear();
		for (int i = 0; i < datas.size(); i++) {
			advertiseList.add(datas.get(i).getBannerImage());
		}
		// One dot per banner, focus on the first. The radius of 4dp and the spacing of 6dp are
		// converted to pixels.
		mCommunityView.getFlowIndicator().setCount(datas.size());// 设置数据
		mCommunityView.getFlowIndicator().setFocus(0);
		mCommunityView.getFlowIndicator().setRadius(UnitUtils.dip2px(mContext, 4));
		mCommunityView.getFlowIndicator().setSpace(UnitUtils.dip2px(mContext, 6));
		mCommunityView.getFlowIndicator().setFocusColor(0xFFFD9F28);
		// The handler is attached before initData and playLoop, so clicks can be routed from the
		// first slide on.
		mCommunityView.getSlideShowView().setClickHandler(mHandler);
		mCommunityView.getSlideShowView().initData(mCommunityView.getFlowIndicator(), advertiseList);//数据源（类型：ArrayList<String>）
		mCommunityView.getSlideShowView().playLoop();
	}


	/*更多圈*/
	@Override
	public void getAllCategiry(String baseUrl,String userId,CommunityBody body) {
		// Sends the same request as getRecommendCategiry, but the results go straight to
		// showMyCategiry. They are not filtered and no adapter is touched.
		mCompositeSubscription.add(mDataManager.getRecommendCategiry(baseUrl,userId, body)
				.subscribe(new Subscriber<CommunityResult<CommunityBean>>() {

					@Override
					public void onCompleted() {
						if (mCompositeSubscription != null) {
							mCompositeSubscription.remove(this);
						}
					}

					@Override
					public void onError(Throwable e) {
						mCommunityView.onFailure(e);
					}

					@Override
					public void onNext(CommunityResult<CommunityBean> categories) {
						mCommunityView.showMyCategiry(categories.getRetResult().getResults());
					}
				}));
	}
	//滚动栏handler
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// msg.what is used as the banner index, so what=2 reads the third bean. Its banner URL
			// is parsed as a long subject id, and non-numeric text throws NumberFormatException.
			Long subjectId = Long.parseLong(advertiseBeanList.get(msg.what).getBannerUrl());
			Bundle bundle = new Bundle();
			bundle.putLong("subject_id", subjectId);
			UIswitch.bundle(mContext, TopicActivity.class, bundle);
		};
	};
	
}
