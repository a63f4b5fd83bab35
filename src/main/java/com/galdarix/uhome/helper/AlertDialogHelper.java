/*
 * Shows a prompt dialog with an optional positive and an optional negative button and reports the
 * user's choice through a callback interface. A button is added only when its text is non-empty.
 */
package com.galdarix.uhome.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.google.common.base.Preconditions;

public class AlertDialogHelper {
    /**
     * Static and cleared once the dialog is shown, so it holds no context between calls.
     */
    static AlertDialog.Builder builder;

    /**
     * helper must be non-null whenever either button text is non-empty, because each click
     * listener calls it directly.
     */
    public static void showPromptDialog(@NonNull Context context, String title, String message,
                                        String PositiveText, String negativeText, final CallBackAlertDialogHelper helper) {
        Preconditions.checkNotNull(context);
        builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        if (!TextUtils.isEmpty(PositiveText)) {
            builder.setPositiveButton(PositiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    helper.doPositive();
                }
            });
        }
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    helper.doNegative();
                }
            });
        }
        // Back presses and outside taps do not close the dialog, so a button is the only way out;
        // with both texts empty the dialog has no button at all.
        builder.setCancelable(false);
        builder.show();
        builder = null;
    }

    public interface CallBackAlertDialogHelper {

        void doPositive();

        void doNegative();
    }

}
