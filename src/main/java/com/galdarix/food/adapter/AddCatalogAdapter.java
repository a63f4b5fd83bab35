/*
 * Displays food items as rows with a round image, a name and a check mark that appears only for
 * selected items. It reuses recycled row views through a view holder stored in each row's tag.
 */
package com.galdarix.food.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.food.CircleView;
import com.galdarix.food.DataService;
import com.galdarix.food.ObtainFoodItemDomain;
import com.galdarix.uhome.appliance.R;

import java.util.List;

public class AddCatalogAdapter extends BaseAdapter{
	private Context mContext;
	private List<ObtainFoodItemDomain> mData;
	private LayoutInflater mInflater;
	private DataService dataService;

	public AddCatalogAdapter(Context context,List<ObtainFoodItemDomain> data ){
		this.mContext = context;
		this.mData = data;
		mInflater = LayoutInflater.from(mContext);
		dataService = new DataService(mContext);
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of failing.
		if(mData == null ||mData.size() == 0){
			return 0;
		}
		return mData.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated and its child views are looked up once. Recycled rows get them
		// back from the tag, which avoids repeated findViewById calls.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.addfood_adapter_item, null);
			holder.foodImg = (CircleView)convertView.findViewById(R.id.addfood_adapter_item_img);
			holder.foodName = (TextView)convertView.findViewById(R.id.addfood_adapter_item_name);
			holder.checkImg = (ImageView)convertView.findViewById(R.id.addfood_adapter_item_check);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder)convertView.getTag();
		}
		
		dataService.loadUILImages(mData.get(position).getPicUrl_m(),holder.foodImg);
		holder.foodName.setText(mData.get(position).getName());
		// Visibility is set in both branches because a recycled row may still show the check mark
		// of the item it displayed before.
		if(mData.get(position).isSelect()){
			holder.checkImg.setVisibility(View.VISIBLE);
		}else{
			holder.checkImg.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	class ViewHolder{
		CircleView foodImg;
		TextView foodName;
		ImageView checkImg;
	}
}
