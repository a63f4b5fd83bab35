/*
 * Shows one order's details in a Tangram cell. bindView parses the cell's "msg" JSON into an
 * OrderListBean and fills in the amounts, delivery, payment and order fields. It then attaches
 * click handlers for buying again and calling the seller, and setActionStatus shows or hides the
 * pay, logistics and confirm-receipt buttons based on pay status and order status. Each handler
 * captures the bean parsed in that bind, so a click always acts on the order last bound to the
 * view.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.model.DeliveryDetailBean;
import com.smart.haier.zhenwei.new_.bean.OrderDetailsResponse;
import com.smart.haier.zhenwei.new_.bean.OrderListBean;
import com.smart.haier.zhenwei.new_.bean.ProduceBean;
import com.smart.haier.zhenwei.new_.bean.SkuListBean;
import com.smart.haier.zhenwei.new_.callback.ConfirmOrderListener;
import com.smart.haier.zhenwei.new_.utils.CartUtils;
import com.smart.haier.zhenwei.new_.utils.OrderUtils;
import com.smart.haier.zhenwei.new_.utils.ToastUtil;
import com.smart.haier.zhenwei.order.OrderPaySelectedActivity;
import com.smart.haier.zhenwei.statistical.StatisticalEvent;
import com.smart.haier.zhenwei.ui.activity.Logistics.SeeLogisticsActivity;
import com.smart.haier.zhenwei.utils.RxViewUtils;
import com.smart.haier.zhenwei.utils.Utils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailsViewHolderCell extends BaseCell {

    private String imgPath = null;
    private Bitmap mBitmap;
    private boolean mQrImage;

    /**
     * Parses num as a double, renders it with two decimals and passes the result to Utils.add$.
     * For example, "12.5" becomes "12.50" before add$. A null or non-numeric string makes
     * Double.valueOf throw, so every amount field must hold a number.
     */
    private String formatNum(String num) {
        return Utils.add$(String.format("%.2f", Double.valueOf(num).doubleValue()));
    }


    @Override
    public void bindView(@NonNull View view) {
        // The cast assumes the view was built by the OrderDetailsViewHolder creator registered for
        // this cell type.
        OrderDetailsViewHolder mViewHolder = (OrderDetailsViewHolder) ViewHolderCreator.getViewHolderFromView(view);
        Gson gson = new Gson();
        // The "msg" object is turned back into text and parsed again by Gson on every bind, so the
        // bean always reflects the cell's current data.
        OrderListBean mOrderBean = gson.fromJson(optJsonObjectParam("msg").toString(), OrderListBean.class);
        if (mOrderBean != null) {
            mViewHolder.text_price.setText(formatNum(mOrderBean.getOrder_origin_money()));
            mViewHolder.text_shipping_fee.setText(formatNum(mOrderBean.getDelivery_money()));
            // Adds up every coupon's coupon_amount. For example, coupons of 5 and 3.5 give 8.5,
            // shown as "—" plus the formatted "8.50"; an empty list shows a zero amount.
            double mCoupon = 0;
            List<OrderDetailsResponse.CouponListBean> coupon_list = mOrderBean.getCoupon_list();
            for (OrderDetailsResponse.CouponListBean bean : coupon_list) {
                mCoupon = mCoupon + Double.valueOf(bean.getCoupon_amount());
            }
            mViewHolder.text_coupon_price.setText("—" + formatNum(String.valueOf(mCoupon)));
            mViewHolder.text_actual_payment.setText(formatNum(mOrderBean.getOrder_money()));
            DeliveryDetailBean delivery_detail = mOrderBean.getDelivery_detail();
            // With no delivery detail, the carrier and tracking-number fields are set to "" so
            // that recycled text is cleared.
            mViewHolder.text_shipping_company.setText(delivery_detail == null ? "" : delivery_detail.getDelivery_company());
            mViewHolder.text_shipping_id.setText(delivery_detail == null ? "" : delivery_detail.getDelivery_ticket_no());
            mViewHolder.text_pay_type.setText(mOrderBean.getPay_type_desc());
            mViewHolder.text_oid.setText(mOrderBean.getOrder_id());
            mViewHolder.text_create_time.setText(mOrderBean.getOrder_create_time());
            RxViewUtils.click(mViewHolder.order_once_more, aVoid -> {
                //再买一次
                orderAgain(view.getContext(), mOrderBean);
            });
            // This runs before the service-number handler is attached, but the two are
            // independent; it only touches the pay, logistics and confirm buttons.
            setActionStatus(view.getContext(), mViewHolder, mOrderBean);
            RxViewUtils.click(mViewHolder.service_number, aVoid -> {
                //拨打电话
                callServiceNumber(view.getContext(), mOrderBean.getSeller_contact());
            });
        }
    }

    /**
     * Unpaid (pay_status 0): status 1 shows pay, and any other status hides pay and logistics;
     * confirm is hidden in both cases. Paid: pay is hidden; status 4 shows logistics and confirm,
     * 5 or 6 shows logistics only, and any other status hides both.
     */
    private void setActionStatus(Context context, OrderDetailsViewHolder mViewHolder, OrderListBean bean) {
        //根据订单状态展示多套操作逻辑
        int status = bean.getOrder_status_enum();
        if (bean.getPay_status() == 0) {
            if (status == 1) {
                //显示 去付款
                mViewHolder.btn_pay.setVisibility(View.VISIBLE);
                RxViewUtils.click(mViewHolder.btn_pay, aVoid -> {
                    //去支付
                    pay(context, bean);
                });
            } else {
                mViewHolder.btn_pay.setVisibility(View.GONE);
                mViewHolder.check_shipping.setVisibility(View.GONE);
            }
            mViewHolder.confirm_order.setVisibility(View.GONE);
        } else {
            mViewHolder.btn_pay.setVisibility(View.GONE);
            if (status == 4) {
                //显示 查看物流 确认收货
                //查看物流
                mViewHolder.check_shipping.setVisibility(View.VISIBLE);
                RxViewUtils.click(mViewHolder.check_shipping, aVoid -> {
                    //查看物流
                    checkShipping(context, bean);
                });
                //确认收货
                mViewHolder.confirm_order.setVisibility(View.VISIBLE);
                RxViewUtils.click(mViewHolder.confirm_order, aVoid -> {
                    //确认收货
                    OrderUtils.confirmOrder(bean.getOrder_id(), new ConfirmOrderListener() {
                        @Override
                        public void onSuccess(String result) {
                            ToastUtil.show(context, "您已确认收货");
                            mViewHolder.confirm_order.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(String error) {
                            ToastUtil.show(context, "操作失败");
                        }
                    }, this);
                });

            } else if (status == 5 || status == 6) {
                //显示 查看物流
                mViewHolder.confirm_order.setVisibility(View.GONE);
                mViewHolder.check_shipping.setVisibility(View.VISIBLE);
                RxViewUtils.click(mViewHolder.check_shipping, aVoid -> {
                    //查看物流
                    checkShipping(context, bean);
                });
            } else {
                mViewHolder.check_shipping.setVisibility(View.GONE);
                mViewHolder.confirm_order.setVisibility(View.GONE);
            }
        }
    }

    private void pay(Context context, OrderListBean bean) {
        // Posts the statistics event before starting the payment screen, so the tap is counted
        // even if the screen fails to open.
        EventBus.getDefault().post(new StatisticalEvent("UM_HOME_086"));//埋点
        // order_money is parsed to a double here, so a non-numeric value throws before the
        // activity starts.
        OrderPaySelectedActivity.startActivity(context, bean.getOrder_id(),
                bean.getWid(), bean.getMerger_id(),
                Double.valueOf(bean.getOrder_money()).doubleValue(), "");
    }

    /**
     * With no delivery detail only a toast is shown. Otherwise the logistics screen receives the
     * SKU count as a string and the first SKU's image, so sku_list must be non-empty on this path.
     */
    private void checkShipping(Context context, OrderListBean bean) {
        if (bean != null) {
            DeliveryDetailBean delivery_detail = bean.getDelivery_detail();
            if (delivery_detail == null) {
                ToastUtil.show(context, "暂无物流信息");
            } else {
                SeeLogisticsActivity.startActivity(context,
                        bean.getOrder_id(),
                        delivery_detail,
                        String.valueOf(bean.getSku_list().size()),
                        bean.getSku_list().get(0).getSku_image());//查看物流
            }

        }
    }

    /**
     * Each SKU becomes a ProduceBean carrying its id and count plus the order's wid and mid.
     * goods_type is 1 when standard is 1 and 2 for any other value. All items go to CartUtils in a
     * single call.
     */
    private void orderAgain(Context context, OrderListBean bean) {
        //商品列表
        //加入购物车
        List<SkuListBean> sku_list = bean.getSku_list();
        List<ProduceBean> produceBeans = new ArrayList<>();
        for (SkuListBean skuListBean : sku_list) {
            ProduceBean produceBean = new ProduceBean();
            produceBean.setSku_id(skuListBean.getSku_id());
            produceBean.setNum(skuListBean.getSku_count());
            produceBean.setWid(bean.getWid());
            produceBean.setMid(bean.getMid());
            if (skuListBean.getStandard() == 1) {
                produceBean.setGoods_type(1);
            } else {
                produceBean.setGoods_type(2);
            }
            produceBeans.add(produceBean);
        }
        CartUtils.updateReturnCart(1, produceBeans, response -> {
            // Only code 200 counts as success. Otherwise the server's message is shown, or "操作失败"
            // when that message is empty or null.
            if (response.getCode() == 200) {
                Toast.makeText(context, "商品已加入到购物车", Toast.LENGTH_LONG).show();
            } else {
                String message = response.getMessage();
                if (TextUtils.isEmpty(message)) {
                    Toast.makeText(context, "操作失败", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                }
            }
        }, context);
    }

    /**
     * On API 23 and above the call is placed only if CALL_PHONE is already granted; if not,
     * nothing happens and no permission request is made. Below API 23 the permission is granted at
     * install time, so the call goes straight through.
     */
    private void callServiceNumber(Context context, String number) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                callPhone(context, number);
            }
        } else {
            callPhone(context, number);
        }
    }

    /**
     * ACTION_CALL dials immediately, without the dialer's confirmation step.
     * FLAG_ACTIVITY_NEW_TASK lets the call start from a context that is not an Activity, such as a
     * view's context.
     */
    void callPhone(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @NonNull
    private SpannableStringBuilder getSpannableStringBuilder(@NonNull View view, String value, String tips) {
        SpannableStringBuilder mBuilder = new SpannableStringBuilder(value + "\n" + tips);
        int start = mBuilder.length() - tips.length();
        int end = mBuilder.length();
        mBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(view.getContext(), R.color.colorAccentZhenWei)),
                start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mBuilder.setSpan(new RelativeSizeSpan(0.8f), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return mBuilder;
    }


    /**
     * Adds nothing to BaseCell; binding work is done entirely in bindView.
     */
    @Override
    public void postBindView(@NonNull View view) {
        super.postBindView(view);
    }

    /**
     * No listeners or state are released here beyond what BaseCell does.
     */
    @Override
    public void unbindView(@NonNull View view) {
        super.unbindView(view);
    }
}
