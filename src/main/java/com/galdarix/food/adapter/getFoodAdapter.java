package com.galdarix.food.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.food.GetFoodDomain;
import com.galdarix.food.DataService;
import com.galdarix.uhome.food.FoodCircleView;

import java.util.List;

/**
 * 冰箱内食材的网格适配器：图片、名字，编辑时选中的食材打勾
 */
public class getFoodAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	private List<GetFoodDomain> mData;
	private DataService dataService;

	public getFoodAdapter(Context context, List<GetFoodDomain> data) {
		this.mContext = context;
		this.mData = data;
		mInflater = LayoutInflater.from(mContext);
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
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.getfood_adapter_item, null);
			viewHolder.foodImg = (FoodCircleView) convertView.findViewById(R.id.getfood_item_img);
			viewHolder.foodName = (TextView) convertView.findViewById(R.id.getfood_item_name);
			viewHolder.checkImg = (ImageView) convertView.findViewById(R.id.getfood_item_check);
			viewHolder.outDate = (TextView) convertView.findViewById(R.id.getfood_item_outdate);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		GetFoodDomain food = mData.get(position);
		dataService.loadUILImages(food.getImgUrl(), viewHolder.foodImg);
		viewHolder.foodName.setText(food.getName());
		viewHolder.checkImg.setVisibility(food.isSelect() ? View.VISIBLE : View.GONE);
		viewHolder.outDate.setVisibility(isOutDate() ? View.VISIBLE : View.GONE);
		return convertView;
	}

	/** 过期食材的适配器把“已过期”标记显示出来 */
	protected boolean isOutDate() {
		return false;
	}

	class ViewHolder {
		FoodCircleView foodImg;
		TextView foodName;
		ImageView checkImg;
		TextView outDate;
	}
}
