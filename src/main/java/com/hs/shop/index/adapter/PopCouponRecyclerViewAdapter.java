/*
 * Shows coupons in a RecyclerView, one row per coupon, with its amount, limit title, limit amount
 * title and end time. setCoupons only stores the list without notifying, so rows change only when
 * the adapter is next notified or rebound.
 */
package com.hs.shop.index.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.biz.shop.bean.CouponModel;
import com.hs.shop.index.R;

import java.util.List;

public class PopCouponRecyclerViewAdapter extends RecyclerView.Adapter<PopCouponRecyclerViewAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    /**
     * Null until setCoupons is called; getItemCount treats null as an empty list.
     */
    private List<CouponModel.CouponsBean> coupons;
    public PopCouponRecyclerViewAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }
    public void setCoupons(List<CouponModel.CouponsBean> coupons) {
        this.coupons = coupons;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row's text views are found once per holder here, not on every bind.
        View view = mLayoutInflater.inflate(R.layout.item_pop_coupon, parent, false);
        ViewHolder mViewHolder = new ViewHolder(view);
        mViewHolder.text_price = (TextView) view.findViewById(R.id.text_price);
        mViewHolder.tv_coupon_type = (TextView) view.findViewById(R.id.tv_coupon_type);
        mViewHolder.tv_available = (TextView) view.findViewById(R.id.tv_available);
        mViewHolder.tv_get = (TextView) view.findViewById(R.id.tv_get);

        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position comes from getItemCount, so it is always inside the current list.
        CouponModel.CouponsBean couponModel = coupons.get(position);
        String amountYu = couponModel.getAmount();
        holder.text_price.setText(amountYu);
        holder.tv_coupon_type.setText(couponModel.getLimit_title());
        holder.tv_available.setText(couponModel.getLimit_amout_title());
        // The end time is shown after a fixed "valid until" prefix.
        holder.tv_get.setText("有效期至:"+couponModel.getEnd_time());

    }

    @Override
    public int getItemCount() {
        return (coupons == null ? 0 : coupons.size());
    }

    /**
     * Holds the four row text views, filled in by onCreateViewHolder.
     */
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
