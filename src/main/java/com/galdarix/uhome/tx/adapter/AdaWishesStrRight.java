package com.galdarix.uhome.tx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;

import java.util.List;

/**
 * Adapter that shows each wish text in mLists as one row.
 */
public class AdaWishesStrRight extends BaseAdapter {
	Context mContext;
	List<String> mLists;

	public AdaWishesStrRight(Context mContext, List<String> mLists) {
		super();
		this.mContext = mContext;
		this.mLists = mLists;
	}

	@Override
	public int getCount() {
		return mLists == null ? 0 : mLists.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_activity_wishes_right, parent, false);
			tv = (TextView) convertView.findViewById(R.id.tv_wishes_right);
			convertView.setTag(tv);
		} else {
			tv = (TextView) convertView.getTag();
		}
		tv.setText(mLists.get(position));
		return convertView;
	}
}
