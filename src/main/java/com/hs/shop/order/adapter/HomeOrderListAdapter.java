package com.hs.shop.order.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The delivery lines shown under a home-delivery row (配送详情), one text line each. The home-delivery
 * list hands it no lines yet, so it shows none.
 */
public class HomeOrderListAdapter extends ArrayAdapter<String> {

    public HomeOrderListAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }
}
