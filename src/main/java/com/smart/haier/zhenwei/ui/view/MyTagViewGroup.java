/*
 * Shows a horizontal row of images, one per integer in the list given to setData, with each
 * integer used as the drawable resource for that image's background. Every call clears the
 * existing children first, so the row is replaced rather than appended to.
 */
package com.smart.haier.zhenwei.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.smart.haier.zhenwei.utils.DensityUtil;

import java.util.ArrayList;

public class MyTagViewGroup extends LinearLayout {
    private  Context mContext;
    LinearLayout view = null;

    public MyTagViewGroup(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public MyTagViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public MyTagViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setData(ArrayList<Integer> labels){
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            ImageView imageView = new ImageView(mContext);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Only images after the first get a 5dp left margin, so spacing falls between images
            // and not before the row; an empty list leaves the row empty.
            if (i>0){
                layoutParams.leftMargin = DensityUtil.dp2px(mContext,5);
            }
            imageView.setBackgroundResource(labels.get(i));
            addView(imageView,layoutParams);
        }
    }

}
