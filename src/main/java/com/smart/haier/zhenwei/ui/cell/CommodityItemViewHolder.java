/*
 * Holds the views of one commodity row in a recommendation list, so a cell can fill them in
 * without looking them up again. The Tangram ViewHolder base hands the inflated root to
 * onRootViewCreated, which stores each child it finds by id in these fields.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.ui.view.MyTagViewGroup;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

/**
 * 功能描述：   推荐列表所有   每个子商品条目内容的ViewHolder
 */
public class CommodityItemViewHolder extends ViewHolderCreator.ViewHolder {
    /* 推荐列表中，每个子商品条目  */
    public ImageView commodityImg;// 所有推荐的子商品图片
    public TextView commodityName;  // 子商品名称
    public TextView commodityTextSummary;  // 子商品描述
    public MyTagViewGroup tagGroup;   //  子商品标签
    public TextView commodityOriginalPrice;    //子商品原价
    public TextView commodityCurrentPrice;    //子商品现价
    public ImageView commodityImgShopingCart;    //子商品的加入购物车按钮
    public LinearLayout calc;      //三个计算器一体
    public ImageView tvDel;      //子商品的件数减少按钮
    public TextView tvNum;      //子商品的件数
    public ImageView tvAdd;      //子商品的件数增加按钮
    public TextView commodity_action;      //商品行动按钮
    /**
     * Package-private, unlike the other views, so only code in this package can reach the row's
     * root.
     */
    RelativeLayout commodityRoot;

    /**
     * Only passes the context to the base class; the view fields stay unset until
     * onRootViewCreated runs.
     */
    public CommodityItemViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void onRootViewCreated(View view) {
        // Each lookup needs the inflated layout to contain that id, because findViewById returns
        // null otherwise and the field is left null for whatever binds it.
        commodityRoot = view.findViewById(R.id.commodity_root);
        commodityImg = view.findViewById(R.id.commodity_img);
        commodityName = view.findViewById(R.id.commodity_name);
        tagGroup = view.findViewById(R.id.tag_group);
        commodityOriginalPrice = view.findViewById(R.id.commodity_original_price);
        commodityCurrentPrice = view.findViewById(R.id.commodity_current_price);
        commodityImgShopingCart = view.findViewById(R.id.commodity_img_shoping_cart);
        this.calc = view.findViewById(R.id.calc);
        tvDel = view.findViewById(R.id.tv_delete);
        tvNum = view.findViewById(R.id.tv_num);
        tvAdd = view.findViewById(R.id.tv_add);
        commodityTextSummary = view.findViewById(R.id.commodity_text_summary);
        commodity_action = view.findViewById(R.id.commodity_action);
    }
}
