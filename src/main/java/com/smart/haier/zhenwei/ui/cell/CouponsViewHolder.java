/*
 * Holds the six views of a coupon row for Tangram. onRootViewCreated looks each one up by id once
 * the root view exists, and CouponsViewHolderCell reads these package-private fields to fill them.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

public class CouponsViewHolder extends ViewHolderCreator.ViewHolder {
    View mLine;
    TextView mTextFaceValue;
    TextView mTextCondition;
    TextView mTextTitle;
    TextView mTextTime;
    TextView mTextDesc;
    public CouponsViewHolder(Context context) {
        super(context);
    }

    /**
     * Runs once for each created root view; an id missing from the layout leaves its field null.
     */
    @Override
    protected void onRootViewCreated(View view) {
        mLine = view.findViewById(R.id.line);
        mTextFaceValue = (TextView) view.findViewById(R.id.text_face_value);
        mTextCondition = (TextView) view.findViewById(R.id.text_condition);
        mTextTitle = (TextView) view.findViewById(R.id.text_title);
        mTextTime = (TextView) view.findViewById(R.id.text_time);
        mTextDesc = (TextView) view.findViewById(R.id.text_desc);
    }
}
