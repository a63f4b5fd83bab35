package com.galdarix.food.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galdarix.uhome.appliance.R;
import com.galdarix.food.SeasonDomain;

import java.util.List;

/**
 * 季节下拉列表：选中的一项高亮
 */
public class SeasonAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	private List<SeasonDomain> mData;

	public SeasonAdapter(Context context, List<SeasonDomain> data) {
		this.mContext = context;
		this.mData = data;
		mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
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
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.addfood_list_item, null);
		}
		convertView.setBackgroundColor(mContext.getResources().getColor(
				mData.get(position).isSelect() ? R.color.gay_bg : R.color.white));
		return convertView;
	}
}
