/*
 * Caches the receiver, address and shipping-progress views at the top of an order-details page for
 * OrderDetailsHeaderViewHolderCell. The fields are package-private, so cells in this package read
 * them directly.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

public class OrderDetailsHeaderViewHolder extends ViewHolderCreator.ViewHolder {

    LinearLayout reviver_container;
    TextView text_name;
    TextView phone;
    LinearLayout address_container;
    TextView text_address;
    LinearLayout rl_address;
    TextView tv_shipping_progress;

    public OrderDetailsHeaderViewHolder(Context context) {
        super(context);
    }


    @Override
    protected void onRootViewCreated(View rootView) {
        // OrderDetailsHeaderViewHolderCell writes only the name, phone, address and progress
        // texts, so the three LinearLayouts are looked up but left as inflated by it.
        reviver_container = (LinearLayout) rootView.findViewById(R.id.reviver_container);
        text_name = (TextView) rootView.findViewById(R.id.text_name);
        phone = (TextView) rootView.findViewById(R.id.phone);
        address_container = (LinearLayout) rootView.findViewById(R.id.address_container);
        text_address = (TextView) rootView.findViewById(R.id.text_address);
        rl_address = (LinearLayout) rootView.findViewById(R.id.rl_address);
        tv_shipping_progress = (TextView) rootView.findViewById(R.id.tv_shipping_progress);
    }
}
