/*
 * Adapter for a horizontal strip of user avatars, each cell one fifth of the given width. If the
 * list holds fewer than five entries, its last slot shows an "add" icon instead of a user. The
 * data list, image loader, context and selection flag are static, so every instance shares them
 * and the last one constructed or updated wins. Binding any selected user sets the static
 * isSelected flag, which updateData or setSelected reset.
 */
package com.welrerio.haier.refrigerator.ui.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.haier.refrigerator.cache.ImageCache;
import com.welrerio.haier.refrigerator.cache.loader.ImageFetcher;
import com.welrerio.haier.refrigerator.ui.activity.RoundImageView.CustomImageView;
import com.welrerio.haier.refrigerator.domain.health.User;
import com.galdarix.uhome.appliance.R;

import java.util.List;

public class CustomHorizontalAdapter extends BaseAdapter {
	private int mWidth;
	/**
	 * This field is static, so a second adapter replaces the list the first adapter reads.
	 */
	private static List<User>  mData;
	private static ImageFetcher mImageLoader;
	public static boolean isSelected=false;
	private static Context mContext;
	private LayoutInflater mInflater;

	public CustomHorizontalAdapter(Context context, int mWidth,
			List<User> mList) {

		this.mWidth = mWidth;
		this.mData = mList;
		Log.d("CustomHorizontalAdapter", "----------------size----------------------="+ mData.size());
		// The application context is kept rather than the activity, because it is held in a static
		// field.
		mContext = context.getApplicationContext();
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mImageLoader=new ImageFetcher(mContext);
		mImageLoader.setImageCache(ImageCache.getInstance(mContext));
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated for each call and convertView is ignored, so views are never
		// recycled.
		View view = mInflater
				.inflate(R.layout.health_dietregimen_head_list_item,parent, false);
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		// Example: mWidth 1000 gives cells 200 wide, so five fit across.
		layoutParams.width = mWidth / 5;
		view.setLayoutParams(layoutParams);
		Holder holder=new Holder(view);
		holder.setData(position,mData.get(position),mData.size());
		return view;
	}

	private static class Holder {
		public TextView textView;
		public ImageView iv_add_user, iv_select_user;
		public CustomImageView iv_head_img;

		Holder(View view) {
			textView = (TextView) view.findViewById(R.id.tv_name_text);
			iv_add_user = (ImageView) view.findViewById(R.id.iv_add_user);
			iv_head_img = (CustomImageView) view.findViewById(R.id.iv_head_img);
			iv_select_user = (ImageView) view.findViewById(R.id.iv_Selet_user);
			iv_select_user.setVisibility(View.GONE);
			iv_add_user.setVisibility(View.GONE);

		}
		
		public void setData(int pos,User data,int size) {
			iv_head_img.setVisibility(View.VISIBLE);
			iv_add_user.setVisibility(View.GONE);
			// Example: size 3 makes position 2 the add slot; at size 5 or more, every position
			// shows a user.
			if (pos == size- 1&&size<5) {
				iv_add_user.setVisibility(View.VISIBLE);
				iv_head_img.setVisibility(View.GONE);
				textView.setVisibility(View.INVISIBLE);
			} else {
				mImageLoader.loadRoundImage(data.getPortrait(), iv_head_img,R.drawable.health_ic_head_member);
				if(data.getIsSelected()==0){
					iv_select_user.setVisibility(View.GONE);
				}else{
					// The flag is only ever set to true here; clearing it is left to updateData or
					// setSelected.
					isSelected=true;
					iv_select_user.setVisibility(View.VISIBLE);
				}
				textView.setText(data.getName());
			}
		}
		
	}

	/**
	 * Swaps the shared list and clears the flag; the caller still needs notifyDataSetChanged to
	 * redraw.
	 */
	public void updateData(List<User> mList) {
		this.mData=mList;
		isSelected=false;
		
	}

	public static boolean isSelected() {
		return isSelected;
	}

	public static void setSelected(boolean isSelected) {
		CustomHorizontalAdapter.isSelected = isSelected;
	}

}
