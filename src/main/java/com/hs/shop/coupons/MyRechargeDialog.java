/*
 * Shows a centred, fixed-size dialog confirming a recharge. The amount passed to the constructor
 * fills a money label and a message line, and two buttons forward taps to a caller-supplied
 * ClickListenerInterface. The view is built in onCreate, so it exists only once the dialog is
 * first shown. setClicklistener must be called before either button is tapped, because the click
 * handler calls the listener without a null check.
 */
package com.hs.shop.coupons;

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

/**
 * Dialog 充值
 **/
public class MyRechargeDialog extends Dialog {

    /**
     * Used to inflate the layout and to read the size dimensions. It is kept because inite runs
     * later, in onCreate, not in the constructor.
     */
    private Context context;
    private String mMoney;
    private TextView tv_recharge_money;
    private TextView tv_recharge_msg;
    private ClickListenerInterface clickListenerInterface;

    /**
     * The amount is only stored here; nothing is inflated until the dialog is shown and onCreate
     * runs.
     */
    public MyRechargeDialog(Context context, String money) {
        super(context, R.style.UIAlertViewStyle);
        this.context = context;
        this.mMoney = money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inite();
    }

    /**
     * Inflates with no parent, so the size of the layout's root is ignored and the window size is
     * set below instead. For money "50" the labels read "50" and "50元已成功充值到账户余额!".
     */
    public void inite() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_vertical, null);
        setContentView(view);

        tv_recharge_money = (TextView) view.findViewById(R.id.tv_recharge_money);
        tv_recharge_msg = (TextView) view.findViewById(R.id.tv_recharge_msg);
        TextView btn_recharge_look = (TextView) view.findViewById(R.id.tv_recharge_look);
        TextView btn_recharge_use = (TextView) view.findViewById(R.id.tv_recharge_use);

        tv_recharge_money.setText("" + mMoney);
        tv_recharge_msg.setText(mMoney + "元已成功充值到账户余额!");
        btn_recharge_look.setOnClickListener(new clickListener());
        btn_recharge_use.setOnClickListener(new clickListener());

        // The window attributes are changed after setContentView. Width and height come from pixel
        // dimension resources, so the dialog size does not follow its content.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;

        lp.width = context.getResources().getDimensionPixelSize(R.dimen.x870);//宽高可设置具体大小
        lp.height = context.getResources().getDimensionPixelSize(R.dimen.y1245);//宽高可设置具体大小

        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * One listener class serves both buttons and picks the callback by view id. Any other id does
     * nothing.
     */
    private class clickListener implements View.OnClickListener
    {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            int id = v.getId();
            if (id == R.id.tv_recharge_look) {
                clickListenerInterface.doBack();
            } else if (id == R.id.tv_recharge_use) {
                clickListenerInterface.doSure();

            }
        }

    }

    /**
     * Callbacks for the two buttons: doBack for the look button and doSure for the use button.
     */
    public interface ClickListenerInterface {
        void doBack();

        void doSure();

    }
}
