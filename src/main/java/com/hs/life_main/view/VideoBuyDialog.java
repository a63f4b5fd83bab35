package com.hs.life_main.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Locale;

/**
 * The dialog that buys a course video: title, price, and a choice of Alipay (0), balance (1) or
 * WeChat (2); the pay button reports the choice to the listener of that way of paying.
 */
public class VideoBuyDialog extends Dialog {

    public static final int PAY_ALI = 0;
    public static final int PAY_YUE = 1;
    public static final int PAY_WX = 2;

    public interface PaySuccessClickListener {
        void setPaySuccessClickListener(int payType);
    }

    public interface AilSuccessClickListener {
        void setAilSuccessClickListener(int payType);
    }

    public interface YueSuccessClickListener {
        void setYueSuccessClickListener(int payType);
    }

    private final TextView mTitle;
    private final TextView mSecondTitle;
    private final TextView mPrice;
    private final RadioButton mYue;
    private final RadioGroup mPayTypes;
    private PaySuccessClickListener mPayListener;
    private AilSuccessClickListener mAliListener;
    private YueSuccessClickListener mYueListener;

    public VideoBuyDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        mTitle = new TextView(context);
        mTitle.setTextSize(17);
        mTitle.setTextColor(Color.parseColor("#333333"));
        root.addView(mTitle);
        mSecondTitle = new TextView(context);
        mSecondTitle.setTextColor(Color.parseColor("#666666"));
        root.addView(mSecondTitle);

        mPayTypes = new RadioGroup(context);
        RadioButton ali = option(context, PAY_ALI, "支付宝支付");
        mYue = option(context, PAY_YUE, "余额支付");
        RadioButton wx = option(context, PAY_WX, "微信支付");
        mPayTypes.addView(ali);
        mPayTypes.addView(mYue);
        mPayTypes.addView(wx);
        mPayTypes.check(PAY_ALI + 1);
        root.addView(mPayTypes);

        mPrice = new TextView(context);
        mPrice.setGravity(Gravity.END);
        mPrice.setTextColor(Color.parseColor("#FF0000"));
        root.addView(mPrice);

        Button pay = new Button(context);
        pay.setText("立即支付");
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int payType = mPayTypes.getCheckedRadioButtonId() - 1;
                if (payType == PAY_ALI && mAliListener != null) {
                    mAliListener.setAilSuccessClickListener(payType);
                } else if (payType == PAY_YUE && mYueListener != null) {
                    mYueListener.setYueSuccessClickListener(payType);
                } else if (payType == PAY_WX && mPayListener != null) {
                    mPayListener.setPaySuccessClickListener(payType);
                }
            }
        });
        root.addView(pay, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private static RadioButton option(Context context, int payType, String text) {
        RadioButton button = new RadioButton(context);
        // Ids 1 to 3 stand for the pay types 0 to 2.
        button.setId(payType + 1);
        button.setText(text);
        return button;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * The course price in cents.
     */
    public void setTvSecondTitle(int priceInCents) {
        mSecondTitle.setText(String.format(Locale.CHINA, "¥%.2f", priceInCents / 100.0));
    }

    /**
     * The amount to pay in cents.
     */
    public void setPayPrice(int priceInCents) {
        mPrice.setText(String.format(Locale.CHINA, "实付：¥%.2f", priceInCents / 100.0));
    }

    public void setYueShow(String balance) {
        mYue.setText("余额支付" + balance);
    }

    public void setPaySuccessClickListener(PaySuccessClickListener listener) {
        mPayListener = listener;
    }

    public void setAilSuccessClickListener(AilSuccessClickListener listener) {
        mAliListener = listener;
    }

    public void setYueSuccessClickListener(YueSuccessClickListener listener) {
        mYueListener = listener;
    }
}
