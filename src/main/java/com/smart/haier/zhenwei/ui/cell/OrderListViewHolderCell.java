/*
 * Renders one order row in a Tangram list. bindView parses the cell's "msg" JSON param into an
 * OrderListBean with Gson, fills the main row from the first SKU, and can expand the other SKUs
 * into ll_addView on demand. setActionStatus then picks the visible action buttons from pay_status
 * and order_status_enum. Those buttons open payment or logistics screens or call
 * OrderUtils.confirmOrder, and the detail button opens the order screen. Payment and detail clicks
 * also post a StatisticalEvent through the default EventBus.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.model.DeliveryDetailBean;
import com.smart.haier.zhenwei.new_.bean.OrderListBean;
import com.smart.haier.zhenwei.new_.bean.SkuListBean;
import com.smart.haier.zhenwei.new_.callback.ConfirmOrderListener;
import com.smart.haier.zhenwei.new_.utils.OrderUtils;
import com.smart.haier.zhenwei.new_.utils.ToastUtil;
import com.smart.haier.zhenwei.order.OrderDetailsActivity;
import com.smart.haier.zhenwei.order.OrderPaySelectedActivity;
import com.smart.haier.zhenwei.statistical.StatisticalEvent;
import com.smart.haier.zhenwei.ui.activity.Logistics.SeeLogisticsActivity;
import com.smart.haier.zhenwei.utils.RxViewUtils;
import com.smart.haier.zhenwei.utils.Utils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class OrderListViewHolderCell extends BaseCell {

    @Override
    public void bindView(@NonNull View view) {
        Log.e("TAG", "bindView");
        // The cast only works if this cell type was registered with OrderListViewHolder as its
        // holder; any other holder throws ClassCastException.
        OrderListViewHolder holder = (OrderListViewHolder) ViewHolderCreator.getViewHolderFromView(view);
        JSONObject object = optJsonObjectParam("msg");
        final OrderListBean orderListBean = new Gson().fromJson(object.toString(), OrderListBean.class);
        // An order whose sku_list is empty throws IndexOutOfBoundsException here, so every row
        // needs at least one SKU.
        SkuListBean skuListBean = orderListBean.getSku_list().get(0);
        doLoadImageUrl(holder.mImageView, skuListBean.getSku_image());
        holder.mTextCreateTime.setVisibility(View.GONE);
        holder.title.setText(skuListBean.getSku_name());
        holder.subTitle.setText("");
        holder.mTextPrice.setText(Utils.add$(skuListBean.getActual_price()));
        holder.mSkuNum.setText("X" + skuListBean.getSku_count());
        holder.mTextState.setText(getOrderStatus(orderListBean.getOrder_status_enum()));
        // Hidden again on every bind because views are recycled, so an expansion made for an
        // earlier order does not stay visible for this one.
        holder.ll_addView.setVisibility(View.GONE);
        if (orderListBean.getSku_list().size() > 1) {
            holder.btn_display_others.setVisibility(View.VISIBLE);
            // The count excludes the SKU already shown; for example, 3 SKUs give "显示其余2件>>".
            holder.btn_display_others.setText("显示其余" + (orderListBean.getSku_list().size() - 1) + "件>>");
            holder.btn_display_others.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click expands the list once and then hides its own button, so the extra
                    // items cannot be added a second time from the same bind.
                    holder.ll_addView.setVisibility(View.VISIBLE);
                    addOtherSKUItems(view.getContext(), holder, orderListBean.getSku_list());
                    holder.btn_display_others.setVisibility(View.GONE);
                }
            });
        } else {
            holder.btn_display_others.setVisibility(View.GONE);
        }
        // Counts SKU lines, not units: two lines marked X3 and X1 still show 共2件商品.
        holder.total_num.setText("共" + orderListBean.getSku_list().size() + "件商品");
        holder.total_amount.setText(Utils.add$(orderListBean.getOrder_money()));
        setActionStatus(view.getContext(), holder, orderListBean);
        // The listener is set again on each bind, so it always opens the order bound last.
        RxViewUtils.click(holder.checkOrder, v -> checkOrder(view.getContext(), orderListBean));
    }

    private void addOtherSKUItems(Context context, OrderListViewHolder holder, List<SkuListBean> skuList) {
        // Cleared first so that expanding after a rebind does not stack duplicate item views.
        holder.ll_addView.removeAllViews();
        for (int i = 0; i < skuList.size(); i++) {
            // Index 0 is skipped because bindView already shows it in the main row.
            if (i != 0) {
                addSKUItemView(context, holder, skuList.get(i));
            }
        }
    }

    private void addSKUItemView(Context context, OrderListViewHolder holder, SkuListBean skuListBean) {
        // The view is inflated with no parent, so the root's XML layout params are not applied;
        // they are set by hand below.
        View view = View.inflate(context, R.layout.view_sku_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView subtitle = (TextView) view.findViewById(R.id.subtitle);
        TextView textPrice = (TextView) view.findViewById(R.id.textPrice);
        TextView tvNum = (TextView) view.findViewById(R.id.tv_num);
        doLoadImageUrl(imageView, skuListBean.getSku_image());
        title.setText(skuListBean.getSku_name());
        subtitle.setText("");
        textPrice.setText(Utils.add$(skuListBean.getActual_price()));
        tvNum.setText("X" + skuListBean.getSku_count());
        // Each extra item fills the width, has a fixed height of 233 px and a 10 px bottom gap.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 233);
        layoutParams.setMargins(0, 0, 0, 10);
        view.setLayoutParams(layoutParams);
        holder.ll_addView.addView(view);
    }

    /**
     * 获取订单状态
     */
    private String getOrderStatus(int orderState) {
        // Codes outside 1 to 8 fall through the switch and return this empty string, which leaves
        // the state label blank.
        String stateString = "";
        switch (orderState) {
            case 1:
                stateString = "待付款";
                break;
            case 2:
                stateString = "待接单";
                break;
            case 3:
                stateString = "待发货";
                break;
            case 4:
                stateString = "待收货";
                break;
            case 5:
                stateString = "待评价";
                break;
            case 6:
                stateString = "已完成";
                break;
            case 7:
                stateString = "已取消";
                break;
            case 8:
                stateString = "已退款";
                break;
        }
        return stateString;
    }

    private void setActionStatus(Context context,OrderListViewHolder holder, OrderListBean orderListBean) {
        //order_status_enum 1.待付款 2.待接单 3.待发货 4.待收货 5.待评价 6.已完成 7.已取消 8.已退款
        int state = orderListBean.getOrder_status_enum();
        // An unpaid order (pay_status 0) can only show the pay button, and only when its state is
        // 1; the logistics and confirm buttons stay hidden.
        if (orderListBean.getPay_status() == 0) {
            holder.btn_pay.setVisibility(View.GONE);
            if (state == 1) {
                holder.btn_pay.setVisibility(View.VISIBLE);
                RxViewUtils.click(holder.btn_pay, v -> pay(context, orderListBean));
            }
            holder.checkShipping.setVisibility(View.GONE);
            holder.confirm_order.setVisibility(View.GONE);
        } else {
            holder.btn_pay.setVisibility(View.GONE);
            // A paid order in state 4 shows the logistics button, and confirm_order gets its click
            // handler.
            if (state == 4) {
                holder.checkShipping.setVisibility(View.VISIBLE);
                RxViewUtils.click(holder.checkShipping, v -> checkShipping(context, orderListBean));
                holder.confirm_order.setVisibility(View.VISIBLE);
                RxViewUtils.click(holder.confirm_order,
                        v -> {
                            // The cell passes itself as the last argument. On success a toast
                            // shows and the confirm button hides; on failure only a toast shows.
                            OrderUtils.confirmOrder(orderListBean.getOrder_id(), new ConfirmOrderListener() {
                                @Override
                                public void onSuccess(String desc) {
                                    ToastUtil.show(context, "您已确认收货");
                                    holder.confirm_order.setVisibility(View.GONE);
                                }

                                @Override
                                public void onFailure(String errorDesc) {
                                    ToastUtil.show(context, "操作失败");
                                }
                            },this);
                        });
            } else if (state == 5 || state == 6) {
                holder.checkShipping.setVisibility(View.VISIBLE);
                RxViewUtils.click(holder.checkShipping, v -> checkShipping(context, orderListBean));
            } else {
                holder.checkShipping.setVisibility(View.GONE);
                holder.confirm_order.setVisibility(View.GONE);
            }
        }
        holder.confirm_order.setVisibility(View.GONE);//确认收货按钮始终隐藏
    }

    private void checkShipping(Context context, OrderListBean orderListBean) {
        if (orderListBean != null) {
            // Builds the delivery details from the order's company and tracking number for the
            // logistics screen.
            DeliveryDetailBean delivery = new DeliveryDetailBean();
            delivery.setDelivery_company(orderListBean.getDelivery_company());
            delivery.setDelivery_ticket_no(orderListBean.getDelivery_deliveryNo());
            if (delivery == null) {
                ToastUtil.show(context, "暂无物流信息");
            } else {
                // Passes the order id, the delivery details, the SKU count as a string and the
                // first SKU's image, so this also needs a non-empty sku_list.
                SeeLogisticsActivity.startActivity(context, orderListBean.getOrder_id(),
                        delivery, String.valueOf(orderListBean.getSku_list().size()), orderListBean.getSku_list().get(0).getSku_image());
            }
        }
    }

    private void pay(Context context, OrderListBean orderListBean) {
        EventBus.getDefault().post(new StatisticalEvent("UM_HOME_086"));
        // order_money goes through Double.valueOf for the payment screen, with an empty string as
        // the last argument.
        OrderPaySelectedActivity.startActivity(context,orderListBean.getOrder_id(),orderListBean.getWid(),orderListBean.getMerger_id(),
                Double.valueOf(orderListBean.getOrder_money()), "");
    }


    private void checkOrder(Context context, OrderListBean orderListBean) {
        // Opens the detail screen first, then posts the statistics event.
        OrderDetailsActivity.startActivity(context, orderListBean.getOrder_id());
        EventBus.getDefault().post(new StatisticalEvent("UM_HOME_085"));
    }

    @Override
    public void postBindView(@NonNull View view) {
        super.postBindView(view);
    }

    @Override
    public void unbindView(@NonNull View view) {
        super.unbindView(view);

    }
}
