/*
 * Shows the outcome of one payment and always closes without animation. The two startActivity
 * overloads put the result code, order id, title, price and origin flag in the Intent, and the
 * second also adds an error message. onCreate binds the views, reads the extras through
 * handleIntent, and then picks a layout by result code. -1 closes at once, 0 shows the failure
 * text with any message, and any other value shows success. In both shown layouts the button opens
 * OrderListActivity when the origin flag is set, and then finishes.
 */
package com.smart.haier.zhenwei.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.ui.activity.BaseActivity;
import com.smart.haier.zhenwei.utils.RxViewUtils;

public class PayResultActivity extends BaseActivity {

    ImageView mImgResult;
    TextView mTextResult;
    TextView mTextTitle;
    TextView mTextPrice;
    TextView mTextBtn;
    TextView mTextSymbol;

    /**
     * -1 closes the screen, 0 means failed and any other value means success; a missing extra
     * reads as 0, which shows as failure.
     */
    private int mPayResult;
    private String mPayResultMsg;
    private String mOid;
    private String mTitle;
    private double mPrice;

    /**
     * Set from the "isfrom" extra; when true, the button opens the order list before finishing.
     */
    private boolean isFromConfirmOrder;

    public static void startActivity(Context context, int payResult, String oid, String title, double price, boolean isfrom) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("payresult", payResult);
        intent.putExtra("oid", oid);
        intent.putExtra("orderTitle", title);
        intent.putExtra("price", price);
        intent.putExtra("isfrom", isfrom);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    public static void startActivity(Context context, int payResult, String payResultMsg, String oid, String title, double price, boolean isfrom) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("payresult", payResult);
        intent.putExtra("payResultMsg", payResultMsg);
        intent.putExtra("oid", oid);
        intent.putExtra("orderTitle", title);
        intent.putExtra("price", price);
        intent.putExtra("isfrom", isfrom);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 23 and later the window lays out under the system bars, hides the navigation bar
        // in sticky immersive mode, and asks for dark status-bar icons, which
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only supports from API 23.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_pay_result_zhenwei);
        // Views are bound after setContentView and before the result branch below writes into
        // them.
        findViewById();
        handleIntent(getIntent());
        if (mPayResult == -1) {
            finish();
            return;
        } else if (mPayResult == 0){
            mImgResult.setSelected(false);
            // With a message, the text is the failure label, a comma and the message; a message
            // "timeout" gives the label followed by ",timeout".
            if (!TextUtils.isEmpty(mPayResultMsg)) {
                mTextResult.setText("支付失败," + mPayResultMsg);
            } else {
                mTextResult.setText("支付失败");
            }
            mTextBtn.setText("重新支付");
            showPrice();
            // The button does not start a payment; it opens the order list only when
            // isFromConfirmOrder is set, then finishes.
            RxViewUtils.click(mTextBtn, aVoid -> {
                if (isFromConfirmOrder) {
                    Intent intent = new Intent(PayResultActivity.this, OrderListActivity.class);
                    startActivity(intent);
                }
                finish();
            });
        } else {
            mImgResult.setSelected(true);
            mTextResult.setText("支付成功");
            mTextBtn.setText("完成");
            showPrice();
            RxViewUtils.click(mTextBtn, aVoid -> {
                if (isFromConfirmOrder) {
                    Intent intent = new Intent(PayResultActivity.this, OrderListActivity.class);
                    startActivity(intent);
                }
                finish();
            });
        }

    }

    private void findViewById() {
        mImgResult = (ImageView) findViewById(R.id.img_result);
        mTextResult = (TextView) findViewById(R.id.text_result);
        mTextTitle = (TextView) findViewById(R.id.text_title);
        mTextPrice= (TextView) findViewById(R.id.text_price);
        mTextBtn= (TextView) findViewById(R.id.text_btn);
        mTextSymbol = (TextView) findViewById(R.id.text_symbol);
    }

    private void showPrice() {
        // handleIntent never leaves mTitle empty, so here only a price of exactly 0 hides the
        // currency symbol and leaves the title and price views as the layout set them.
        if (TextUtils.isEmpty(mTitle) || mPrice == 0) {
            mTextSymbol.setVisibility(View.INVISIBLE);
            return;
        }
        mTextSymbol.setVisibility(View.VISIBLE);
        mTextTitle.setText(mTitle);
        // String.valueOf gives Java's shortest double form, so 12.5 shows as "12.5" and 12.0 as
        // "12.0", not as fixed two decimals.
        String price = String.valueOf(mPrice);
        mTextPrice.setText(price);
    }

    private void handleIntent(Intent intent) {
        // A launch without this extra gets 0 and is shown as a failure.
        mPayResult = intent.getIntExtra("payresult", 0);
        mPayResultMsg = intent.getStringExtra("payResultMsg");
        mOid = intent.getStringExtra("oid");
        mTitle = intent.getStringExtra("orderTitle");
        mPrice = intent.getDoubleExtra("price", 0);
        isFromConfirmOrder = intent.getBooleanExtra("isfrom", false);
        // An empty or missing title is replaced by a fixed default string before showPrice reads
        // it.
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = "甄味鲜生收银端";
        }
    }

    @Override
    public void finish() {
        // Every close goes through this override, including the button, the back key and the -1
        // case, so none of them animates.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through finish() for the same no-animation exit, and returning true stops
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
