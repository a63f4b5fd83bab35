/*
 * Binds the order-list header by copying the cell's "msg" string parameter into the holder's tip
 * text. The cast requires the view to have been created by the OrderListHeaderViewHolder creator.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.support.annotation.NonNull;
import android.view.View;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

/**
 * Description:订单列表 headerView 资金信息
 */

public class OrderListHeaderViewHolderCell extends BaseCell<View> {

    @Override
    public void bindView(@NonNull View view) {
        OrderListHeaderViewHolder mViewHolder = (OrderListHeaderViewHolder) ViewHolderCreator.getViewHolderFromView(view);
        // optStringParam reads "msg" as plain text, unlike the details cell, which parses "msg" as
        // a JSON object.
        mViewHolder.mTextView.setText(optStringParam("msg"));
    }

    @Override
    public void postBindView(@NonNull View view) {
        super.postBindView(view);
    }

    @Override
    public void unbindView(@NonNull View view) {
        super.unbindView(view);
    }
}
