package com.galdarix.food.adapter;

import android.content.Context;

import com.galdarix.food.GetFoodDomain;

import java.util.List;

/**
 * 已过期食材的网格适配器：同 getFoodAdapter，另加“已过期”标记
 */
public class getFoodOutDateAdapter extends getFoodAdapter {

	public getFoodOutDateAdapter(Context context, List<GetFoodDomain> data) {
		super(context, data);
	}

	@Override
	protected boolean isOutDate() {
		return true;
	}
}
