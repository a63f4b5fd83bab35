/*
 * Asks the user to confirm leaving, in a popup that also closes on an outside touch. Each of the
 * two buttons dismisses the popup and then reports the choice to the listener: true for the
 * confirm button and false for cancel. A null listener is ignored.
 */
package com.hs.answer.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.answer.R;
import com.hs.libres.ViewHelper;

public class ExitDialog extends PopDialog{

    public ExitDialog(Activity activity, final OnExitClickListener li) {
        super(activity);
        // An outside touch closes the popup without calling the listener, so callers get no
        // callback in that case.
        setOutsideTouchable(true);
        View view = LayoutInflater.from(activity).inflate(R.layout.answer_exit_layout, null, false);
        ViewHelper.f(view, R.id.iv_exit_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
                if (li != null) {
                    li.onClick(true);
                }
            }
        });
        ViewHelper.f(view, R.id.iv_exit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
                if (li != null) {
                    li.onClick(false);
                }
            }
        });
        setContentView(view);
    }

    public interface OnExitClickListener {
        void onClick(boolean isExit);
    }
}
