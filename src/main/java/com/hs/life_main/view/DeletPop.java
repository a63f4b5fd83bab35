/*
 * Confirmation popup for deleting a clock, built on PopDialog so it dims the activity while shown
 * and restores it on dismiss. Delete notifies the OnDeletePopDismiss listener, if one is set, and
 * then closes, while cancel only closes. The popup spans the full width with its height fitted to
 * its content, and it is displayed through PopDialog's show methods.
 */
package com.hs.life_main.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.life_main.R;

public class DeletPop extends PopDialog {
    private Activity mContext;
    private OnDeletePopDismiss onDeletePopDismiss;
    private ImageButton img_close;
    private EditText et_number;
    private Button btn_confirm;

    public DeletPop(Activity activity) {
        super(activity);
        AnnotionProcessor.of(this);
        View view = LayoutInflater.from(activity).inflate(R.layout.delete_clock_pop, null, false);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mContext = activity;
        delete = (Button) view.findViewById(R.id.delete);
        cancel = (Button) view.findViewById(R.id.cancel);
        // The listener runs before dismiss, so the activity window is still at 0.7 alpha while
        // deleteClock executes. With no listener set, the button just closes the popup.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onDeletePopDismiss != null) {
                    onDeletePopDismiss.deleteClock();
                }
                dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
    }

    /**
     * These final fields are declared below the constructor but are still assigned exactly once
     * inside it.
     */
    private final Button delete;
    private final Button cancel;

    public interface OnDeletePopDismiss {
        void deleteClock();
    }

    public void setOnDeletePopDismiss(OnDeletePopDismiss onDeletePopDismiss) {
        this.onDeletePopDismiss = onDeletePopDismiss;
    }
}
