/*
 * List adapter for user rows, each with a left content area that fills the row and a right action
 * area exactly mRightWidth wide. Rows alternate background colors and show the user's name, round
 * portrait and constitution name. The constitution name comes from the database, with
 * HaierApp.tizhiMap as a fallback. A tap on the right area reports the row position to the
 * registered listener.
 */
package com.welrerio.haier.refrigerator.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrerio.haier.refrigerator.cache.ImageCache;
import com.welrerio.haier.refrigerator.cache.loader.ImageFetcher;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.ui.activity.RoundImageView.CustomImageView;
import com.galdarix.fridge.app.HaierApp;
import com.welrerio.haier.refrigerator.domain.health.User;
import com.galdarix.uhome.appliance.R;

import java.util.List;

@SuppressLint("ResourceAsColor")
public class SwipeAdapter extends BaseAdapter {
	private Context mContext;
	private List<User>  data;
	
	private ImageFetcher mImageLoader;
	/** 右侧按钮宽度 */
	private int mRightWidth = 0;
	/** 屏幕宽度 */
	private int mWidth = 0;
	/** 右侧按钮点击事件 */
	private onRightItemClickListener mListener = null;

	/**
	 * Both widths are in pixels; RightWidth sets the width of each row's right area.
	 */
	public SwipeAdapter(Context ctx, List<User> data, int Width, int RightWidth) {
		mContext = ctx;
		this.data = data;
		mRightWidth = RightWidth;
		mWidth = Width;
		mImageLoader=new ImageFetcher(ctx);
		mImageLoader.setImageCache(ImageCache.getInstance(ctx));
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	static class ViewHolder {
		RelativeLayout item_left;
		RelativeLayout item_right;
		CustomImageView iv_user_head_image;
		TextView tv_user_name;
		TextView tv_user_Constitution;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflation and view lookups run only for new rows; recycled rows take their holder from
		// the view tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.adduser_item, parent, false);
			holder = new ViewHolder();
			holder.item_left = (RelativeLayout) convertView
					.findViewById(R.id.item_left);
			holder.item_right = (RelativeLayout) convertView
					.findViewById(R.id.item_right);
			holder.iv_user_head_image = (CustomImageView) convertView
					.findViewById(R.id.iv_user_head_img);
			holder.tv_user_name = (TextView) convertView
					.findViewById(R.id.tv_user_name);
			holder.tv_user_Constitution = (TextView) convertView
					.findViewById(R.id.tv_user_Constitution);
			convertView.setTag(holder);
		} else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Both branches set a color because recycled rows keep the previous row's background.
		if (position%2==0) {
			holder.item_left.setBackgroundColor(mContext.getResources().getColor(R.color.dailoglxg4));
		}else {
			holder.item_left.setBackgroundColor(mContext.getResources().getColor(R.color.haier_bg_main));
		}

		// 动态设置item_left宽度
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		holder.item_left.setLayoutParams(lp1);

		// 动态设置item_right宽度
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(mRightWidth,
				ViewGroup.LayoutParams.FILL_PARENT);
		holder.item_right.setLayoutParams(lp2);

		holder.tv_user_name.setText(data.get(position).getName());
		// An empty result from the database falls back to the in-memory map for the same key.
		String Constitution=CommDBDAO.getInstance(mContext).getTizhiName(data.get(position).getTizhi());
		if (TextUtils.isEmpty(Constitution)) {
			Constitution=HaierApp.tizhiMap.get(data.get(position).getTizhi());
		}
		holder.tv_user_Constitution.setText(Constitution);
		mImageLoader.loadRoundImage(data.get(position).getPortrait(), holder.iv_user_head_image, R.drawable.health_ic_head_member);
		// A new listener is attached on each bind so a recycled view reports its current position,
		// not the one it was first built for.
		holder.item_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onRightItemClick(v, position);
				}
			}
		});
		return convertView;
	}

	/**
	 * Only replaces the list; the caller must call notifyDataSetChanged for the rows to refresh.
	 */
	public void updateData(List<User> list) {
		this.data=list;
	}

	// 单击事件监听器
	public void setOnRightItemClickListener(onRightItemClickListener listener) {
		mListener = listener;
	}

	// 右侧按钮单击事件接口
	public interface onRightItemClickListener {
		/**
		 * Receives the tapped right-area view and the row position captured at bind time.
		 */
		void onRightItemClick(View v, int position);
	}
}
