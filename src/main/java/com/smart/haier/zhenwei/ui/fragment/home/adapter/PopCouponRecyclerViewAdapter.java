/*
 * Shows a list of coupons in a RecyclerView: setCoupons hands over the list, onCreateViewHolder
 * inflates item_pop_coupon and caches its four TextViews in a ViewHolder, and onBindViewHolder
 * fills them from the coupon at that position.
 */
package com.smart.haier.zhenwei.ui.fragment.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.model.NewCouponModel;
import com.smart.haier.zhenwei.utils.ListUtil;

import java.util.List;

/**
 * 可用优惠劵RecyclerView
 **/
public class PopCouponRecyclerViewAdapter extends RecyclerView.Adapter<PopCouponRecyclerViewAdapter.ViewHolder> {

	/**
	 * Set only through setCoupons; the adapter keeps the caller's list reference and reads it
	 * again on each bind.
	 */
	private List<NewCouponModel.DataBean.CouponsBean> coupons;

	private LayoutInflater mLayoutInflater;

	private Context			 mContext;

	public PopCouponRecyclerViewAdapter(Context mContext) {
		this.mContext = mContext;
		mLayoutInflater = LayoutInflater.from(this.mContext);
	}

	/**
	 * No notify call is made here, so the caller has to notify the adapter after setting a new
	 * list for the rows to change.
	 */
	public void setCoupons(List<NewCouponModel.DataBean.CouponsBean> coupons) {
		this.coupons = coupons;
	}


	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mLayoutInflater.inflate(R.layout.item_pop_coupon, parent, false);
		final ViewHolder holder = new ViewHolder(view);
		holder.text_price = (TextView) view.findViewById(R.id.text_price);
		holder.tv_coupon_type = (TextView) view.findViewById(R.id.tv_coupon_type);
		holder.tv_available = (TextView) view.findViewById(R.id.tv_available);
		holder.tv_get = (TextView) view.findViewById(R.id.tv_get);
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		NewCouponModel.DataBean.CouponsBean bean = coupons.get(position);
		holder.text_price.setText(bean.getAmount());
		holder.tv_coupon_type.setText(bean.getLimit_title());
		holder.tv_available.setText(bean.getLimit_amout_title());
		// A fixed label meaning valid until, followed by the end time exactly as the bean returns
		// it.
		holder.tv_get.setText("有效期至:" + bean.getEnd_time());
	}

	@Override
	public int getItemCount() {
		// Reports zero rows whenever ListUtil.isEmpty holds for coupons, so no row is bound
		// against that list.
		return ListUtil.isEmpty(coupons) ? 0 : coupons.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder {

		private TextView text_price;

		private TextView tv_coupon_type;
		private TextView tv_available;
		private TextView tv_get;



		public ViewHolder(View itemView) {
			super(itemView);
		}
	}
}
