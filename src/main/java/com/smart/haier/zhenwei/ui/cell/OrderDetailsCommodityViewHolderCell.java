/*
 * Fills one ordered-product row from the cell's "msg" JSON. Gson maps it to a SkuListBean, its
 * image is loaded through the cell's doLoadImageUrl, and its name, count and price go into the
 * holder's text views.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.support.annotation.NonNull;
import android.view.View;

import com.google.gson.Gson;
import com.smart.haier.zhenwei.new_.bean.SkuListBean;
import com.smart.haier.zhenwei.utils.Utils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

import org.json.JSONObject;

public class OrderDetailsCommodityViewHolderCell extends BaseCell {
    @Override
    public void bindView(@NonNull View view) {
        final OrderDetailsCommodityViewHolder viewHolder =
                (OrderDetailsCommodityViewHolder) ViewHolderCreator.getViewHolderFromView(view);
        JSONObject optJsonObjectParam = optJsonObjectParam("msg");
        Gson gson = new Gson();
        final SkuListBean bean =
                gson.fromJson(optJsonObjectParam.toString(), SkuListBean.class);
        doLoadImageUrl(viewHolder.mImgCommodity, bean.getSku_image());
        viewHolder.mTextName.setText(bean.getSku_name());
        // The count is prefixed with "X", so a count of 3 shows as "X3".
        viewHolder.mTextNum.setText("X" + bean.getSku_count());
        // The price text comes from Utils.add$ applied to actual_price, not from the raw value.
        viewHolder.mTextPrice.setText(Utils.add$(bean.getActual_price()));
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
