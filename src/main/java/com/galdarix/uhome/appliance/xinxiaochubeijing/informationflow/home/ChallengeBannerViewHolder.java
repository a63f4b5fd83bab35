/*
 * Holds the child views of a challenge banner item, looked up by id once the root view is
 * inflated, and exposes them to ChallengeBannerCell through package-private fields.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galdarix.uhome.appliance.R;
import com.smart.haier.zhenwei.ui.view.SpanTextView;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

public class ChallengeBannerViewHolder extends ViewHolderCreator.ViewHolder {
    ImageView imageBg;
    ImageView imageClose;
    SpanTextView spanTextView;
    /**
     * Inner item container whose layout height ChallengeBannerCell switches between compact and
     * original.
     */
    RelativeLayout itemView;

    public ChallengeBannerViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void onRootViewCreated(View view) {
        imageBg = (ImageView) view.findViewById(R.id.img_bg);
        imageClose = (ImageView) view.findViewById(R.id.img_close);
        spanTextView = (SpanTextView) view.findViewById(R.id.text_numbers);
        itemView = (RelativeLayout) view.findViewById(R.id.item_view);
    }
}
