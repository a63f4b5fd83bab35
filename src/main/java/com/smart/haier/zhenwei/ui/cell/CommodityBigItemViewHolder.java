/*
 * Holds references to the child views of one product item so that binding code can fill them
 * without repeated lookups. Tangram's ViewHolderCreator inflates the root view and then calls
 * onRootViewCreated, which resolves each field by id. All fields stay null until that call. The
 * views cover the image, a tag group, the name, the original and current prices, a cart button and
 * a quantity stepper.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.ui.view.MyTagViewGroup;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

/**
 * 商品
 */
public class CommodityBigItemViewHolder extends ViewHolderCreator.ViewHolder {


    /**
     * Fields are public because binding code reads and writes them directly.
     */
    public LinearLayout commodityRoot;
    public ImageView commodityImg;
    public MyTagViewGroup tag_view;
    public TextView commodityName;
    public TextView commodityOriginalPrice;
    public TextView commodityCurrentPrice;
    public ImageView commodityImgShopingCart;
    /**
     * calc contains the stepper: tvDel and tvAdd are ImageViews despite their prefix, and tvNum
     * shows the count.
     */
    public LinearLayout calc;
    public ImageView tvDel;
    public TextView tvNum;
    public ImageView tvAdd;


    public CommodityBigItemViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void onRootViewCreated(View view) {
        // Each lookup returns null if the inflated layout has no view with that id.
        commodityRoot = view.findViewById(R.id.commodity_root);
        commodityImg = view.findViewById(R.id.commodity_img);
        tag_view= view.findViewById(R.id.tag_view);
        commodityName = view.findViewById(R.id.commodity_name);
        commodityOriginalPrice = view.findViewById(R.id.commodity_original_price);
        commodityCurrentPrice = view.findViewById(R.id.commodity_current_price);
        commodityImgShopingCart = view.findViewById(R.id.commodity_img_shoping_cart);
        calc = view.findViewById(R.id.calc);
        tvDel = view.findViewById(R.id.tv_delete);
        tvNum = view.findViewById(R.id.tv_num);
        tvAdd = view.findViewById(R.id.tv_add);

    }



}
