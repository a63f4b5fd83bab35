package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;
import com.galdarix.uhome.usdk.api.uSDKDevice;

/**
 * Base of the fridge function dialogs: holds the device and the tapped function, whose name is
 * the dialog title, builds the content from getLayoutId() on creation and passes results to the
 * opening screen's handler.
 */
public abstract class BaseDialog extends Dialog {
    protected String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected uSDKDevice usdkDevice;
    protected Handler handler;
    protected FridgeFunctionDomain functionDomain;
    protected String title;

    public BaseDialog(Context context, uSDKDevice usdkDevice, Handler handler, FridgeFunctionDomain functionDomain) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.usdkDevice = usdkDevice;
        this.handler = handler;
        this.functionDomain = functionDomain;
        this.title = functionDomain == null ? null : functionDomain.func_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initListener();
        initData();
    }

    /**
     * Hands a result to the screen that opened the dialog, through its handler.
     */
    protected void sendMessage(int what, Object obj) {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(what, obj));
        }
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public void initListener() {
    }

    public void initData() {
    }
}
