/*
 * Caches the product image, name, count, price and divider views of one order line so
 * OrderDetailsCommodityViewHolderCell can fill them on each bind.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

public class OrderDetailsCommodityViewHolder extends ViewHolderCreator.ViewHolder {

    public ImageView mImgCommodity;
    public TextView mTextName;
    public TextView mTextNum;
    public TextView mTextPrice;
    public View mLine;

    public OrderDetailsCommodityViewHolder(Context context) {
        super(context);
    }


    @Override
    protected void onRootViewCreated(View rootView) {
        mImgCommodity = (ImageView) rootView.findViewById(R.id.img_commodity);
        mTextName = (TextView) rootView.findViewById(R.id.text_name);
        mTextNum = (TextView) rootView.findViewById(R.id.text_num);
        mTextPrice = (TextView) rootView.findViewById(R.id.text_price);
        // mLine is looked up as a plain View without a cast, so any view type under R.id.line
        // works.
        mLine = rootView.findViewById(R.id.line);
    }
}
