/*
 * Binds one order card per row: store name, status text, total price, up to two action buttons and
 * a nested list of the order's goods. The numeric order status picks which buttons show at bind
 * time. The same captured status later decides which callback a tap on the second button fires.
 * Every action goes through the single orderClickInterface set by the host, and with none set,
 * taps do nothing. Each bind builds a fresh inner adapter for the goods, given order-level data
 * before its items.
 */
package com.hs.shop.order.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.biz.shop.bean.CreatOrderResp;
import com.hs.biz.shop.bean.OrderListBean;
import com.hs.shop.order.DataFormatUtil;
import com.hs.shop.order.R;
import com.hs.libres.ViewHelper;

public class OrderAdapter extends RecyclerAdapter<OrderListBean> {

    public static final String yuan_marker = "￥";
    private Context mContext;

    public OrderAdapter(Context context, int layout) {
        super(layout);
        this.mContext = context;
    }

    public OrderAdapter(Context context, TypeSupport<OrderListBean> typeSupport) {
        super(typeSupport);
        this.mContext = context;
    }

    @Override
    public void onBind(CommHolder holder, final int position, int viewType, final OrderListBean data) {
        TextView tv_shop_store = (TextView) holder.getView(R.id.tv_shop_store);
        TextView tv_order_status = (TextView) holder.getView(R.id.tv_order_status);
        TextView tv_item_price = (TextView) holder.getView(R.id.tv_item_price);
        final TextView tv_order_del = (TextView) holder.getView(R.id.tv_order_del);
        final TextView tv_order_cancle = (TextView) holder.getView(R.id.tv_order_cancle);
        RecyclerView rl_list = (RecyclerView) holder.getView(R.id.rl_list);
        tv_order_status.setText(data.getOrder_status_desc() + "");
        tv_shop_store.setText(data.getMname() + "");
        // Null or empty money shows a zero price. Otherwise the text must parse as a double, such
        // as "25.5" formatted by formatPrice2 after the marker, and non-numeric text throws.
        if(data.getOrder_money() != null && !data.getOrder_money().equals("")){
            tv_item_price.setText(yuan_marker + DataFormatUtil.formatPrice2(Double.parseDouble(data.getOrder_money())));
        }else {
            tv_item_price.setText("￥0.00");
        }
        // Final so the anonymous click listeners below can read it; they see the status from this
        // bind.
        final int state = data.getOrder_status_enum();

        // Both buttons start hidden on every bind, so a recycled row never keeps buttons from a
        // previous order. The switch below only turns on what this status needs.
        ViewHelper.setVisable(false,tv_order_del,tv_order_cancle);
        /**
         * 订单状态(-1已删除, 0已取消, 1待付款, 2已付款未发货, 3已发货, 4已完成, 5外卖待接单,
         * 6要早点待接单, 7外卖已接单, 8外卖待发货, 9部分退款)
         */
        switch (state){
            // Unpaid orders get the pay button only while pay_time_limit is above zero. At zero or
            // less both buttons stay hidden, even when a seller contact exists.
            case 1:
                if(data.getPay_time_limit()>0){//去付款
                    tv_order_cancle.setText("去付款");
                    setMyButtonStyle(tv_order_cancle,positive);
                    ViewHelper.setVisable(true,tv_order_cancle);
                    if(contactSellerShow(data,tv_order_del)){
                        tv_order_del.setText("联系商家");
                        setMyButtonStyle(tv_order_del,positive);
                    }
                }
                break;
            case 2://已付款未发货  联系商家
            case 3: //已发货
            case 4: //已送达
            case 5://外卖待接单
            case 6://要早点待接单
            case 7://外卖已接单
            case 8://外卖待发货
            case 9:
            // Every other status, unknown values included, shows only the contact button, and only
            // when the order has a seller contact.
            default:
                if(contactSellerShow(data,tv_order_del)){
                    tv_order_del.setText("联系商家");
                    setMyButtonStyle(tv_order_del,positive);
                }
                break;
        }

        // The first button always reports a contact request, whatever the status.
        tv_order_del.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if(orderClickInterface!= null){
                    orderClickInterface.contact(data);

                }
            }
        });
        tv_order_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Branches on the status captured at bind time; statuses not listed, such as 0 or
                // 9, ignore the tap.
                switch (state){
                    case 1:
                        if(orderClickInterface!=null){
                            CreatOrderResp resp = new CreatOrderResp();
                            // The money is converted to whole cents, rounded to the nearest cent, so
                            // "25.5" becomes 2550. Null or empty money counts as zero, as shown in
                            // the row. merger_id must parse as a long, or this throws.
                            String money = data.getOrder_money();
                            resp.total_money = TextUtils.isEmpty(money) ? 0 : (int) Math.round(Double.parseDouble(money) * 100);
                            resp.merge_id = Long.parseLong(data.getMerger_id());
                            // Seconds to milliseconds, so 900 becomes 900000. The long literal
                            // makes the product a long.
                            resp.effectime = data.getPay_time_limit() * 1000L;
                            resp.order_ids = data.getOrder_id();
                            orderClickInterface.orderDetail(data.getOrder_id(),resp,data.getMid(),position);
                        }
                        break;
                    case 2:     //已付款未发货 - 退款
                    case 3:
                        if(data.getOrder_type() == 6){
                            if(orderClickInterface!=null){
                                orderClickInterface.contact(data);
                            }
                        }else {
                            if(orderClickInterface!=null){
                                orderClickInterface.refunds(data,position);
                            }
                        }
                        break;
                    case 4://确认收货
                        if(orderClickInterface!=null){
                            orderClickInterface.receive(data,position);
                        }
                        break;
                    case 5: //外卖待接单 - 取消订单
                        if(orderClickInterface!=null){
                            orderClickInterface.delete(data,position);
                        }
                        break;
                    case 6://要早点待接单
                    case 7://外卖已接单
                    case 8://外卖待发货
                        if(orderClickInterface!=null){
                            orderClickInterface.delete(data,position);
                        }
                        break;
                }
            }
        });

        // A new layout manager and inner adapter are built on every bind, so no goods-list state
        // carries over between orders that share this row view.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_list.setLayoutManager(linearLayoutManager);
        OrderInsideAdapter rlAdapter = new OrderInsideAdapter(mContext , R.layout.item_order_goods);
        // Order type, recipient phone and original money are set before setData, so the inner rows
        // already see them while binding.
        rlAdapter.setInsideData(data.getOrder_type(),data.getRec_phone(),data.getOrder_origin_money());
        // Tapping a goods item opens the order detail through toDetail. The inner adapter
        // suppresses this for order type 6.
        rlAdapter.setMyClickInterface(new OrderInsideAdapter.MyClickInterface() {
            @Override
            public void itemClick() {
                if(orderClickInterface!=null){
                    orderClickInterface.toDetail(data,data.getOrder_id());
                }
            }
        });
        rl_list.setAdapter(rlAdapter);
        rlAdapter.setData(data.getSku_list());
    }

    private int positive = 1;
    private int negative = 0;
    /**
     * Style 0 applies the _333 color list and style 1 the FF9E0B list. Any other value leaves the
     * text color unchanged.
     */
    private void setMyButtonStyle(TextView textView , int style){
        switch (style){
            case 0:
                textView.setTextColor(mContext.getResources().getColorStateList(R.color._333));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                }
                break;
            case 1:
                textView.setTextColor(mContext.getResources().getColorStateList(R.color.FF9E0B));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                }
                break;
        }
    }

    /**
     * Returns true and shows the view only when the seller contact text is non-empty; otherwise it
     * hides the view and returns false. Callers set the label only on true.
     */
    private boolean contactSellerShow(OrderListBean data , View textView){
        if(data.getSeller_contact() != null && !TextUtils.isEmpty(data.getSeller_contact())) {
            textView.setVisibility(View.VISIBLE);
            return true;
        }else {
            textView.setVisibility(View.GONE);
            return false;
        }
    }
    public void setOrderClickInterFace(orderClickInterface listener){
        this.orderClickInterface = listener;
    }

    /**
     * Shared by all rows. Replacing it also affects rows already bound, because their listeners
     * read this field when tapped.
     */
    private orderClickInterface orderClickInterface;

    /**
     * Callbacks the host implements; positions are the adapter positions captured at bind time.
     */
    public interface orderClickInterface {
        void toDetail(OrderListBean data, String orderId);
        void contact(OrderListBean data);
        void refunds(OrderListBean data, int position);
        void cancel(OrderListBean data, int position);
        void receive(OrderListBean data, int position);
        void orderDetail(String orderId, CreatOrderResp resp, String mId, int position);
        void delete(OrderListBean data, int position);
    }
}
