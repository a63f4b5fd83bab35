/*
 * Binds a list of food items to rows that each show a circular image, a name and a check mark.
 * Each row's image is loaded through a DataService created from the same context. The check mark's
 * visibility follows the item's isSelect flag, so redrawing the list after changing that flag
 * updates the marks.
 */
package com.galdarix.uhome.food.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.domain.food.ObtainFoodItemDomain;
import com.galdarix.uhome.food.DataService;
import com.galdarix.uhome.food.FoodCircleView;

import java.util.List;

public class AddCatalogAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	private List<ObtainFoodItemDomain> mData;
	private DataService dataService;

	public AddCatalogAdapter(Context context, List<ObtainFoodItemDomain> data) {
		this.mContext = context;
		this.mData = data;
		mInflater = LayoutInflater.from(mContext);
		dataService = new DataService(context);
	}

	@Override
	public int getCount() {
		// A null list is treated the same as an empty one, so the adapter shows no rows.
		if (mData != null && mData.size() != 0) {
			return mData.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return null;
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
			// The child views are looked up only when a row is first inflated, then kept in a
			// ViewHolder set as the row's tag, so recycled rows skip the lookups.
			convertView = mInflater.inflate(R.layout.addfood_adapter, null);
			viewHolder.foodImg = (FoodCircleView) convertView
					.findViewById(R.id.addfood_adapter_item_img);
			viewHolder.foodName = (TextView) convertView
					.findViewById(R.id.addfood_adapter_item_name);
			viewHolder.checkImg=(ImageView)convertView.findViewById(R.id.addfood_adapter_item_check);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		dataService.loadUILImages(mData.get(position).getImgUrl(),
				viewHolder.foodImg);
		viewHolder.foodName.setText(mData.get(position).getName());
		// Both branches set visibility because a recycled row still carries the check state of the
		// item it showed before.
		if(mData.get(position).isSelect()){
			viewHolder.checkImg.setVisibility(View.VISIBLE);
		}else{
			viewHolder.checkImg.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		FoodCircleView foodImg;
		TextView foodName;
		ImageView checkImg;
	}

}
