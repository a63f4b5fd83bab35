/*
 * Holds the views of one footer cell in a Tangram list. onRootViewCreated receives the inflated
 * root and looks up a show-name label, an image, name and time texts, view-count and like-count
 * texts and a last-position container, keeping them in package-visible fields for the binding
 * code.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

public class FooterViewHolder extends ViewHolderCreator.ViewHolder {
    public FooterViewHolder(Context context) {
        super(context);
    }
    TextView textIfhShowName;
    ImageView imgIff;
    TextView textIffName;
    TextView textIffTime;
    TextView textViewingCount;
    TextView textLikeCount;
    LinearLayout llLastPosition;

    @Override
    protected void onRootViewCreated(View view) {
        // Each lookup needs its id in the inflated layout; a missing id leaves that field null.
        textIfhShowName = view.findViewById(R.id.text_ifh_sticky);
        imgIff = view.findViewById(R.id.img_iff);
        textIffName = view.findViewById(R.id.text_iff_name);
        textIffTime = view.findViewById(R.id.text_iff_time);
        textViewingCount = view.findViewById(R.id.text_viewing_count);
        textLikeCount = view.findViewById(R.id.text_like_count);
        llLastPosition = view.findViewById(R.id.ll_last_position);

    }



}
