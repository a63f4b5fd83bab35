/*
 * Builds a dialog for renaming an item: the constructor inflates the layout, limits input to 9
 * characters and fills in the old name with the cursor at its end. Cancel just closes the dialog.
 * OK trims the text and shows a notice if the result is empty; otherwise it passes the new and old
 * names to the listener and closes. show sets the window width to 330 dp.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.galdarix.uhome.appliance.R;
import com.hs.libres.ViewHelper;

/**
 * 修改场景名
 */

public class UpdKitchenNameDialog extends Dialog {

    public UpdKitchenNameDialog(Activity context, String oldName, OnKitchenNameListener listener){
        super(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.kitchen_upd_name_layout,null,false);
        View tvNotice = ViewHelper.f(layout,R.id.tv_notice);
        final EditText editText = (EditText) ViewHelper.f(layout,R.id.et_edit_name);
        // Set before setText, so an old name longer than 9 characters is also cut to 9.
        InputFilter.LengthFilter lengthFilterLetter = new InputFilter.LengthFilter(9);
        editText.setFilters(new InputFilter[]{lengthFilterLetter});

        final View cancel = ViewHelper.f(layout,R.id.tv_cancel);
        final View ok = ViewHelper.f(layout,R.id.tv_ok);
        if(!TextUtils.isEmpty(oldName)){
            editText.setText(oldName);
            try {
                editText.setSelection(editText.getText().toString().length());
            }catch (Exception e){
            }
        }
        cancel.setOnClickListener(v -> {
            UpdKitchenNameDialog.this.dismiss();
        });
        ok.setOnClickListener(v -> {
            // Whitespace-only input counts as empty, so the dialog stays open with the notice
            // visible.
            String editName = editText.getText().toString().trim();
            if(TextUtils.isEmpty(editName)){
                tvNotice.setVisibility(View.VISIBLE);
            }else{
                tvNotice.setVisibility(View.INVISIBLE);
                if(listener != null){
                    listener.onKitchenName(editName,oldName);
                }
                UpdKitchenNameDialog.this.dismiss();
            }
        });
        setContentView(layout);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Converts 330 dp to pixels for the screen density, e.g. 660 at density 2. Changing the
        // window attributes after super.show() resizes the window that is already shown.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,330,getContext().getResources().getDisplayMetrics());
        attributes.width = width;
        getWindow().setAttributes(attributes);
    }

    public interface OnKitchenNameListener{
        void onKitchenName(String name,String oldName);
    }
}
