package com.galdarix.uhome.appliance.newVersion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The single-line input of the search and name screens.
 */
public class TextField extends EditText {

    public TextField(Context context) {
        super(context);
    }

    public TextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
