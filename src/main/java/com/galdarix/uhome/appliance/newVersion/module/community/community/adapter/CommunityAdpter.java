/*
 * Adapter that shows a list of community category beans as rows, each with a title, a description,
 * a follower count, a circular image and a divider view. The list is kept by reference, so the
 * owner changes it in place and then calls notifyDataSetChanged. Rows are recycled through a
 * ViewHolder stored as the row's tag. Images load through the shared ImageLoader with one set of
 * display options built in the constructor.
 */
package com.galdarix.uhome.appliance.newVersion.module.community.community.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.view.CircleView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.List;

public class CommunityAdpter extends BaseAdapter {
	/**
	 * TAG is used for the debug log of each image URL, and Tag, the canonical name, for the
	 * error-level logs of each row's name and id.
	 */
	private  String TAG = CommunityAdpter.class.getSimpleName();
	private  String Tag = CommunityAdpter.class.getCanonicalName();
	private LayoutInflater mInflater;
	
	@SuppressWarnings("unused")
	private Context mContext;
	/**
	 * Assigned straight from the constructor argument, so this is the caller's own list. Changes
	 * made by the caller show up after notifyDataSetChanged.
	 */
	private List<CommunityCategoryBean> cooklist;

	/**
	 * A placeholder shows while loading and after a failure, and results are cached in memory and
	 * on disk. RGB_565 uses 2 bytes per pixel instead of 4.
	 */
	private DisplayImageOptions options;
	
	public CommunityAdpter(Context context,List<CommunityCategoryBean> list) {
			mContext = context;
			cooklist =list;
			mInflater = LayoutInflater.from(context);
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.quanquan_default)
		.showImageOnFail(R.drawable.quanquan_default)
		.cacheInMemory(true).cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();

	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so no other getter is reached.
		return cooklist == null ? 0 : cooklist.size();
	}

	@Override
	public Object getItem(int position) {
		return cooklist.get(position);
	}

	public CommunityCategoryBean getBBSCategoryDto(int position){
		return cooklist.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change whenever the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// With a null parent, the layout params of the XML root are dropped. That is why
			// WRAP_CONTENT params are set on every row below.
			convertView = mInflater.inflate(R.layout.quanquan_mian_items, null);
			holder.imageView1 = (CircleView) convertView.findViewById(R.id.imageView1);
			holder.title = (TextView) convertView.findViewById(R.id.ququan_item_title);
			holder.desc = (TextView) convertView.findViewById(R.id.ququan_item_desc);
			holder.textView_attentionNum = (TextView) convertView.findViewById(R.id.textView_attentionNum);
			holder.vi = convertView.findViewById(R.id.view1);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Giving every row params lets callers measure it outside a ListView pass, as the
		// presenter's height calculation does.
		AbsListView.LayoutParams param = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
		convertView.setLayoutParams(param);
		
		LogUtil.e(Tag, "name================>"+cooklist.get(position).getName());
		LogUtil.e(Tag, "id================>"+cooklist.get(position).getId());
		
		holder.title.setText(cooklist.get(position).getName());

		holder.desc.setText(cooklist.get(position).getDescription());
		//关注人数
		Long attentionNum = cooklist.get(position).getAttentionNum();
		// A null count shows as "0", and 12L shows as "12".
		holder.textView_attentionNum.setText((attentionNum == null) ? "0":String.valueOf(attentionNum));

		// With an empty URL no load starts, and the image view shows the placeholder.
		if (!TextUtils.isEmpty(cooklist.get(position).getResourceUrl())) {
			ImageViewAware imageViewAware = new ImageViewAware(holder.imageView1, false);
			LogUtil.d(TAG,"url:" + cooklist.get(position).getResourceUrl());
			ImageLoader.getInstance().displayImage(cooklist.get(position).getResourceUrl(), imageViewAware, options);
		} else {
			// Cancelling matters for recycled rows. Without it, an earlier load for another item
			// could finish later and replace the placeholder.
			ImageLoader.getInstance().cancelDisplayTask(holder.imageView1);
			holder.imageView1.setImageResource(R.drawable.quanquan_default);
		}
		// Only the last row hides its divider view. INVISIBLE keeps the view's space, so every row
		// keeps the same height.
		if (position == (cooklist.size()-1)) {
			holder.vi.setVisibility(View.INVISIBLE);
		}else{
			holder.vi.setVisibility(View.VISIBLE);
		}
		return convertView;

	}

	/**
	 * Caches the child views found once per inflated row, so recycled rows skip findViewById.
	 */
	class ViewHolder {
		/**图片**/
		CircleView imageView1;
		/**关注人数**/
		TextView textView_attentionNum;
		/** 标题 **/
		TextView title;
		/** 描述 **/
		TextView desc;
		View vi;
		
	}

}
