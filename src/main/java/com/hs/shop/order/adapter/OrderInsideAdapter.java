/*
 * Binds one goods line of an order: image, title, price, and either a quantity or, for order type
 * 6, the recipient phone with the order-level original price. The owning adapter calls
 * setInsideData once before setting items, which supplies those order-level values. Item taps are
 * forwarded to MyClickInterface except for order type 6.
 */
package com.hs.shop.order.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.base.adapter.RecyclerAdapter;
import com.hs.biz.shop.bean.SkuListBean;
import com.hs.image.GlideUtil;
import com.hs.shop.order.DataFormatUtil;
import com.hs.shop.order.R;

public class OrderInsideAdapter extends RecyclerAdapter<SkuListBean> {


    public static final String yuan_marker = "￥";
    public static final String number = "X";
    private Context context;
    private int order_type;
    /**
     * The empty default renders as a zero price for type 6 rows. It must stay non-null, because
     * that branch calls equals on it.
     */
    private String order_origin_money = "";
    private String phone;

    public OrderInsideAdapter(Context context, int layout) {
        super(layout);
        this.context = context;
    }

    public void setInsideData(int order_type , String phone , String order_origin_money){
        this.order_type = order_type;
        this.phone = phone;
        this.order_origin_money = order_origin_money;
    }

    @Override
    public void onBind(CommHolder holder, int position, int viewType, final SkuListBean data) {
        TextView tv_item_price = (TextView) holder.getView(R.id.tv_item_price);
        ImageView imageView = (ImageView) holder.getView(R.id.iv_item_icon);
        TextView tv_item_num = (TextView) holder.getView(R.id.tv_item_num);
        TextView tv_item_title = (TextView) holder.getView(R.id.tv_item_title);
        // A missing item price marks the line as a free gift instead of showing a price.
        if(data.getOrigin_price()!=null && !data.getOrigin_price().equals("")){
            tv_item_price.setText(yuan_marker
                    + DataFormatUtil.formatPrice2(Double.parseDouble(String.valueOf(data.getOrigin_price()))));
        }else {
            tv_item_price.setText("赠品");
        }
        GlideUtil.display(context, imageView, data.getSku_image());
        // A non-null title is prepended directly to the name, with no separator.
        if(data.getSku_title() != null){    //sku 前缀
            tv_item_title.setText(data.getSku_title() + data.getSku_name());
        }else{
            tv_item_title.setText(data.getSku_name());
        }
        // For type 6 the quantity slot shows the phone. The per-item price set above is
        // overwritten with the order-level original money, so "30" is shown through formatPrice2
        // after the marker.
        if(order_type == 6){
            tv_item_num.setText(phone);
            if(!order_origin_money.equals("")){
                tv_item_price.setText(yuan_marker + DataFormatUtil.formatPrice2(Double.parseDouble(order_origin_money)));
            }else {
                tv_item_price.setText("￥0.00");
            }
        }else{
            tv_item_num.setText(number+String.valueOf(data.getSku_count()));
        }
        // The listener reads order_type and myClickInterface at tap time, so values set after
        // binding still apply.
        setOnItemClickListener(new OnItemClickListener<SkuListBean>() {
            @Override
            public void onItemClick(int position, SkuListBean entity) {
                if(myClickInterface!=null && order_type != 6){
                    myClickInterface.itemClick();
                }
            }
        });
    }

    private MyClickInterface myClickInterface;

    public interface MyClickInterface {
        void itemClick();
    }

    public void setMyClickInterface(MyClickInterface listener){
        this.myClickInterface = listener;
    }

}
