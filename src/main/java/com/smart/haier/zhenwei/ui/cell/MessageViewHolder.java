/*
 * Caches the six child views of a message row, including a right arrow and a red marker, for
 * MessageViewHolderCell to fill and toggle on each bind.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

public class MessageViewHolder extends ViewHolderCreator.ViewHolder {

    public ImageView imgIcon;
    public TextView textTitle;
    public TextView textTime;
    public TextView textContent;
    public ImageView imgRight;
    public ImageView message_red;

    public MessageViewHolder(Context context) {
        super(context);
    }


    @Override
    protected void onRootViewCreated(View rootView) {
        // These lookups run once per inflated row, so rebinding a recycled row reuses the fields,
        // and an id missing from the layout leaves its field null.
        imgIcon = (ImageView) rootView.findViewById(R.id.img_icon);
        textTitle = (TextView) rootView.findViewById(R.id.text_title);
        textTime = (TextView) rootView.findViewById(R.id.text_time);
        textContent = (TextView) rootView.findViewById(R.id.text_content);
        imgRight = (ImageView) rootView.findViewById(R.id.img_right);
        message_red = (ImageView) rootView.findViewById(R.id.message_red);
    }
}
