/*
 * Holds the views of one category header: the tvKind label, the flex_box_tag container and view2.
 * It looks them up once, when the root view is created. AddTagHeadCell fills tvKind and
 * flexboxLayout on each bind.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.galdarix.uhome.appliance.R;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

public class AddTagViewHolder extends ViewHolderCreator.ViewHolder {

    public TextView tvKind;
    public View view2;
    public FlexboxLayout flexboxLayout;

    public AddTagViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void onRootViewCreated(View view) {
        view2 = view.findViewById(R.id.view2);
        tvKind = view.findViewById(R.id.tv_kind);
        flexboxLayout = view.findViewById(R.id.flex_box_tag);
    }

}
