/*
 * Fills the order-details header from the cell's "msg" JSON, which Gson parses into an
 * OrderListBean. The receiver's name, mobile and address go straight into the holder's text views.
 * The progress line depends on the order status: status 4 shows the express note from
 * getExpressinfo, and every other status shows the label OrderStautsUtil returns.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.gson.Gson;
import com.smart.haier.zhenwei.model.DeliveryDetailBean;
import com.smart.haier.zhenwei.new_.bean.OrderListBean;
import com.smart.haier.zhenwei.new_.utils.OrderStautsUtil;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

import org.json.JSONObject;

import java.util.List;

public class OrderDetailsHeaderViewHolderCell extends BaseCell {
    private String imgPath = null;
    private boolean mQrImage;
    private Bitmap mBitmap;

    @Override
    public void bindView(@NonNull View view) {
        final OrderDetailsHeaderViewHolder viewHolder =
                (OrderDetailsHeaderViewHolder) ViewHolderCreator.getViewHolderFromView(view);
        // optJsonObjectParam reads the "msg" object, which is turned back into text so Gson can
        // map it onto the bean.
        JSONObject optJsonObjectParam = optJsonObjectParam("msg");
        Gson gson = new Gson();
        final OrderListBean bean =
                gson.fromJson(optJsonObjectParam.toString(), OrderListBean.class);
        // When the parse yields no bean, nothing is written, so a recycled view keeps its previous
        // texts.
        if (bean != null) {
            viewHolder.text_name.setText(bean.getReceiver_name());
            viewHolder.phone.setText(bean.getReceiver_mobile());
            viewHolder.text_address.setText(bean.getReceiver_address_detail());
            // For example, status 4 with two express entries shows the content of entry 0, while
            // status 2 shows OrderStautsUtil.getOrderStatus(2).
            switch (bean.getOrder_status_enum()) {
                case 4:
                viewHolder.tv_shipping_progress.setText(getExpressinfo(bean));
                    break;
                default:viewHolder.tv_shipping_progress.setText(OrderStautsUtil.getOrderStatus(bean.getOrder_status_enum()));
                    break;
            }
        }
    }

    private String getExpressinfo(OrderListBean bean) {
        // With no delivery_detail or no express entries it falls back to
        // order_status_desc. Otherwise entry 0 is taken as the newest.
        List<DeliveryDetailBean.NewestExpressInfoBean> newest_express_info = bean.getDelivery_detail() == null
                ? null : bean.getDelivery_detail().getNewest_express_info();
        // An empty list is handled like null, so get(0) is never called on an empty list.
        if (newest_express_info == null || newest_express_info.size() == 0){
            return bean.getOrder_status_desc();
        }else {
            return newest_express_info.get(0).getContent();
        }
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
