/*
 * Holds the three image views of a Tangram cell layout, looked up once when the root view is
 * created.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galdarix.uhome.appliance.R;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

public class ImageViewHolder extends ViewHolderCreator.ViewHolder{
    public ImageView[] imgArray;
    public ImageViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void onRootViewCreated(View root) {
        // Indexes 0 to 2 map to img_0, img_1 and img_2; the array stays null until the root view
        // exists.
        imgArray = new ImageView[3];
        imgArray[0] = root.findViewById(R.id.img_0);
        imgArray[1] = root.findViewById(R.id.img_1);
        imgArray[2] = root.findViewById(R.id.img_2);
    }
}
