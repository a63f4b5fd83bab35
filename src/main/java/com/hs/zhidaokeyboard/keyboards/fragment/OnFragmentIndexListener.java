/*
 * Callback for a send action, passing the clicked view and the input field.
 */
package com.hs.zhidaokeyboard.keyboards.fragment;

import android.view.View;
import android.widget.EditText;

public interface OnFragmentIndexListener {
    void onSend(View view, EditText edittext);
}
