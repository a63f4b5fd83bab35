/*
 * Adapter for a single-choice list: every row shows its label, and only the row at mSelIndex shows
 * the point icon. The index is fixed when the adapter is built, so the caller creates a new
 * adapter to change the choice.
 */
package com.galdarix.uhome.tx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;

import java.util.List;

public class AdaSelRepeat extends BaseAdapter {
	Context mContext;
	List<String> mLists;
	int mSelIndex;

	public AdaSelRepeat(Context context, List<String> mlists, int selIndex) {
		this.mContext = context;
		this.mLists = mlists;
		this.mSelIndex = selIndex;
	}

	@Override
	public int getCount() {
		return (mLists == null) ? 0 : mLists.size();
	}

	@Override
	public Object getItem(int position) {
		return mLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		MyHolder holder;
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(
					R.layout.item_popu_repeat, parent, false);
			holder = new MyHolder();
			holder.iv = (ImageView) view.findViewById(R.id.iv_itemPopuRepeat);
			holder.tv = (TextView) view.findViewById(R.id.tv_itemPopuRepeat);
			view.setTag(holder);
		} else {
			holder = (MyHolder) view.getTag();
		}

		if (position == mSelIndex) {
			holder.iv.setImageResource(com.hs.life_main.R.drawable.icon_point);
		} else {
			// Resource 0 clears the icon, so a recycled view from the selected row does not keep
			// showing it.
			holder.iv.setImageResource(0);
		}
		holder.tv.setText(mLists.get(position));

		return view;
	}

	private class MyHolder {
		ImageView iv;
		TextView tv;
	}
}
