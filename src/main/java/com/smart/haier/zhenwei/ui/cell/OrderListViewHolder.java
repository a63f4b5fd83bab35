/*
 * Caches every widget of one order-list row: product image, titles, price, time, state, counts,
 * totals, the pay, logistics, confirm and view-order buttons, and a container for extra rows. The
 * lookups are done once in onRootViewCreated, so a cell binding the row only sets content and
 * visibility and never searches the layout again.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

public class OrderListViewHolder extends ViewHolderCreator.ViewHolder {

    /**
     * The fields are package-private, so only classes in this package can read or bind them.
     */
    ImageView mImageView;
    TextView title;
    TextView subTitle;
    TextView mTextPrice;
    TextView mTextCreateTime;
    View mLine1;
    View mLine2;
    Button mTextOperation;
    RelativeLayout itemView;
    TextView mTextState;
    TextView mSkuNum;
    Button checkShipping;
    Button confirm_order;
    Button btn_pay;
    Button checkOrder;
    TextView total_num;
    TextView total_amount;
    Button btn_display_others;
    LinearLayout ll_addView;


    public OrderListViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void onRootViewCreated(View view) {
        // Each cast fixes the widget type that the layout must use for that id; for example, root
        // must be a RelativeLayout and check_shipping a Button. A mismatched layout throws
        // ClassCastException when the holder is created.
        itemView = (RelativeLayout) view.findViewById(R.id.root);
        mImageView = (ImageView) view.findViewById(R.id.imageView);
        title = (TextView) view.findViewById(R.id.title);
        subTitle = (TextView) view.findViewById(R.id.subtitle);
        mTextPrice = (TextView) view.findViewById(R.id.textPrice);
        mTextCreateTime = (TextView) view.findViewById(R.id.textCreateTime);
        // The two divider lines are kept as plain Views because only their visibility or layout is
        // needed, not widget-specific methods.
        mLine1 = view.findViewById(R.id.line1);
        mLine2 = view.findViewById(R.id.line2);
        mTextOperation = (Button) view.findViewById(R.id.textOperation);
        mTextState = (TextView) view.findViewById(R.id.textState);
        mSkuNum = (TextView) view.findViewById(R.id.tv_num); //商品数量
        checkShipping = (Button) view.findViewById(R.id.check_shipping);
        checkOrder = (Button) view.findViewById(R.id.check_order);
        total_num = (TextView) view.findViewById(R.id.total_num);
        total_amount = (TextView) view.findViewById(R.id.total_amount);
        btn_display_others = (Button) view.findViewById(R.id.btn_display_others);
        // ll_addView is a LinearLayout container, so a binder can add or remove child rows inside
        // an item at runtime.
        ll_addView = (LinearLayout) view.findViewById(R.id.ll_addView);
        confirm_order = (Button) view.findViewById(R.id.confirm_order);
        btn_pay = (Button) view.findViewById(R.id.btn_pay);
    }


}
