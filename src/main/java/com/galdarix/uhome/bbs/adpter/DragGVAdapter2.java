/*
 * Uses the same placeholder scheme as DragGVAdapter, but over a list of Integers. Every cell is
 * drawn with its image, delete icon and text hidden, so only the background shows, and odd
 * positions get #fafafa. update moves one Integer from one index to another in the shared list and
 * records the destination, and lastUpdate resets that record to -1. setItemHeight fixes each
 * cell's height when it is positive.
 */
package com.galdarix.uhome.bbs.adpter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.view.CircleView;

import java.util.List;

/**
 * 拖动GridView的适配器
 * 
 * 
 */
public class DragGVAdapter2 extends BaseAdapter {

	private Context context;// 运行上下文
	/**
	 * The caller's list is stored as given and reordered in place by update.
	 */
	private List<Integer> categoryList;
	private int endPosition = -1;
	private int height = 0;

	public DragGVAdapter2(Context context, List<Integer> categoryList) {
		this.context = context;
		this.categoryList = categoryList;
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
		// Returns null for every position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call and convertView is not reused.
		View view = LayoutInflater.from(context).inflate(R.layout.quanquan_drag_gridview_item, null);
		AbsListView.LayoutParams param;
		if (height > 0) {
			param = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, height);
			view.setLayoutParams(param);
		}
		// Neither branch reads the values in categoryList; the list's size sets the cell count,
		// and its order is kept for the caller.
		if (position != endPosition) {
			RelativeLayout linearLayout = (RelativeLayout) view.findViewById(R.id.linearLayout_root);
			CircleView imageView = (CircleView) view.findViewById(R.id.drag_gridview_image);
			ImageView imgDele = (ImageView) view.findViewById(R.id.img_dele);
			TextView textView = (TextView) view.findViewById(R.id.drag_gridview_text);
			// INVISIBLE keeps the children's space, so each cell keeps its size while showing only
			// its background.
			imageView.setVisibility(View.INVISIBLE);
			imgDele.setVisibility(View.INVISIBLE);
			textView.setVisibility(View.INVISIBLE);
			if (position % 2 == 1) {
				linearLayout.setBackgroundColor(Color.parseColor("#fafafa"));
			}
		} else if (position == endPosition) {
			RelativeLayout linearLayout = (RelativeLayout) view.findViewById(R.id.linearLayout_root);
			ImageView imageView = (ImageView) view.findViewById(R.id.drag_gridview_image);
			ImageView imgDele = (ImageView) view.findViewById(R.id.img_dele);
			TextView textView = (TextView) view.findViewById(R.id.drag_gridview_text);
			if (position % 2 == 1) {
				linearLayout.setBackgroundColor(Color.parseColor("#fafafa"));
			}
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
		// Example: with [5,6,7], update(2,0) removes index 2 to give [5,6], then inserts 7 at 0 to
		// give [7,5,6], and endPosition becomes 0.
		this.endPosition = endPosition;
		Integer dragItem = categoryList.get(startPostion);
		this.categoryList.remove(startPostion);
		this.categoryList.add(endPosition, dragItem);
		notifyDataSetChanged();
	}

	/**
	 * Clears the drop position after a drag and redraws.
	 */
	public void lastUpdate() {
		this.endPosition = -1;
		notifyDataSetChanged();
	}
}
