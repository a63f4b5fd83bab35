/*
 * Shows a ListView of coupons from a list of ClustersBean, each row giving the amount, the
 * minimum-spend rule, the title, the end time and a claim button. Claim taps go to the
 * OnObtainCouponListener set by setmOnObtainCouponListener, but only for coupons whose isGeted
 * flag is false. The button's text, background and color are re-read from isGeted on every
 * getView, so a change to the flag shows once the list is redrawn.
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
import com.hs.biz.shop.bean.ClustersBean;
import com.shop.cart.R;
import com.shop.cart.ui.interfaces.OnObtainCouponListener;
import com.shop.cart.utils.CommonShopUtil;

import java.util.List;

public class CouponAdapter extends BaseAdapter {

    /** 列表数据 */
    private List<ClustersBean> totalList;
    /** 上下文 */
    private Context mContext;

    public CouponAdapter(List<ClustersBean> totalList, Context mContext) {
        this.totalList = totalList;
        this.mContext = mContext;
    }


    /**  领取优惠券:  */
    private OnObtainCouponListener mOnObtainCouponListener;

    /**
     * Set this before rows can be tapped, because the click handler calls it with no null check.
     */
    public void setmOnObtainCouponListener(OnObtainCouponListener mOnObtainCouponListener) {
        this.mOnObtainCouponListener = mOnObtainCouponListener;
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
     * Marked for API 16 because View.setBackground, used on the claim button, exists only from
     * that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        final ClustersBean clustersBean = totalList.get(position);
        ViewHolder viewHolder;
        if(convertView == null){
            viewHolder = new ViewHolder();
            // Inflating with the parent and attachToRoot false keeps item_coupon's layout params
            // without adding the row to the list itself, which ListView does.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_coupon, parent,false);
            //金额
            viewHolder.tv_amount = convertView.findViewById(R.id.tv_amount);
            //规则
            viewHolder.tv_rule = convertView.findViewById(R.id.tv_rule);
            //限制范围
            viewHolder.tv_limite = convertView.findViewById(R.id.tv_limite);
            //截止时间
            viewHolder.tv_deadline_info = convertView.findViewById(R.id.tv_deadline_info);
            //立即领取
            viewHolder.tv_obtain = convertView.findViewById(R.id.tv_obtain);

            convertView.setTag(viewHolder);

        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Whole-number amounts drop the decimal part: "20.0" shows "20", while "20.5" shows
        // "20.5". parseDouble throws on a null or non-numeric amount.
        if(Double.parseDouble(clustersBean.getAmount()) == (int)Double.parseDouble(clustersBean.getAmount())){
            viewHolder.tv_amount.setText(""+(int)Double.parseDouble(clustersBean.getAmount()));
        }else{
            viewHolder.tv_amount.setText(""+Double.parseDouble(clustersBean.getAmount()));
        }
        // min_amount is parsed as a long, so a decimal string such as "99.5" throws
        // NumberFormatException; the parsed value goes through CommonShopUtil.convertMoney before
        // display.
        viewHolder.tv_rule.setText("满"+ CommonShopUtil.convertMoney(Long.parseLong(clustersBean.getMin_amount()))+"可用");
        viewHolder.tv_limite.setText(clustersBean.getTitle());
        viewHolder.tv_deadline_info.setText(clustersBean.getEnd_time());

        // The listener is replaced on every bind, so a recycled row claims the coupon now at its
        // position.
        viewHolder.tv_obtain.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if(!clustersBean.isGeted) {
                    mOnObtainCouponListener.obtainCoupon(clustersBean);
                }
            }
        });
        //更改样式:
        if(clustersBean.isGeted){
            // Both branches set text, background and color, so a recycled row never keeps the
            // other state's look.
            viewHolder.tv_obtain.setText("已领取");
            viewHolder.tv_obtain.setBackground(mContext.getResources().getDrawable(R.drawable.shap_has_get));
            viewHolder.tv_obtain.setTextColor(mContext.getResources().getColor(R.color.commonBorder));
        }else{
            viewHolder.tv_obtain.setText("立即领取");
            viewHolder.tv_obtain.setBackground(mContext.getResources().getDrawable(R.drawable.shap_get_coupon));
            viewHolder.tv_obtain.setTextColor(mContext.getResources().getColor(R.color.payOrange));
        }
        return convertView;
    }

    static class ViewHolder{
        //金额
        TextView tv_amount;
        //规则
        TextView tv_rule;
        //限制范围
        TextView tv_limite;
        //截止时间
        TextView tv_deadline_info;
        //立即领取
        TextView tv_obtain;


    }
}
