/*
 * Adapts a list of CommunityCategoryBean to the cells of a draggable grid. Each cell shows a round
 * image loaded from a URL by Universal Image Loader, a name, and a delete or check icon. During a
 * drag, update moves the dragged bean from its old index to its new one in the shared list and
 * records that new index as endPosition, and getView then draws that cell as a blank placeholder.
 * lastUpdate sets endPosition back to -1, so every cell draws normally again. setItemHeight fixes
 * each cell's height when it is given a positive value.
 */
package com.galdarix.uhome.bbs.adpter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import com.galdarix.uhome.common.view.CircleView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.List;

/**
 * 拖动GridView的适配器
 * 
 * 
 */
public class DragGVAdapter extends BaseAdapter {

	private Context context;// 运行上下文
	private List<CommunityCategoryBean> categoryList;// 板块信息列表
	private DisplayImageOptions options;
	/**
	 * -1 matches no position, so no cell is drawn as a placeholder until update sets it.
	 */
	private int endPosition = -1;
	/**
	 * 0 keeps the layout's own height; only values above 0 are applied in getView.
	 */
	private int height = 0;

	@SuppressWarnings("unchecked")
	public DragGVAdapter(Context context, List<? extends CommunityCategoryBean> categoryList) {
		this.context = context;
		// The caller's list is kept and reordered in place by update, so the caller sees the new
		// order.
		this.categoryList = (List<CommunityCategoryBean>) categoryList;// 获取板块信息列表
		// Both loading and failure show quanquan_default; images are cached in memory and on disk
		// and decoded as RGB_565.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.quanquan_default).showImageOnFail(R.drawable.quanquan_default).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	public void setItemHeight(int height) {
		this.height = height;
	}

	@Override
	public int getCount() {
		return categoryList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position; beans are read straight from categoryList.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new view is inflated on every call and convertView is ignored, so nothing from an
		// earlier cell, such as a background color, carries over.
		View view = LayoutInflater.from(context).inflate(R.layout.quanquan_drag_gridview_item, null);
		AbsListView.LayoutParams param;
		if (height > 0) {
			param = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, height);
			view.setLayoutParams(param);

		}
		if (position != endPosition) {

			RelativeLayout linearLayout = (RelativeLayout) view.findViewById(R.id.linearLayout_root);
			CircleView imageView = (CircleView) view.findViewById(R.id.drag_gridview_image);
			ImageView imgDele = (ImageView) view.findViewById(R.id.img_dele);
			TextView textView = (TextView) view.findViewById(R.id.drag_gridview_text);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setImageResource(R.drawable.quanquan_default);
			textView.setText(categoryList.get(position).getName());
			// Odd positions get the light #fafafa background and even ones keep the layout's
			// default; for example, position 3 gets #fafafa.
			if (position % 2 == 1) {
				linearLayout.setBackgroundColor(Color.parseColor("#fafafa"));
			}
			// A true deleteFlag shows the check icon and a false one shows the delete icon.
			if (categoryList.get(position).isDeleteFlag()) {
				imgDele.setImageResource(R.drawable.quanquan_mange_check);
			} else {
				imgDele.setImageResource(R.drawable.quanquan_mange_dele);
			}
			// The default image stays when the URL is empty or null; otherwise the loader replaces
			// it when the download finishes.
			if (!TextUtils.isEmpty(categoryList.get(position).getResourceUrl())) {

				ImageViewAware imageViewAware = new ImageViewAware(imageView, false);
				ImageLoader.getInstance().displayImage(categoryList.get(position).getResourceUrl(), imageViewAware, options);
			}
		} else if (position == endPosition) {
			RelativeLayout linearLayout = (RelativeLayout) view.findViewById(R.id.linearLayout_root);
			ImageView imageView = (ImageView) view.findViewById(R.id.drag_gridview_image);
			ImageView imgDele = (ImageView) view.findViewById(R.id.img_dele);
			TextView textView = (TextView) view.findViewById(R.id.drag_gridview_text);
			// 设置ImageView缩放类型
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageResource(R.drawable.quanquan_default);
			textView.setText(categoryList.get(position).getName());
			if (categoryList.get(position).isDeleteFlag()) {
				imgDele.setImageResource(R.drawable.bbs_cat_delete_icon);
			} else {
				imgDele.setImageResource(R.drawable.quanquan_mange_dele);
			}
			// Unlike a normal cell, the placeholder also paints even positions #F0F0F0, so the
			// drop slot stands out.
			if (position % 2 == 1) {
				linearLayout.setBackgroundColor(Color.parseColor("#fafafa"));
			} else {
				linearLayout.setBackgroundColor(Color.parseColor("#F0F0F0"));
			}
			// INVISIBLE rather than GONE keeps the cell at full size while it looks empty.
			imageView.setVisibility(View.INVISIBLE);
			imgDele.setVisibility(View.INVISIBLE);
			textView.setVisibility(View.INVISIBLE);
		}

		return view;
	}

	/**
	 * 移动条目位置
	 * 
	 * @param startPostion
	 *            起始位置
	 * @param endPosition
	 *            结束位置
	 */
	public void update(int startPostion, int endPosition) {
		// endPosition becomes the moved item's new index, so the placeholder follows the dragged
		// bean. Example: with [A,B,C], update(0,2) removes A to give [B,C], then inserts it at 2
		// to give [B,C,A], and A's cell is drawn blank.
		this.endPosition = endPosition;
		CommunityCategoryBean dragItem = categoryList.get(startPostion);
		this.categoryList.remove(startPostion);
		this.categoryList.add(endPosition, dragItem);
		notifyDataSetChanged();
	}

	/**
	 * Called on drop to clear the placeholder, so the moved bean is drawn normally.
	 */
	public void lastUpdate() {
		this.endPosition = -1;
		notifyDataSetChanged();
	}

}
