package com.galdarix.food.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.food.CatalogItemDomain;

import java.util.List;

/**
 * 食材分类下拉列表：分类名，选中的一项高亮
 */
public class CatalogAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	private List<CatalogItemDomain> mData;

	public CatalogAdapter(Context context, List<CatalogItemDomain> data) {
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
		TextView name = (TextView) convertView.findViewById(R.id.addfood_list_item_name);
		CatalogItemDomain item = mData.get(position);
		name.setText(item.getCatalogName());
		name.setTextColor(mContext.getResources().getColor(item.isSelect() ? R.color.blue_bg : R.color.text_black));
		return convertView;
	}
}
