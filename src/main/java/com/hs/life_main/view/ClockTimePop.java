/*
 * Shows a dialog with a number field prefilled with a given time, a close button and a confirm
 * button. Confirm reads the field as a short and hands it to the listener registered through
 * setOnTimePopDismiss, while close only dismisses. The listener is read at click time, so it can
 * be set after construction as long as that happens before the user taps confirm.
 */
package com.hs.life_main.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.life_main.R;

public class ClockTimePop extends AlertDialog {
    private Activity mContext;
    private OnTimePopDismiss onTimePopDismiss;

    private ImageButton img_close;
    private EditText et_number;
    private Button btn_confirm;

    /**
     * time must be non-null, because its length is read to put the cursor at the end of the
     * prefilled text.
     */
    public ClockTimePop(Activity context, String time) {
        super(context);
        AnnotionProcessor.of(this);
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.clock_time_pop, null, false);
        setView(view);
        img_close = (ImageButton) view.findViewById(R.id.img_close);
        et_number = (EditText) view.findViewById(R.id.et_number);
        btn_confirm = (Button) view.findViewById(R.id.btn_confirm);
        et_number.setText(time);
        et_number.setSelection(time.length());
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (et_number.getText() != null) {
                    String trim = et_number.getText().toString();
                    if (!TextUtils.isEmpty(trim)) {
                        // Text that is not a whole number, or lies outside -32768..32767 such as
                        // "40000", throws here and the click is dropped with no feedback. The
                        // dialog stays open either way, because confirm never calls dismiss.
                        short i;
                        try {
                            i = Short.parseShort(trim);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        if (onTimePopDismiss != null) {
                            onTimePopDismiss.setTime(i);
                        }
                    }
                }
            }
        });
    }
    public void setOnTimePopDismiss(OnTimePopDismiss onTimePopDismiss) {
        this.onTimePopDismiss = onTimePopDismiss;
    }

    public interface OnTimePopDismiss {
        void setTime(short time);
    }

}
