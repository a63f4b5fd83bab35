/*
 * Binds delivery rows, each with a title above a detail toggle and a nested order list. The single
 * adapter-wide isGone flag decides, for every row at once, whether that list is collapsed and
 * whether the toggle reads "show" or "hide". The host hears the toggle through the library's child
 * click callback registered here. It then calls isShow, which stores the flag and rebinds all
 * rows.
 */
package com.hs.shop.order.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hs.shop.order.R;
import com.hs.shop.order.view.HomeDeliveryBean;

import java.util.List;

public class HomeDeliveryAdapter extends BaseQuickAdapter<HomeDeliveryBean, BaseViewHolder> {

    private Context context;
    public boolean isGone = true;
    /**
     * Built once in the constructor, so the same nested list adapter instance is attached to every
     * row.
     */
    HomeOrderListAdapter orderListAdapter;

    public HomeDeliveryAdapter(Context context, int layoutResId, @Nullable List<HomeDeliveryBean> data) {
        super(layoutResId, data);
        orderListAdapter = new HomeOrderListAdapter(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDeliveryBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .addOnClickListener(R.id.tv_show_detail);
        helper.setAdapter(R.id.order_list_time, orderListAdapter);
        if(isGone){
            helper.setText(R.id.tv_show_detail, "显示配送详情>>");
            helper.getView(R.id.order_list_time).setVisibility(View.GONE);
        }else {
            helper.setText(R.id.tv_show_detail, "隐藏配送详情>>");
            helper.getView(R.id.order_list_time).setVisibility(View.VISIBLE);
        }
    }

    public void isShow(boolean isGone){
        this.isGone = isGone;
        notifyDataSetChanged();
    }
}
