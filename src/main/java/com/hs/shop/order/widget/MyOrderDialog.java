/*
 * Shows a centered dialog with a message and two buttons, where the message is the name passed to
 * the constructor. Each button tap is handed to a caller-supplied ClickListenerInterface. The
 * caller sets that callback with setClicklistener before a tap can happen. onCreate then inflates
 * the layout through inite and sizes the window. The dialog never dismisses itself, so closing it
 * is left to the callback.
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

public class MyOrderDialog extends Dialog {

    private TextView des_warn;
    private ClickListenerInterface clickListenerInterface;
    private Context context;
    private String name;


    public MyOrderDialog(Context context, String name) {
        super(context, R.style.UIAlertViewStyle);
        this.context = context;
        this.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built on first show, so name is read then, not at construction.
        inite();
    }

    public void inite() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_vertical, null);
        setContentView(view);
        des_warn = (TextView) view.findViewById(R.id.des_warn_my);
        TextView rb_cancel = (TextView) view.findViewById(R.id.rb_contact_seller_cancel_my);
        TextView rb_ok = (TextView) view.findViewById(R.id.rb_contact_seller_ok_my);
        des_warn.setText(name);
        rb_cancel.setOnClickListener(new clickListener());
        // The two buttons get separate instances of the same listener class, and each instance
        // routes by the tapped view's id.
        rb_ok.setOnClickListener(new clickListener());
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = context.getResources().getDimensionPixelSize(R.dimen.x750);
        lp.height = context.getResources().getDimensionPixelSize(R.dimen.y375);
        dialogWindow.setAttributes(lp);

    }

    private class clickListener implements View.OnClickListener {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            int id = v.getId();
            if (id == R.id.rb_contact_seller_cancel_my) {
                // clickListenerInterface must already be set through setClicklistener before
                // either button is tapped, because it is called here without a null check.
                clickListenerInterface.doCancel();

            } else if (id == R.id.rb_contact_seller_ok_my) {
                clickListenerInterface.doSure();

            }

        }
    }

    public interface ClickListenerInterface {
        public void doCancel();

        public void doSure();
    }

    /**
     * Replaces any earlier callback, so only the latest one receives taps.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }


}
