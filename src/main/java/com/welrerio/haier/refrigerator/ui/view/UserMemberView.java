/*
 * Shows up to five household members as round portraits with names, plus an add button in the
 * first free slot, and lets the user toggle each member's selection. init loads the member list
 * from CommDBDAO and builds an ImageFetcher backed by the shared ImageCache. setData then lays out
 * the slots by list size, and initMemberStatus shows the selected markers. Tapping a portrait
 * flips that member's isSelected flag between 0 and 1, writes it back through CommDBDAO, and adds
 * or removes the member's uid in a static id list read through getmMemberIDs. Both lists are
 * static, so all instances share them, and the most recent init or reload replaces them.
 */
package com.welrerio.haier.refrigerator.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.haier.refrigerator.cache.ImageCache;
import com.welrerio.haier.refrigerator.cache.loader.ImageFetcher;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.health.User;
import com.welrerio.haier.refrigerator.ui.activity.RoundImageView.CustomImageView;
import com.welrerio.haier.refrigerator.ui.activity.yangsheng.AddUserDetailsActivity;
import com.welrerio.haier.refrigerator.util.ViewID;
import com.galdarix.uhome.appliance.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @info 方便用户查看居民成员信息的view
 * 
 */
public class UserMemberView extends BaseItemView implements View.OnClickListener {
	/**
	 * Built from the runtime class, so a subclass would log under its own simple name.
	 */
	private String TAG = this.getClass().getSimpleName();

	/**
	 * The context this view was created with, used for database calls and for starting the
	 * add-user screen.
	 */
	private Context mContext;

	/**
	 * Portrait slots one to five map to mUsers indexes 0 to 4 in both setData and onClick, so the
	 * slot order must match the list order.
	 */
	@ViewID(R.id.iv_head_img_one)
	CustomImageView headImg_one;

	@ViewID(R.id.iv_head_img_two)
	CustomImageView headImg_two;

	@ViewID(R.id.iv_head_img_third)
	CustomImageView headImg_third;

	@ViewID(R.id.iv_head_img_four)
	CustomImageView headImg_four;

	@ViewID(R.id.iv_head_img_five)
	CustomImageView headImg_five;

	/**
	 * Selection markers: each is shown when the member in the same slot has isSelected == 1, and
	 * hidden when onClick deselects that member.
	 */
	@ViewID(R.id.iv_online_member_one)
	private ImageView onlineMember_one;

	@ViewID(R.id.iv_online_member_two)
	private ImageView onlineMember_two;

	@ViewID(R.id.iv_online_member_third)
	private ImageView onlineMember_third;

	@ViewID(R.id.iv_online_member_four)
	private ImageView onlineMember_four;

	@ViewID(R.id.iv_online_member_five)
	private ImageView onlineMember_five;

	/**
	 * Add buttons: setData makes visible the one whose position equals the member count, for
	 * example two members shows addUser_third, and hides the ones before it.
	 */
	@ViewID(R.id.iv_add_user_one)
	private ImageView addUser_one;

	@ViewID(R.id.iv_add_user_two)
	private ImageView addUser_two;

	@ViewID(R.id.iv_add_user_third)
	private ImageView addUser_third;

	@ViewID(R.id.iv_add_user_four)
	private ImageView addUser_four;

	@ViewID(R.id.iv_add_user_five)
	private ImageView addUser_five;

	/**
	 * Name labels, filled by setData for occupied slots only.
	 */
	@ViewID(R.id.tv_name_text_one)
	private TextView nameTxt_one;
	@ViewID(R.id.tv_name_text_two)
	private TextView nameTxt_two;
	@ViewID(R.id.tv_name_text_third)
	private TextView nameTxt_third;
	@ViewID(R.id.tv_name_text_four)
	private TextView nameTxt_four;
	@ViewID(R.id.tv_name_text_five)
	private TextView nameTxt_five;

	/**
	 * Loads portrait URLs into the round image views, falling back to the default head drawable;
	 * created in init with the shared cache.
	 */
	private ImageFetcher mImageLoader;
	/**
	 * Shared by every instance; init and updateUserSelectedStatuss swap in a fresh list from the
	 * DAO, so onClick indexes always refer to the list loaded last.
	 */
	private static List<User> mUsers = new ArrayList<User>();
	/**
	 * Uids of members selected through onClick. init replaces it with an empty list, so building
	 * another view clears the ids gathered so far, although the database flags stay as they were.
	 */
	private static ArrayList<String> mMemberIDs = new ArrayList<String>();


	/**
	 * All three constructors run init after the BaseItemView constructor, so the member list and
	 * the image loader exist once construction returns.
	 */
	public UserMemberView(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);
		init(context);
	}

	public UserMemberView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public UserMemberView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * The id list is not rebuilt from the loaded isSelected flags. A member already flagged 1 in
	 * the database gets a marker from initMemberStatus but is missing from getmMemberIDs. Tapping
	 * that member deselects them, and the remove call is then a no-op.
	 */
	private void init(Context context) {

		mContext = context;

		mUsers = CommDBDAO.getInstance(mContext).getUsers();
		Log.d(TAG, "mUser--------------------------------"+mUsers.toString());
		mMemberIDs = new ArrayList<String>();
		mImageLoader = new ImageFetcher(context);
		mImageLoader.setImageCache(ImageCache.getInstance(context));

	}

	@Override
	protected int getLayoutRes() {

		return R.layout.health_dietregimen_head;
	}
	
	
	/**
	 * Reloads only the shared member list and touches no views; refreshView pairs it with setData
	 * so the layout follows the new list.
	 */
	public void updateUserSelectedStatuss(){
		mUsers = CommDBDAO.getInstance(mContext).getUsers();
	}
	
	

	/**
	 * 获取被选中成员的id
	 * 
	 * @return
	 */
	public static ArrayList<String> getmMemberIDs() {
		// Returns the live static list, not a copy, so a caller that edits it changes the same
		// list that onClick adds to and removes from.
		return mMemberIDs;
	}

	/**
	 * Replaces the shared list with the caller's own object, so later onClick changes go into that
	 * object; database flags and markers are left as they are.
	 */
	public static void setmMemberIDs(ArrayList<String> mMemberIDs) {
		UserMemberView.mMemberIDs = mMemberIDs;
		for (String uid : mMemberIDs) {

		}
	}

	/** 刷新UI **/
	public void refreshView() {
		// Reload must come before setData, because setData reads mUsers. Markers are not updated
		// here, so call initMemberStatus after this if the flags may have changed.
		updateUserSelectedStatuss();
		setData();
	}
	
	
	
	/** 初始化member选中状态 **/
	public void initMemberStatus(){
		 // Each check is guarded by the list size, so with three members only slots one to three
		 // are examined. Markers are only ever made visible here and never hidden.
		 if (mUsers.size() > 0 && mUsers.get(0).getIsSelected() == 1) {
			onlineMember_one.setVisibility(View.VISIBLE);
		}
		 if (mUsers.size() > 1 && mUsers.get(1).getIsSelected() == 1) {
			onlineMember_two.setVisibility(View.VISIBLE);
		}
		 if (mUsers.size() > 2 && mUsers.get(2).getIsSelected() == 1) {
			onlineMember_third.setVisibility(View.VISIBLE);
		}
		 if (mUsers.size() > 3 && mUsers.get(3).getIsSelected() == 1) {
			onlineMember_four.setVisibility(View.VISIBLE);
		 }
		 if (mUsers.size() > 4 && mUsers.get(4).getIsSelected() == 1) {
			onlineMember_five.setVisibility(View.VISIBLE);
		  }
	}
	
	
	/**
	 * Branches on the member count. With zero members it only attaches the click listener to
	 * addUser_one and relies on the layout's initial visibility. Views a branch does not mention
	 * keep their earlier visibility. Example with three members: add buttons one to three are
	 * hidden, the fourth is shown and clickable, and portraits one to three get names, images and
	 * listeners.
	 */
	public void setData() {
		if (mUsers.size() == 0) {	
            // 成员为空的时候，显示需要添加按钮
			addUser_one.setOnClickListener(this);

			
		} else if (mUsers.size() == 1) {
			addUser_one.setVisibility(View.GONE);
			addUser_two.setVisibility(View.VISIBLE);
			addUser_two.setOnClickListener(this);

			headImg_one.setVisibility(View.VISIBLE);
			headImg_one.setOnClickListener(this);

			// String.valueOf turns a null name into the text "null" instead of throwing.
			nameTxt_one.setText(new StringBuilder(String.valueOf(mUsers.get(0).getName())).toString());

			mImageLoader.loadRoundImage(
					mUsers.get(0).getPortrait(), 
					headImg_one, R.drawable.health_ic_head_member);

			mImageLoader.loadRoundImage(
					mUsers.get(0).getPortrait(), 
					headImg_one, R.drawable.health_ic_head_member);
			
		} else if (mUsers.size() == 2) {
			addUser_one.setVisibility(View.GONE);
			addUser_two.setVisibility(View.GONE);
			addUser_third.setVisibility(View.VISIBLE);
			addUser_third.setOnClickListener(this);
			// Only this two-member branch hides the third portrait explicitly.
			headImg_third.setVisibility(View.GONE);

			headImg_one.setVisibility(View.VISIBLE);
			headImg_one.setOnClickListener(this);
			headImg_two.setVisibility(View.VISIBLE);
			headImg_two.setOnClickListener(this);

			nameTxt_one.setText(new StringBuilder(String.valueOf(mUsers.get(0).getName())).toString());
			nameTxt_two.setText(new StringBuilder(String.valueOf(mUsers.get(1).getName())).toString());

			mImageLoader.loadRoundImage(
					mUsers.get(0).getPortrait(), 
					headImg_one, R.drawable.health_ic_head_member);
			mImageLoader.loadRoundImage(
					mUsers.get(1).getPortrait(), 
					headImg_two, R.drawable.health_ic_head_member);
		} else if (mUsers.size() == 3) {
			addUser_one.setVisibility(View.GONE);
			addUser_two.setVisibility(View.GONE);
			addUser_third.setVisibility(View.GONE);
			addUser_four.setVisibility(View.VISIBLE);
			addUser_four.setOnClickListener(this);

			headImg_one.setVisibility(View.VISIBLE);
			headImg_one.setOnClickListener(this);
			headImg_two.setVisibility(View.VISIBLE);
			headImg_two.setOnClickListener(this);
			headImg_third.setVisibility(View.VISIBLE);
			headImg_third.setOnClickListener(this);

			nameTxt_one.setText(new StringBuilder(String.valueOf(mUsers.get(0).getName())).toString());
			nameTxt_two.setText(new StringBuilder(String.valueOf(mUsers.get(1).getName())).toString());
			nameTxt_third.setText(new StringBuilder(String.valueOf(mUsers.get(2).getName())).toString());
			
			mImageLoader.loadRoundImage(
					mUsers.get(0).getPortrait(), 
					headImg_one, R.drawable.health_ic_head_member);
			mImageLoader.loadRoundImage(
					mUsers.get(1).getPortrait(), 
					headImg_two, R.drawable.health_ic_head_member);
			mImageLoader.loadRoundImage(
					mUsers.get(2).getPortrait(), 
					headImg_third, R.drawable.health_ic_head_member);
		} else if (mUsers.size() == 4) {
			addUser_one.setVisibility(View.GONE);
			addUser_two.setVisibility(View.GONE);
			addUser_third.setVisibility(View.GONE);
			addUser_four.setVisibility(View.GONE);
			addUser_five.setVisibility(View.VISIBLE);
			addUser_five.setOnClickListener(this);

			headImg_one.setVisibility(View.VISIBLE);
			headImg_one.setOnClickListener(this);
			headImg_two.setVisibility(View.VISIBLE);
			headImg_two.setOnClickListener(this);
			headImg_third.setVisibility(View.VISIBLE);
			headImg_third.setOnClickListener(this);
			headImg_four.setVisibility(View.VISIBLE);
			headImg_four.setOnClickListener(this);

			nameTxt_one.setText(new StringBuilder(String.valueOf(mUsers.get(0).getName())).toString());
			nameTxt_two.setText(new StringBuilder(String.valueOf(mUsers.get(1).getName())).toString());
			nameTxt_third.setText(new StringBuilder(String.valueOf(mUsers.get(2).getName())).toString());
			nameTxt_four.setText(new StringBuilder(String.valueOf(mUsers.get(3).getName())).toString());
			
			mImageLoader.loadRoundImage(
					mUsers.get(0).getPortrait(), 
					headImg_one, R.drawable.health_ic_head_member);
			mImageLoader.loadRoundImage(
					mUsers.get(1).getPortrait(), 
					headImg_two, R.drawable.health_ic_head_member);
			mImageLoader.loadRoundImage(
					mUsers.get(2).getPortrait(), 
					headImg_third, R.drawable.health_ic_head_member);
			mImageLoader.loadRoundImage(	
					mUsers.get(3).getPortrait(), 
					headImg_four, R.drawable.health_ic_head_member);
		} else {
			// Covers five or more members; only the first five are shown, and any further entries
			// in mUsers get no slot.
			addUser_one.setVisibility(View.GONE);
			addUser_two.setVisibility(View.GONE);
			addUser_third.setVisibility(View.GONE);
			addUser_four.setVisibility(View.GONE);
			addUser_five.setVisibility(View.GONE);

			headImg_one.setVisibility(View.VISIBLE);
			headImg_one.setOnClickListener(this);
			headImg_two.setVisibility(View.VISIBLE);
			headImg_two.setOnClickListener(this);
			headImg_third.setVisibility(View.VISIBLE);
			headImg_third.setOnClickListener(this);
			headImg_four.setVisibility(View.VISIBLE);
			headImg_four.setOnClickListener(this);
			headImg_five.setVisibility(View.VISIBLE);
			headImg_five.setOnClickListener(this);

			nameTxt_one.setText(new StringBuilder(String.valueOf(mUsers.get(0).getName())).toString());
			nameTxt_two.setText(new StringBuilder(String.valueOf(mUsers.get(1).getName())).toString());
			nameTxt_third.setText(new StringBuilder(String.valueOf(mUsers.get(2).getName())).toString());
			nameTxt_four.setText(new StringBuilder(String.valueOf(mUsers.get(3).getName())).toString());
			nameTxt_five.setText(new StringBuilder(String.valueOf(mUsers.get(4).getName())).toString());

			mImageLoader.loadRoundImage(
					mUsers.get(0).getPortrait(), 
					headImg_one, R.drawable.health_ic_head_member);
			mImageLoader.loadRoundImage(
					mUsers.get(1).getPortrait(), 
					headImg_two, R.drawable.health_ic_head_member);
			mImageLoader.loadRoundImage(
					mUsers.get(2).getPortrait(), 
					headImg_third, R.drawable.health_ic_head_member);
			mImageLoader.loadRoundImage(
					mUsers.get(3).getPortrait(), 
					headImg_four, R.drawable.health_ic_head_member);
			mImageLoader.loadRoundImage(
					mUsers.get(4).getPortrait(), 
					headImg_five, R.drawable.health_ic_head_member);
		}
	}

	/**
	 * Portrait cases use a fixed list index per slot, and setData attaches a portrait listener
	 * only for slots within the list size at layout time.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_head_img_one:
			// Only 0 counts as unselected; any other value takes the deselect branch. Selecting
			// writes the flag first, then adds the uid only if it is absent so the list holds no
			// duplicates. Deselecting removes the uid, which is a no-op if it was never added,
			// then writes the flag.
			if(mUsers.get(0).getIsSelected() == 0){
				mUsers.get(0).setIsSelected(1);
				CommDBDAO.getInstance(mContext).updateUserSelectedStatus(mUsers.get(0));
				if(!mMemberIDs.contains(mUsers.get(0).getUid())){
					mMemberIDs.add(mUsers.get(0).getUid());
				}
				onlineMember_one.setVisibility(View.VISIBLE);
			}else{
				mUsers.get(0).setIsSelected(0);
				mMemberIDs.remove(mUsers.get(0).getUid());
				CommDBDAO.getInstance(mContext).updateUserSelectedStatus(mUsers.get(0));			
				onlineMember_one.setVisibility(View.GONE);
			}
			break;
		/*** 添加用户信息，跳转至添加用户信息页面 ***/
		case R.id.iv_add_user_one:
			
		case R.id.iv_add_user_two:
			
		case R.id.iv_add_user_third:
			
		case R.id.iv_add_user_four:
			
		case R.id.iv_add_user_five:
			// Reached from any of the five add buttons through the empty fall-through cases. The
			// new screen is started from mContext with no extras.
			Intent addUserIntent = new Intent(mContext,AddUserDetailsActivity.class);
			mContext.startActivity(addUserIntent);
			break;
		case R.id.iv_head_img_two:
			// Same toggle as slot one, applied to index 1. The remaining portrait cases repeat it
			// for indexes 2 to 4 with their own markers.
			if(mUsers.get(1).getIsSelected() == 0){
				mUsers.get(1).setIsSelected(1);
				CommDBDAO.getInstance(mContext).updateUserSelectedStatus(mUsers.get(1));
				if (!mMemberIDs.contains(mUsers.get(1).getUid())) {
					mMemberIDs.add(mUsers.get(1).getUid());
				}
				onlineMember_two.setVisibility(View.VISIBLE);
			}else{
				mUsers.get(1).setIsSelected(0);
				mMemberIDs.remove(mUsers.get(1).getUid());
				CommDBDAO.getInstance(mContext).updateUserSelectedStatus(mUsers.get(1));
				onlineMember_two.setVisibility(View.GONE);
			}
			break;

		case R.id.iv_head_img_third:
			if(mUsers.get(2).getIsSelected() == 0){
				mUsers.get(2).setIsSelected(1);
				CommDBDAO.getInstance(mContext).updateUserSelectedStatus(mUsers.get(2));
				if (!mMemberIDs.contains(mUsers.get(2).getUid())) {
					mMemberIDs.add(mUsers.get(2).getUid());
				}
				onlineMember_third.setVisibility(View.VISIBLE);
			}else{
				mUsers.get(2).setIsSelected(0);
				mMemberIDs.remove(mUsers.get(2).getUid());
				CommDBDAO.getInstance(mContext).updateUserSelectedStatus(mUsers.get(2));
				onlineMember_third.setVisibility(View.GONE);
			}
			break;

		case R.id.iv_head_img_four:
			if(mUsers.get(3).getIsSelected() == 0){
				mUsers.get(3).setIsSelected(1);
				CommDBDAO.getInstance(mContext).updateUserSelectedStatus(mUsers.get(3));
				if(!mMemberIDs.contains(mUsers.get(3).getUid())){
					mMemberIDs.add(mUsers.get(3).getUid());
				}
				onlineMember_four.setVisibility(View.VISIBLE);
			}else{
				mUsers.get(3).setIsSelected(0);
				mMemberIDs.remove(mUsers.get(3).getUid());
				CommDBDAO.getInstance(mContext).updateUserSelectedStatus(mUsers.get(3));
				onlineMember_four.setVisibility(View.GONE);
			}
			break;

		case R.id.iv_head_img_five:
			if(mUsers.get(4).getIsSelected() == 0){
				mUsers.get(4).setIsSelected(1);
				CommDBDAO.getInstance(mContext).updateUserSelectedStatus(mUsers.get(4));
				if(!mMemberIDs.contains(mUsers.get(4).getUid())){
					mMemberIDs.add(mUsers.get(4).getUid());
				}
				onlineMember_five.setVisibility(View.VISIBLE);
			}else{
				mUsers.get(4).setIsSelected(0);
				mMemberIDs.remove(mUsers.get(4).getUid());
				CommDBDAO.getInstance(mContext).updateUserSelectedStatus(mUsers.get(4));
				onlineMember_five.setVisibility(View.GONE);
			}
			break;

		default:
			// Any other clicked view only logs; no state changes.
			Log.d(TAG, "----------------default----------------");
			break;
		}
	}
}
