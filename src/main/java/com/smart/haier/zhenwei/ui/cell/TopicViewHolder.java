package com.smart.haier.zhenwei.ui.cell;

import android.content.Context;
import android.view.View;

import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

/**
 * 专题头图 (the root view is the ImageView itself)
 */
public class TopicViewHolder extends ViewHolderCreator.ViewHolder {

    public TopicViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void onRootViewCreated(View view) {
    }
}
