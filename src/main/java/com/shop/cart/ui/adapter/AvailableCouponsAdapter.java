/*
 * Shows coupons that can be applied as item_coupon rows, each with its amount, rule text, limit
 * text, end time and a use button. Rows are recycled through a ViewHolder tag. A tap on the button
 * hands that row's CouponsBean to the SelecCouponListener set by the owner.
 */
package com.shop.cart.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.biz.shop.bean.CouponsBean;
import com.shop.cart.R;
import com.shop.cart.ui.interfaces.SelecCouponListener;

import java.util.List;

/**
 * 可用优惠券adapter
 */
public class AvailableCouponsAdapter extends BaseAdapter {

    /**
     * Held by reference; getCount and getView read the caller's list directly.
     */
    private List<CouponsBean> totalList;

    private Context context;

    /**
     * Must be set before any button is tapped, because the click handler calls it without a null
     * check.
     */
    private SelecCouponListener selecCouponListener;

    public AvailableCouponsAdapter(List<CouponsBean> datas, Context context) {
        this.totalList = datas;
        this.context = context;
    }

    public void setSelecCouponListener(SelecCouponListener selecCouponListener) {
        this.selecCouponListener = selecCouponListener;
    }

    @Override
    public int getCount() {
        return totalList.size();
    }

    @Override
    public Object getItem(int position) {
        return totalList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * setBackground needs API 16, which is why getView carries this annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder vh;
        final CouponsBean couponsBean = totalList.get(position);
        if (convertView == null) {
            vh = new ViewHolder();
            // Inflating against parent with attachToRoot false keeps the row's layout params
            // without adding the row to the list itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false);
            vh.tv_amount = (TextView) convertView.findViewById(R.id.tv_amount);
            vh.tv_rule = (TextView) convertView.findViewById(R.id.tv_rule);
            vh.tv_limite = (TextView) convertView.findViewById(R.id.tv_limite);
            vh.tv_deadline_info = (TextView) convertView.findViewById(R.id.tv_deadline_info);
            vh.tv_obtain = (TextView) convertView.findViewById(R.id.tv_obtain);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // A whole amount drops its fraction: "20.0" parses to 20.0, which equals (int) 20, so "20"
        // is shown, while "20.5" fails the test and is shown as given. A null or non-numeric
        // amount makes Double.parseDouble throw here.
        if (Double.parseDouble(couponsBean.getAmount())==(int)Double.parseDouble(couponsBean.getAmount())){
            vh.tv_amount.setText(""+(int)Double.parseDouble(couponsBean.getAmount()));
        }else {
            vh.tv_amount.setText(couponsBean.getAmount());
        }
        vh.tv_rule.setText(couponsBean.getLimit_amout_title());
        vh.tv_limite.setText(couponsBean.getLimit_title());
        vh.tv_deadline_info.setText(couponsBean.getEnd_time());
        // A new listener is made on every bind so that it captures this row's couponsBean; an old
        // listener on a recycled view would still hold the coupon from that view's earlier row.
        vh.tv_obtain.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                selecCouponListener.onCouponSelect(couponsBean);
            }
        });
        // Text, background and colour are set on every bind, so the button always has the same
        // active look in this adapter.
        vh.tv_obtain.setText("立即使用");
        vh.tv_obtain.setBackground(context.getResources().getDrawable(R.drawable.shap_get_coupon));
        vh.tv_obtain.setTextColor(context.getResources().getColor(R.color.payOrange));
        return convertView;
    }

    static class ViewHolder {
        TextView tv_amount, tv_rule, tv_limite, tv_deadline_info, tv_obtain;
    }
}
