/*
 * Holds the image and caption views of one four-entrance tile so FourEntranceViewHolderCell can
 * fill them without repeated lookups.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

public class FourEntranceViewHolder extends ViewHolderCreator.ViewHolder {

    ImageView imgFourEntrance;
    TextView textFourEntrance;

    public FourEntranceViewHolder(Context context) {
        super(context);
    }


    @Override
    protected void onRootViewCreated(View rootView) {
        // Both lookups run when Tangram hands over the inflated root view; until then the two
        // fields stay null.
        imgFourEntrance = (ImageView) rootView.findViewById(R.id.img_four_entrance);
        textFourEntrance = (TextView) rootView.findViewById(R.id.text_four_entrance);
    }
}
