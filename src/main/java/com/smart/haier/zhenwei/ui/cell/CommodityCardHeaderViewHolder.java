/*
 * Holds a commodity card header's title text, countdown text and image, looked up by id once
 * Tangram creates the root view.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

public class CommodityCardHeaderViewHolder extends ViewHolderCreator.ViewHolder {

    public TextView textHeader;

    public TextView textCountDown;

    public ImageView imgHeader;


    public CommodityCardHeaderViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void onRootViewCreated(View rootView) {
        // These fields remain null until this callback runs, so nothing should read them before
        // the root view exists.
        textHeader = (TextView) rootView.findViewById(R.id.text_header);
        textCountDown = (TextView) rootView.findViewById(R.id.text_count_down);
        imgHeader = (ImageView) rootView.findViewById(R.id.img_header) ;
    }
}
