/*
 * Renders an order-confirmation list in a ListView from a flat list of BaseListViewItem rows,
 * where each row's item_type picks one of three layouts: a shop-name title, a goods line, or a
 * per-shop footer with total, coupon, reduction and freight. The caller builds totalList so that
 * each row's obj matches its type: OrderDetail.MidsBean for title and footer rows,
 * OrderDetailListBean for goods rows. getItemViewType and getViewTypeCount let ListView hand back
 * only a recycled view of the same type, so each getView branch can trust the ViewHolder it finds
 * in the tag. Taps on a footer's coupon row go out through the OrderConfirmListener set by
 * setmOrderConfirmListener.
 */
package com.shop.cart.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.biz.shop.bean.OrderDetail;
import com.hs.biz.shop.bean.OrderDetailListBean;
import com.hs.image.GlideUtil;
import com.shop.cart.R;
import com.shop.cart.base.BaseListViewItem;
import com.shop.cart.ui.interfaces.OrderConfirmListener;

import java.util.List;

public class ConfirmOrderAdapter extends BaseAdapter {

    /**列表数据*/
    private List<BaseListViewItem> totalList;
    /**上下文*/
    private Context mContext;
    /**选择优惠券的回调*/
    private OrderConfirmListener mOrderConfirmListener;
    /**
     * Must be called before a coupon row whose message lacks "没有" can be tapped, since the click
     * handler calls the listener with no null check.
     */
    public void setmOrderConfirmListener(OrderConfirmListener mOrderConfirmListener) {
        this.mOrderConfirmListener = mOrderConfirmListener;
    }

    /**
     * Currency prefix read once from R.string.rmb in the constructor and put in front of the
     * footer amounts.
     */
    private String rmb;

    public ConfirmOrderAdapter(List<BaseListViewItem> totalList, Context mContext) {
        this.totalList = totalList;
        this.mContext = mContext;
        rmb = mContext.getString(R.string.rmb);
    }

    /**
     * Values of BaseListViewItem item_type; they also serve as the view-type ids handed to
     * ListView, so they must stay between 0 and getViewTypeCount() - 1.
     */
    private final int ITEM_TITLE = 0;
    private final int ITEM_CONTENT = 1;
    private final int ITEM_BOTTOM = 2;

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

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * A row whose item_type is not 0, 1 or 2 falls back to BaseAdapter's default type of 0, so it
     * shares the title rows' recycle pool; getView has no branch for it and returns convertView
     * unchanged.
     */
    @Override
    public int getItemViewType(int position) {
        final BaseListViewItem item = totalList.get(position);

        return item.getItem_type() == ITEM_TITLE ? ITEM_TITLE :
                item.getItem_type() == ITEM_CONTENT ? ITEM_CONTENT :
                item.getItem_type() == ITEM_BOTTOM ? ITEM_BOTTOM :
                        super.getItemViewType(position);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BaseListViewItem item = totalList.get(position);
        if(item.getItem_type() == ITEM_TITLE){
            // Title rows carry the shop's MidsBean, and only its name is shown.
            final OrderDetail.MidsBean  obj = (OrderDetail.MidsBean) item.obj;
            ViewHolder viewHolder;
            // A layout is inflated only when ListView has no recycled view of this type; otherwise
            // the holder stored in the tag already points at this layout's children.
            if(convertView == null){
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_title,null,false);
                viewHolder.tv_shop_name = convertView.findViewById(R.id.tv_shop_name);

                convertView.setTag(viewHolder);

            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tv_shop_name.setText(obj.getMname());

        }else if(item.getItem_type() == ITEM_CONTENT){
            final OrderDetailListBean obj = (OrderDetailListBean) item.obj;
            ViewHolder viewHolder;
            if(convertView == null){
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_confirm_goods,null,false);
                viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
                viewHolder.tv_price = convertView.findViewById(R.id.tv_price);
                viewHolder.tv_num = convertView.findViewById(R.id.tv_num);
                viewHolder.image_goos = convertView.findViewById(R.id.image_goos);
                viewHolder.tv_gift = convertView.findViewById(R.id.tv_gift);
                viewHolder.rl_error = convertView.findViewById(R.id.rl_error);

                convertView.setTag(viewHolder);

            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tv_name.setText(obj.getTitle());
            viewHolder.tv_price.setText(obj.getAct_price());
            // Quantity gets an x prefix, e.g. num 2 shows "x2".
            viewHolder.tv_num.setText("x"+obj.getNum());
            GlideUtil.display(mContext,viewHolder.image_goos,obj.getPic());
            // INVISIBLE keeps the gift label's space, so goods rows line up the same whether or
            // not they are gifts.
            if(obj.isGift()){
                viewHolder.tv_gift.setVisibility(View.VISIBLE);
            }else{
                viewHolder.tv_gift.setVisibility(View.INVISIBLE);
            }
            // Any non-zero valid_flag shows the error overlay; GONE takes it out of the layout
            // when the goods line is valid.
            if(obj.getValid_flag() != 0){
                viewHolder.rl_error.setVisibility(View.VISIBLE);
            }else{
                viewHolder.rl_error.setVisibility(View.GONE);
            }


        }else if(item.getItem_type() == ITEM_BOTTOM){
            final OrderDetail.MidsBean  midsBean = (OrderDetail.MidsBean) item.obj;
            ViewHolder viewHolder;
            if(convertView == null){
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.foot_confirm_order,null,false);
                viewHolder.tv_total_price = convertView.findViewById(R.id.tv_total_price);
                viewHolder.tv_coupons = convertView.findViewById(R.id.tv_coupons);
                viewHolder.tv_reduced = convertView.findViewById(R.id.tv_reduced);
                viewHolder.tv_freight = convertView.findViewById(R.id.tv_freight);
                viewHolder.rl_counpons = convertView.findViewById(R.id.rl_counpons);
                viewHolder.image_red = convertView.findViewById(R.id.image_red);

                convertView.setTag(viewHolder);

            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.tv_total_price.setText(rmb+midsBean.getTotal());
            // A coupon message containing "没有" is treated as nothing to choose: the red marker is
            // hidden here and the click handler below ignores taps.
            if(midsBean.getCoupon_message().contains("没有")){
                viewHolder.image_red.setVisibility(View.GONE);
            }else{
                viewHolder.image_red.setVisibility(View.VISIBLE);
            }

            // Double.parseDouble throws on a null or non-numeric fee. A zero fee such as "0.00"
            // shows the message text, while a fee of "5" shows "-" + rmb + "5".
            if(Double.parseDouble(midsBean.getCoupon_fee()) == 0){
                viewHolder.tv_coupons.setText(midsBean.getCoupon_message());
            }else{
                viewHolder.tv_coupons.setText("-"+mContext.getString(R.string.rmb)+midsBean.getCoupon_fee());
            }


            viewHolder.tv_reduced.setText("-"+rmb+midsBean.getD_total());
            viewHolder.tv_freight.setText(rmb+midsBean.getShipping_fee());
            // A new listener is attached on every bind, so a recycled footer always hands over the
            // MidsBean of its current position.
            viewHolder.rl_counpons.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if(!midsBean.getCoupon_message().contains("没有")){
                        mOrderConfirmListener.selectCoupon(midsBean);
                    }
                }
            });

        }

        return convertView;
    }

    /**
     * One holder class serves all three layouts; each branch fills only its own fields and leaves
     * the rest null.
     */
    static class ViewHolder{
        //标题：
        TextView tv_shop_name;

        //内容
        TextView tv_name;
        TextView tv_price;
        TextView tv_num;
        ImageView image_goos;
        TextView tv_gift;
        RelativeLayout rl_error;

        //最后一个：
        TextView tv_total_price;
        TextView tv_coupons;
        TextView tv_reduced;
        TextView tv_freight;
        RelativeLayout rl_counpons;
        ImageView image_red;

    }
}
