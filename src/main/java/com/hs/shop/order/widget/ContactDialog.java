/*
 * Shows a centered dialog that displays the text given to the constructor and closes when its
 * close view is tapped. The constructor only stores the context and text, and the view is built in
 * onCreate, so the text is read when the dialog is first shown.
 */
package com.hs.shop.order.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.shop.order.R;

public class ContactDialog extends Dialog {

    private String text;
    private Context context;


    public ContactDialog(Context context, String text) {
        super(context, R.style.UIAlertViewStyle);
        this.context = context;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built here, after super.onCreate, so the window read by getWindow already
        // exists when it is sized.
        init();
    }

    private void init() {
        // Inflating with a null parent drops the root's own layout params, so the window width and
        // height set below decide the dialog's size.
        View view = LayoutInflater.from(context).inflate(R.layout.content_seller_vertical, null);
        setContentView(view);
        TextView tv_des = (TextView) view.findViewById(R.id.tv_des);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_close);
        tv_des.setText(text);
        tv_cancel.setOnClickListener(new clickListener());
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = context.getResources().getDimensionPixelSize(R.dimen.x750);
        lp.height = context.getResources().getDimensionPixelSize(R.dimen.y375);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    private class clickListener implements View.OnClickListener {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            int id = v.getId();
            // Only the close view gets this listener, and only its id dismisses the dialog.
            if (id == R.id.tv_close) {
                dismiss();
            }
        }
    }


}
