/*
 * Holds the views of the order-list header row: its container, the wallet icon and the tip text.
 * They are looked up once when the root view is created, and OrderListHeaderViewHolderCell later
 * writes the tip into mTextView.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

public class OrderListHeaderViewHolder extends ViewHolderCreator.ViewHolder {

    public LinearLayout container_head;
    public ImageView iv_wallet;
    public TextView mTextView;


    public OrderListHeaderViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void onRootViewCreated(View view) {
        // Each id must exist in the inflated layout; otherwise the field stays null and binding
        // fails later.
        container_head = view.findViewById(R.id.container_head);
        iv_wallet = (ImageView) view.findViewById(R.id.iv_wallet);
        mTextView = view.findViewById(R.id.tv_head_tip);
    }

}
