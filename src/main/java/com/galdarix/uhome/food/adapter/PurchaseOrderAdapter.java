/*
 * Shows purchase order entries as rows with a name, a selection marker and an optional button. On
 * every bind, the item's isSelect and isShowBtn flags decide whether the marker and the button are
 * visible. Tapping the button records a click event through ClickEffectiveUtils and then opens
 * FoodGuideActivity. That row's bean is passed to it as a serializable extra under the key
 * "foodData".
 */
package com.galdarix.uhome.food.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.domain.food.PurchaseOrderBean;
import com.galdarix.uhome.food.FoodGuideActivity;

import java.util.List;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class PurchaseOrderAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	private List<PurchaseOrderBean> mData;

	public PurchaseOrderAdapter(Context context, List<PurchaseOrderBean> data) {
		this.mContext = context;
		this.mData = data;
		mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// The list must be non-null because the constructor stores it as given.
		return mData.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.purchase_order_adapter_item, null);
			viewHolder = new ViewHolder();
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.season_adapter_item_name);
			viewHolder.img = convertView
					.findViewById(R.id.season_adapter_item_img);
			viewHolder.btn = (Button) convertView
					.findViewById(R.id.season_adapter_item_btn);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Each flag sets visibility in both branches because a recycled row keeps the previous
		// item's state.
		if (mData.get(position).isSelect()) {
			viewHolder.img.setVisibility(View.VISIBLE);
		} else {
			viewHolder.img.setVisibility(View.GONE);
		}
		if (mData.get(position).isShowBtn()) {
			viewHolder.btn.setVisibility(View.VISIBLE);
		} else {
			viewHolder.btn.setVisibility(View.GONE);
		}
		
		// The listener is replaced on each bind so that the captured position belongs to the item
		// now shown, not to the item the recycled row held before.
		viewHolder.btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ClickEffectiveUtils.onEvent(mContext, "1005004001");
				startFoodGuide(position);
			}
		});
		
		viewHolder.nameText.setText(mData.get(position).getName());

		return convertView;
	}

	class ViewHolder {
		TextView nameText;
		Button btn;
		View img;

	}

	/**
	 * The bean is looked up when the button is clicked, so the position must still be valid in
	 * mData at that moment.
	 */
	protected void startFoodGuide(int position) {
		PurchaseOrderBean purchaseOrderBean = mData.get(position);
		Intent intent = new Intent();
		intent.setClass(mContext, FoodGuideActivity.class);
		
		Bundle bundle = new Bundle();
		bundle.putSerializable("foodData", purchaseOrderBean);
		intent.putExtras(bundle);
		// The activity is launched from the context that was given to the adapter's constructor.
		mContext.startActivity(intent);
	}

}
