package com.smart.haier.zhenwei.ui.cell;

import android.content.Context;
import android.view.View;

import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

/**
 * 搜索历史条目 (the root view is the TextView itself)
 */
public class SearchHistoryItemViewHolder extends ViewHolderCreator.ViewHolder {

    public SearchHistoryItemViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void onRootViewCreated(View view) {
    }
}
