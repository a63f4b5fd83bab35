package com.galdarix.food.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.food.MyFoodDomain;
import com.galdarix.food.DataService;
import com.galdarix.uhome.food.FoodCircleView;

import java.util.List;

/**
 * 我家的食材网格：图片和名字
 */
public class AddFoodAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<MyFoodDomain> mData;
	private DataService dataService;

	public AddFoodAdapter(Context context, List<MyFoodDomain> data) {
		this.mData = data;
		mInflater = LayoutInflater.from(context);
		dataService = new DataService(context);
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
			convertView = mInflater.inflate(R.layout.addfood_adapter, null);
		}
		FoodCircleView img = (FoodCircleView) convertView.findViewById(R.id.addfood_adapter_item_img);
		TextView name = (TextView) convertView.findViewById(R.id.addfood_adapter_item_name);
		convertView.findViewById(R.id.addfood_adapter_item_check).setVisibility(View.GONE);
		dataService.loadUILImages(mData.get(position).imgUrl, img);
		name.setText(mData.get(position).name);
		return convertView;
	}
}
