/*
 * Holds the child views of a single-image list item. onRootViewCreated looks them up once, so
 * later binding reads fields instead of searching the view tree. The three-slot image array is
 * filled in a fixed order from img_0, img_1 and img_2.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.smart.haier.zhenwei.ui.view.SpanTextView;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

/**
 * 功能描述： 条目单张图片的ViewHolder
 */
public class SingleImageViewHolder extends ViewHolderCreator.ViewHolder {
    /**
     * The two show-name fields point at different ids: textIfhShowName at text_ifh_sticky, and
     * text_IfhShowName at ifh_sticky_text.
     */
    TextView textIfhShowName, text_IfhShowName;
    SpanTextView textIfhTitle;
    ImageView imgIff;
    TextView textIffName, textIffTime;
    TextView textViewingCount, textLikeCount;
    LinearLayout llLastPosition;
    public ImageView[] imgArray;
    View line;

    public SingleImageViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void onRootViewCreated(View view) {
        textIfhShowName = view.findViewById(R.id.text_ifh_sticky);
        textIfhTitle = view.findViewById(R.id.text_ifh_title);
        line = view.findViewById(R.id.ifh_line);
        text_IfhShowName = view.findViewById(R.id.ifh_sticky_text);
        imgIff = view.findViewById(R.id.img_iff);
        textIffName = view.findViewById(R.id.text_iff_name);
        textIffTime = view.findViewById(R.id.text_iff_time);
        textViewingCount = view.findViewById(R.id.text_viewing_count);
        textLikeCount = view.findViewById(R.id.text_like_count);
        llLastPosition = view.findViewById(R.id.ll_last_position);
        // Index i maps to img_i, so the array always has length three. A slot is null if the
        // inflated layout has no view with that id.
        imgArray = new ImageView[3];
        imgArray[0] = view.findViewById(R.id.img_0);
        imgArray[1] = view.findViewById(R.id.img_1);
        imgArray[2] = view.findViewById(R.id.img_2);
    }
}
