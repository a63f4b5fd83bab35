/*
 * Lets the user flag followed BBS categories in a grid and unfollow the flagged ones in one
 * request. The list comes from the launching Intent or, without that, from the server or the local
 * store. Both fetch paths deliver it through the handler, which rebuilds the grid adapter. Tapping
 * a cell toggles its delete flag, and the right button either confirms and unfollows the flagged
 * ids or just closes the page. A pre-draw listener sizes the cells of both grids from the
 * background grid's height.
 */
package com.galdarix.uhome.activity.bbs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;

import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.bbs.adpter.DragGVAdapter;
import com.galdarix.uhome.bbs.adpter.DragGVAdapter2;
import com.galdarix.uhome.bbs.adpter.DragGridView;
import com.galdarix.uhome.bbs.common.Http2ServiceBBS;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.common.util.Util;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.BbsDBDAO;
import com.galdarix.uhome.domain.bbs.BBSCategoryDto;
import com.galdarix.uhome.wifi.WifiUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ManageActivity extends TitleActivity {
	
	private DragGVAdapter adapter;
	private DragGridView gv;
	
    private DragGVAdapter2 adapterBg;
	private DragGridView gridView_bg; 
	private List<Integer> bgList = new ArrayList<Integer>();
	
	private List<BBSCategoryDto> categoryList2 = new ArrayList<BBSCategoryDto>();
	private final int GET_CATEGORY_FINISH=1;
	private final int ATTENTION_FINSIH=1001;
	
	private boolean attentionFlag=false;
	
	private static final String BROADCAST_ATTENTION_CHANGED = "bbs.attention.changed";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		super.setContentViewById(R.layout.quanquan_manageactivity);
		
		bbsDBDAO = BbsDBDAO.getInstance(this);
		
		title.setText("管理");
		// The right button is narrowed to 40dp, converted to pixels, and shows text in place of a
		// background.
		ViewGroup.LayoutParams params = rightBtn.getLayoutParams();  
	    params.width = Util.dip2px(ManageActivity.this, 40);
	    rightBtn.setLayoutParams(params);
        rightBtn.setBackgroundDrawable(null);
        rightBtn.setText("完成");
		leftBtn.setVisibility(View.VISIBLE);
		rightBtn.setVisibility(View.VISIBLE);
		gridView_bg = (DragGridView) super.findViewById(
				R.id.gridView_bg);

		bgList = getBgList();

		adapterBg = new DragGVAdapter2(this,
				bgList);
		gridView_bg.setAdapter(adapterBg);

		int color = getResources().getColor(R.color.main_menu_color01);
		rightBtn.setTextColor(color);
		
		leftBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		rightBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With nothing flagged the button simply closes the page. Otherwise the flagged
				// ids are gathered again when the dialog is confirmed.
				if(getDeleteIds().size()>0){
                    DialogHelper.getBaseDialogWithText(ManageActivity.this, "确定取消关注选中的版块吗？", new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            unAttentionCategory(getDeleteIds());
                        }
                    },null).show();
				}else{
					finish();
				}
			}
		});
		
		
		// A list passed as the extra "category" is shown as it is; the list is fetched only when
		// that extra is absent.
		categoryList2= (List<BBSCategoryDto>) getIntent().getSerializableExtra("category");
		
		if(categoryList2==null){
			categoryList2 = new ArrayList<BBSCategoryDto>();
			// getData always answers through a queued handler message, which runs after onCreate
			// returns, so gv and adapter exist by then.
			getData();
			
		}
		
		adapter = new DragGVAdapter(this,categoryList2);
		gv = (DragGridView) super.findViewById(
				R.id.vgv);
		gv.setAdapter(adapter);
		
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// Each tap flips the item's delete flag, which getDeleteIds and getDelete read
				// later.
				if(categoryList2.get(position).isDeleteFlag()){
					categoryList2.get(position).setDeleteFlag(false);
				}else{
					categoryList2.get(position).setDeleteFlag(true);
				}
				
				adapter.notifyDataSetChanged();
				gv.setDoTouch(false);
			}
		});
		
		gv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id) {
				
				
				gv.setDoTouch(false);
				return true;
			}
		});
		
		getViewTreeObserver();
	}
	
	private int height=0;
	private boolean hasMeasured = false;
	/**
	 * onPreDraw fires before every draw, so hasMeasured limits the work to the first pass, and
	 * returning true lets drawing go on. A grid measured at 800px gives cells 200px high, a
	 * quarter each.
	 */
	private ViewTreeObserver getViewTreeObserver() {
		ViewTreeObserver observer = gridView_bg.getViewTreeObserver();
		observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

			@Override
			public boolean onPreDraw() {
				if (!hasMeasured) {
					height = gridView_bg.getMeasuredHeight();
					adapterBg.setItemHeight(height / 4);
					adapterBg.notifyDataSetChanged();

					adapter.setItemHeight(height / 4);
					adapter.notifyDataSetChanged();

					hasMeasured = true;
				}
				return true;
			}
		});
		return observer;
	}

	/**
	 * Builds the thirty entries, 0 to 29, shown by the background grid.
	 */
	private List<Integer> getBgList() {
		List<Integer> list = new ArrayList<Integer>();
		for (int i = 0; i < 30; i++) {
			list.add(i);
		}
		return list;
	}
	
	/**
	 * Ids of the flagged categories; an empty list means there is nothing to unfollow.
	 */
	private List<Integer> getDeleteIds(){
		List deletelist=new ArrayList();
		for (BBSCategoryDto bbsCategoryDto : categoryList2) {
			if(bbsCategoryDto.isDeleteFlag()){
				deletelist.add(bbsCategoryDto.getId());
			}
		}
		return deletelist;
	}
	
private BbsDBDAO bbsDBDAO=null;
	
	private List<BBSCategoryDto> selectDto = null;
	
	
	
	private void  getData(){
		
		if(WifiUtil.isNetworkAvailable(this)){
			
			new Thread(){
				@Override
				public void run() {
			        List<BBSCategoryDto> list=Http2ServiceBBS.getMyAttentionCategories(UserLoginConstant.getUserID());
					
					Message msg=new Message();
					msg.what=GET_CATEGORY_FINISH;
					msg.obj=list;
					handler.sendMessage(msg);
				}
			}.start();
			
		}else{
			
			getLocalAttentionData();
		}
		
	}
	
	private List<BBSCategoryDto> getDelete(){
		selectDto = new ArrayList<BBSCategoryDto>();
		selectDto.clear();
		for (BBSCategoryDto bbsCategoryDto : categoryList2) {
			if(bbsCategoryDto.isDeleteFlag()){
				selectDto.add(bbsCategoryDto);
			}
		}
		return selectDto;
	}
	
	private void  getLocalAttentionData(){
		
		Message msg=new Message();
		msg.what=GET_CATEGORY_FINISH;
		// Type 1 in the local store is the followed list, and a null here becomes an empty list in
		// the handler.
		msg.obj=bbsDBDAO.getBbsCategories(1);
		handler.sendMessage(msg);
		
	}
	
	
	private Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case GET_CATEGORY_FINISH:
				  // A new adapter replaces the old one, so the cell height is reapplied, but only
				  // if the first measure has already run.
				  categoryList2 = (List<BBSCategoryDto>) msg.obj;
				  if(categoryList2==null){
					  categoryList2 = new ArrayList<BBSCategoryDto>();
				  }
					adapter = new DragGVAdapter(ManageActivity.this,categoryList2);
					if(hasMeasured){
						adapter.setItemHeight(height / 4);
					}
					gv.setAdapter(adapter);
					adapter.notifyDataSetChanged();
				break;
			case ATTENTION_FINSIH:
				if(attentionFlag==true){
					ShowToast.showToast("操作成功", ManageActivity.this);
					// The marked items are collected before the reload starts, and handled below
					// right away.
					getDelete();
					getData();
					
					// Each unfollowed category loses one follower from its count, and its type 0
					// row is removed from the local store.
					for(int i=0; i<selectDto.size();i++){
						long num = selectDto.get(i).getAttentionNum();
						selectDto.get(i).setAttentionNum(num-1);
						BbsDBDAO.getInstance(getApplicationContext()).deleteBbsCategories(0, selectDto.get(i).getId());
					}
					
					Intent intent = new Intent(BROADCAST_ATTENTION_CHANGED);
					sendBroadcast(intent);	
				}else{
					ShowToast.showToast("操作失败", ManageActivity.this);
				}
				break;
			default:
				break;
			}
		};
	};
	
	/**
	 * Sends all ids in one request off the UI thread. The result is stored in attentionFlag before
	 * the message is posted, so the handler sees it.
	 */
	private void  unAttentionCategory(final List<Integer> ids){
		new Thread(){
			@Override
			public void run() {
				attentionFlag = Http2ServiceBBS.unAttentionCategories(ids);
				
				Message msg=new Message();
				msg.what = ATTENTION_FINSIH;
				handler.sendMessage(msg);
			}
		}.start();
	}
}
