/*
 * Declares a Dialog subclass that adds nothing: its three constructors pass the context, theme
 * resource or cancel settings straight to Dialog, so it behaves as a plain Dialog.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;

public class WheelViewDialog extends Dialog {

    public WheelViewDialog(@NonNull Context context) {
        super(context);
    }

    public WheelViewDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected WheelViewDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


}
