/*
 * Shows a food list split into four shelf-life groups, each in its own grid inside a
 * pull-to-refresh scroll view. Setters supply the food list, device id and token, and
 * setShelfReresh then sorts each item by days since production against its shelf life into four
 * bucket lists, showing only non-empty sections. Pulling down asks the Handler given at
 * construction to reload, and sendShelfReresh ends the spinner. A long press puts every grid into
 * selection mode, where taps toggle items and getShelfFood gathers them. setShelfInvisible returns
 * to normal mode, where a tap starts popuwindsActivity for that item.
 */
package com.galdarix.uhome.food;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galdarix.uhome.activity.main.BaseFragment;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.domain.food.GetFoodDomain;
import com.galdarix.uhome.food.adapter.getFoodAdapter;
import com.galdarix.uhome.food.adapter.getFoodOutDateAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("ValidFragment")
public class ShelfLifeFragment extends BaseFragment{
	private PullToRefreshScrollView mPullRefreshScrollView;
	private String TAG=ShelfLifeFragment.class.getSimpleName();
	
	/**
	 * Full list set through setmDatamain. setShelfReresh only reads it, except that it sets
	 * createTime on items that have no production date.
	 */
	private List<GetFoodDomain> mDatamain;
	private GridView gridView_data1;
	private GridView gridView_data2;
	private GridView gridView_data3;
	private GridView gridView_data4;
	/**
	 * Bucket lists in display order: expired, nearly expired, middle third, and early in shelf
	 * life. The same list objects are handed to the four adapters in onCreateView, and the code
	 * clears and refills them in place instead of creating new ones.
	 */
	private List<GetFoodDomain> mDatamain1=new ArrayList<GetFoodDomain>();
    private List<GetFoodDomain> mDatamain2=new ArrayList<GetFoodDomain>();
	private List<GetFoodDomain> mDatamain3=new ArrayList<GetFoodDomain>();
	private List<GetFoodDomain> mDatamain4=new ArrayList<GetFoodDomain>();
	private ArrayList<GetFoodDomain> allData;
	private LinearLayout layout1;
	private LinearLayout layout2;
	private LinearLayout layout3;
	private LinearLayout layout4;
	private RelativeLayout layout_data;
	private TextView shelfEdit;
	private TextView shelfDel;
	private RelativeLayout shelfDele;
	private TextView textDel;
	/**
	 * Time of the previous refresh, shown as the last-updated label when the next pull starts.
	 */
	private String lastTime;
	/**
	 * True means normal mode, where a tap opens the item. A long press sets it false for selection
	 * mode, where taps toggle isSelect. The flag is shared by all four grids.
	 */
	private boolean longShelfClick=true;
	private String devId;
	private String mfoodmanagetoken;
	private Context mContext;
	private getFoodOutDateAdapter foodAdapter1;
	private getFoodAdapter foodAdapter2;
	private getFoodAdapter foodAdapter3;
	private getFoodAdapter foodAdapter4;
	private Button mViewBtn;
	private Button addBtn;
	private TextView centerTv;
	private Handler handler;
	private int checkSize = 0;
	private Button mAddBtn;
	public ShelfLifeFragment(){
		super();
	}
	/**
	 * A fragment the system recreates goes through the no-argument constructor, which leaves
	 * handler null. Pulls then end at once and long presses post nothing.
	 */
	public ShelfLifeFragment(Handler mHandler){
		this.handler=mHandler;
	}
	/**
	 * Re-sorts mDatamain into the buckets, then updates section visibility and the adapters. The
	 * buckets are cleared before the getActivity check, so a call while detached leaves them empty
	 * without touching views. The views and adapters come from onCreateView, so this must run
	 * after it.
	 */
	public void setShelfReresh(){
		mDatamain1.clear();
		mDatamain2.clear();
		mDatamain3.clear();
		mDatamain4.clear();
		if(getActivity()!=null){
		if(mDatamain!=null&&mDatamain.size()>0){
			for (GetFoodDomain domain : mDatamain){
				if(domain!=null){
					float time=0.0f;
					// Both dates are cut to local midnight by formatting and re-parsing with the
					// date-only pattern. d therefore counts calendar days, not 24-hour spans from
					// the exact production time.
					SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
					SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					long today = 0;
					long earlyday = 0;
					try {
						// Local midnight of 1970-01-01 is used as the production time when
						// getDateOfProduct is null. d then counts every day since 1970, so such an
						// item lands in the expired group unless its shelf life is longer still.
						earlyday = sdf1.parse("1970-01-01 00:00:00").getTime();
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
					today =  sdf.parse(sdf.format(new Date())).getTime();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					Log.e("http", "currentTime-------------"+today);
					long state=earlyday;
					// The production date is held as epoch milliseconds in a string.
					if(domain.getDateOfProduct()!=null){
						state=Long.parseLong(domain.getDateOfProduct());
					}else{
						domain.setcreateTime(String.valueOf(earlyday));
					}
					Date currentTDate = new Date(state);
					
					long currentTime = 0;
					try {
						currentTime =  sdf.parse(sdf.format(currentTDate)).getTime();
						} catch (Exception e2) {
							e2.printStackTrace();
						}
					
					// days elapsed since the production date
					int d=(int) ((today-currentTime)/(1000*60*60*24));
					int shelfLife=domain.getShelfLife();
					// time is the used fraction of the shelf life and is only computed while days
					// remain; shelfLife 10 with d 4 gives 0.4.
					if(shelfLife-d>0){
						time=(float)d/shelfLife;
					}
					// With no days left the item goes to bucket 1 (shelfLife 10, d 10). A one-day
					// shelf life always goes to bucket 2. A two-day one goes to bucket 2 with one
					// day left and to bucket 4 otherwise. Longer lives split by fraction: d 7 of
					// 10 gives 0.7 and bucket 2, d 4 gives 0.4 and bucket 3, d 2 gives 0.2 and
					// bucket 4.
					if((shelfLife-d)<=0){
						mDatamain1.add(domain);
					}
					else{
						if(shelfLife==1){
							mDatamain2.add(domain);
						}else{
							if(shelfLife==2){
								if((shelfLife-d)==1){
									mDatamain2.add(domain);
								}else{
									mDatamain4.add(domain);
								}
								}else{
								if(time>=2.0f/3.0f){
									mDatamain2.add(domain);
								}else if(time>=1.0f/3.0f){
									mDatamain3.add(domain);
								}else{
									mDatamain4.add(domain);
								}
								}
							}
						 }
				}
			}
		}
		// A section header and its grid show only when that bucket has items.
		if(mDatamain1.size()>0){
			layout1.setVisibility(View.VISIBLE);
		}else{
			layout1.setVisibility(View.GONE);
		}
		if(mDatamain2.size()>0){
			layout2.setVisibility(View.VISIBLE);
		}else{
			layout2.setVisibility(View.GONE);
		}
		if(mDatamain3.size()>0){
			layout3.setVisibility(View.VISIBLE);
		}else{
			layout3.setVisibility(View.GONE);
		}
		if(mDatamain4.size()>0){
			layout4.setVisibility(View.VISIBLE);
		}else{
			layout4.setVisibility(View.GONE);
		}
		// The edit control follows the unsorted list, so it shows whenever any food exists.
		if(mDatamain!=null&&mDatamain.size()>0){
			shelfEdit.setVisibility(View.VISIBLE);
		}else{
			shelfEdit.setVisibility(View.GONE);
		}
		foodAdapter1.notifyDataSetChanged();
		foodAdapter2.notifyDataSetChanged();
		foodAdapter3.notifyDataSetChanged();
		foodAdapter4.notifyDataSetChanged();
		}
	}
	/**
	 * Runs after a reload for a pull: it stops the spinner and stamps lastTime. It only notifies
	 * the adapters, so new data still needs setShelfReresh to be sorted.
	 */
	public void sendShelfReresh(){
			mPullRefreshScrollView.onRefreshComplete();
			lastTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			foodAdapter1.notifyDataSetChanged();
			foodAdapter2.notifyDataSetChanged();
			foodAdapter3.notifyDataSetChanged();
			foodAdapter4.notifyDataSetChanged();
	}
	/**
	 * Leaves selection mode and clears the isSelect flag on every item in all four buckets.
	 */
	public void setShelfInvisible(){
		longShelfClick=true;
		for(int i=0;i<mDatamain1.size();i++){
			mDatamain1.get(i).setSelect(false);
		}
		foodAdapter1.notifyDataSetChanged();
		for(int i=0;i<mDatamain2.size();i++){
			mDatamain2.get(i).setSelect(false);
		}
		foodAdapter2.notifyDataSetChanged();
		for(int i=0;i<mDatamain3.size();i++){
			mDatamain3.get(i).setSelect(false);
		}
		foodAdapter3.notifyDataSetChanged();
		for(int i=0;i<mDatamain4.size();i++){
			mDatamain4.get(i).setSelect(false);
		}
		foodAdapter4.notifyDataSetChanged();
	}
	/**
	 * Returns taps to normal mode but keeps any isSelect flags set during selection mode.
	 */
	public void setShelfLongClick(){
		longShelfClick=true;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.shelflife_fragment_layout, container, false);
		mContext=getActivity();
		initView(view);
		// Bucket 1 gets the out-of-date adapter, and buckets 2 to 4 use getFoodAdapter.
		foodAdapter1= new getFoodOutDateAdapter(mContext, mDatamain1);
		gridView_data1.setAdapter(foodAdapter1);
		foodAdapter2=new getFoodAdapter(mContext, mDatamain2);
		gridView_data2.setAdapter(foodAdapter2);
		foodAdapter3=new getFoodAdapter(mContext, mDatamain3);
		gridView_data3.setAdapter(foodAdapter3);
		foodAdapter4=new getFoodAdapter(mContext, mDatamain4);
		gridView_data4.setAdapter(foodAdapter4);
		setLisenter();
		return view;
	}
	
	private void setLisenter() {
		// lastTime starts at setup time, so the first pull already has a label.
		lastTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		// 设置下拉刷新文本
		mPullRefreshScrollView.getLoadingLayoutProxy().setPullLabel("下拉可以刷新");
		mPullRefreshScrollView.getLoadingLayoutProxy().setRefreshingLabel("正在更新数据中...");
		mPullRefreshScrollView.getLoadingLayoutProxy().setReleaseLabel("松开立即刷新");
		// Only the pull-down gesture is enabled, so onPullUpToRefresh stays empty.
		mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ScrollView> refreshView) {
				// The reload goes to the host as message 8 with obj "shelf". The spinner keeps
				// running until sendShelfReresh calls onRefreshComplete. With no handler it ends
				// at once.
				if(handler!=null){
					Message msgref=Message.obtain();
					msgref.what=8;
					msgref.obj="shelf";
					handler.sendMessage(msgref);
				mPullRefreshScrollView.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新:" + lastTime);
				}else{
					mPullRefreshScrollView.onRefreshComplete();
				}
				
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
			}
		});
		// All four tap listeners work the same way over their own bucket. In normal mode they pass
		// the item, device id, token and enter 0 to popuwindsActivity. In selection mode they flip
		// isSelect, redraw, and rebuild allData through getShelfFood.
		gridView_data1.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> adptview, View viewiem,
					int position, long id) {
				if(longShelfClick){
					Intent mIntent = new Intent();
					Bundle mBundle = null;	
					mBundle = new Bundle();
					// position indexes this grid's own bucket, not mDatamain.
					mBundle.putSerializable("shelfFood", (Serializable) mDatamain1.get(position));
					mBundle.putString("devId", devId);
					mBundle.putInt("enter", 0);
					mBundle.putString("token", mfoodmanagetoken);
					mIntent.putExtras(mBundle);
					mIntent.setClass(mContext, popuwindsActivity.class);
					startActivity(mIntent);
				}else{
					if(mDatamain1.get(position).isSelect()){
						mDatamain1.get(position).setSelect(false);
						foodAdapter1.notifyDataSetChanged();
					}else{
						mDatamain1.get(position).setSelect(true);
						foodAdapter1.notifyDataSetChanged();
					}
					getShelfFood();
				}
			}
			
		});
		gridView_data2.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> adptview, View viewiem,
					int position, long id) {
				if(longShelfClick){
					Intent mIntent = new Intent();
					Bundle mBundle = null;	
					mBundle = new Bundle();
					mBundle.putSerializable("shelfFood", (Serializable) mDatamain2.get(position));
					mBundle.putString("devId", devId);
					mBundle.putInt("enter", 0);
					mBundle.putString("token", mfoodmanagetoken);
					mIntent.putExtras(mBundle);
					mIntent.setClass(mContext, popuwindsActivity.class);
					startActivity(mIntent);
			}else{
				if(mDatamain2.get(position).isSelect()){
					mDatamain2.get(position).setSelect(false);
					foodAdapter2.notifyDataSetChanged();
				}else{
					mDatamain2.get(position).setSelect(true);
					foodAdapter2.notifyDataSetChanged();
				}
				getShelfFood();
			}
			}
			
		});
		gridView_data3.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> adptview, View viewiem,
					int position, long id) {
				if(longShelfClick){
					Intent mIntent = new Intent();
					Bundle mBundle = null;	
					mBundle = new Bundle();
					mBundle.putSerializable("shelfFood", (Serializable) mDatamain3.get(position));
					mBundle.putString("devId", devId);
					mBundle.putInt("enter", 0);
					mBundle.putString("token", mfoodmanagetoken);
					mIntent.putExtras(mBundle);
					mIntent.setClass(mContext, popuwindsActivity.class);
					startActivity(mIntent);
				}else{
					if(mDatamain3.get(position).isSelect()){
						mDatamain3.get(position).setSelect(false);
						foodAdapter3.notifyDataSetChanged();
					}else{
						mDatamain3.get(position).setSelect(true);
						foodAdapter3.notifyDataSetChanged();
					}
					getShelfFood();
				}
			}
			
		});
		gridView_data4.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> adptview, View viewiem,
					int position, long id) {
				if(longShelfClick){
					Intent mIntent = new Intent();
					Bundle mBundle = null;	
					mBundle = new Bundle();
					mBundle.putSerializable("shelfFood", (Serializable) mDatamain4.get(position));
					mBundle.putString("devId", devId);
					mBundle.putInt("enter", 0);
					mBundle.putString("token", mfoodmanagetoken);
					mIntent.putExtras(mBundle);
					mIntent.setClass(mContext, popuwindsActivity.class);
					startActivity(mIntent);
				}else{
					if(mDatamain4.get(position).isSelect()){
						mDatamain4.get(position).setSelect(false);
						foodAdapter4.notifyDataSetChanged();
					}else{
						mDatamain4.get(position).setSelect(true);
						foodAdapter4.notifyDataSetChanged();
					}
					getShelfFood();
				}
			}
			
		});
		
		// Each long press posts empty message 5 to the host, switches all grids into selection
		// mode, selects the pressed item and sets the shared UserLoginConstant.flag to 2.
		// Returning true consumes the press, so no tap fires after it.
		gridView_data1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
			@Override
			public boolean onItemLongClick(AdapterView<?> adptview, View v,
					int position, long id) {
				if(handler!=null){
					handler.sendEmptyMessage(5);
				}
				longShelfClick = false;
				mDatamain1.get(position).setSelect(true);         
				foodAdapter1.notifyDataSetChanged();
				UserLoginConstant.flag = 2;
				return true;
			}
		});
		gridView_data2.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
			@Override
			public boolean onItemLongClick(AdapterView<?> adptview, View v,
					int position, long id) {
				longShelfClick = false;
				if(handler!=null){
					handler.sendEmptyMessage(5);
				}
				mDatamain2.get(position).setSelect(true);         
				foodAdapter2.notifyDataSetChanged();
				UserLoginConstant.flag = 2;
				return true;
			}
		});
		gridView_data3.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
			@Override
			public boolean onItemLongClick(AdapterView<?> adptview, View v,
					int position, long id) {
				if(handler!=null){
					handler.sendEmptyMessage(5);
				}
				longShelfClick = false;
				mDatamain3.get(position).setSelect(true);         
				foodAdapter3.notifyDataSetChanged();
				UserLoginConstant.flag = 2;
				return true;
			}
		});
		gridView_data4.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
			@Override
			public boolean onItemLongClick(AdapterView<?> adptview, View v,
					int position, long id) {
				if(handler!=null){
					handler.sendEmptyMessage(5);
				}
				longShelfClick = false;
				mDatamain4.get(position).setSelect(true);         
				foodAdapter4.notifyDataSetChanged();
				UserLoginConstant.flag = 2;
				return true;
			}
		});

	}
	private void initView(View view) {
		mPullRefreshScrollView=(PullToRefreshScrollView) view.findViewById(R.id.refreshable);
		gridView_data1=(GridView) view.findViewById(R.id.gridview_outdata1);
		gridView_data2=(GridView) view.findViewById(R.id.gridview_outdata2);
		gridView_data3=(GridView) view.findViewById(R.id.gridview_outdata3);
		gridView_data4=(GridView) view.findViewById(R.id.gridview_outdata4);
		gridView_data1.setFocusable(false);
		gridView_data2.setFocusable(false);
		 gridView_data3.setFocusable(false);
		 gridView_data4.setFocusable(false);
		 // A fully transparent ColorDrawable replaces the selector, which hides the default press
		 // highlight on the grid cells.
		 gridView_data1.setSelector(new ColorDrawable(0));
		 gridView_data2.setSelector(new ColorDrawable(0));
		 gridView_data3.setSelector(new ColorDrawable(0));
		 gridView_data4.setSelector(new ColorDrawable(0));
		layout1=(LinearLayout) view.findViewById(R.id.line_outdata1);
		layout2=(LinearLayout) view.findViewById(R.id.line_outdata2);
		layout3=(LinearLayout) view.findViewById(R.id.line_outdata3);
		layout4=(LinearLayout) view.findViewById(R.id.line_outdata4);
		layout_data=(RelativeLayout) view.findViewById(R.id.food_savedata);
		shelfEdit=(TextView) view.findViewById(R.id.shelf_onclick_edit);
	}
 
	public void onResume() {
		super.onResume();
		// Analytics page timing starts here and ends in onPause, so the two page names must match.
		MobclickAgent.onPageStart("食材保质期页面");
	};

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("食材保质期页面");
	}
	
	
	/**
	 * Collects the selected items from buckets 1 to 4, in that order, into a new list. The list is
	 * kept in allData and returned. An empty result means nothing is selected.
	 */
	public List<GetFoodDomain> getShelfFood(){
		allData = new ArrayList<GetFoodDomain>();
		allData.clear();
		if(mDatamain1!=null){
		for(int i=0;i<mDatamain1.size();i++){
			boolean isSelect = mDatamain1.get(i).isSelect();
			if(isSelect == true){
				allData.add(mDatamain1.get(i));
			}
		}}
		if(mDatamain2!=null){
			for(int i=0;i<mDatamain2.size();i++){
			boolean isSelect = mDatamain2.get(i).isSelect();
			if(isSelect == true){
				allData.add(mDatamain2.get(i));
				}	
			}}
		if(mDatamain3!=null){
			for(int i=0;i<mDatamain3.size();i++){
			boolean isSelect = mDatamain3.get(i).isSelect();
			if(isSelect == true){
				allData.add(mDatamain3.get(i));
				}	
			}}
		if(mDatamain4!=null){
			for(int i=0;i<mDatamain4.size();i++){
			boolean isSelect = mDatamain4.get(i).isSelect();
			if(isSelect == true){
				allData.add(mDatamain4.get(i));
				}	
			}}
		return allData;
	}
	public List<GetFoodDomain> getmDatamain() {
		return mDatamain;
	}
	
	/**
	 * Stores the list without sorting it; the grids change only after setShelfReresh runs.
	 */
	public void setmDatamain(List<GetFoodDomain> mDatamain) {
		this.mDatamain = mDatamain;
	}
	
	public String getDevId() {
		return devId;
	}
	/**
	 * devId and the token are sent along with each tapped item to popuwindsActivity.
	 */
	public void setDevId(String devId) {
		this.devId = devId;
	}
	public String getMfoodmanagetoken() {
		return mfoodmanagetoken;
	}
	public void setMfoodmanagetoken(String mfoodmanagetoken) {
		this.mfoodmanagetoken = mfoodmanagetoken;
	}
	public Button getmAddBtn() {
		return mAddBtn;
	}
	public void setmAddBtn(Button mAddBtn) {
		this.mAddBtn = mAddBtn;
	}

	public Button getmViewBtn() {
		return mViewBtn;
	}

	public void setmViewBtn(Button mViewBtn) {
		this.mViewBtn = mViewBtn;
	}

	public Button getAddBtn() {
		return addBtn;
	}

	public void setAddBtn(Button addBtn) {
		this.addBtn = addBtn;
	}
	
	public TextView getCenterTv() {
		return centerTv;
	}

	public void setCenterTv(TextView centerTv) {
		this.centerTv = centerTv;
	}
	
}
