/*
 * Displays a title-less informational dialog about notification reminder settings. Its window
 * background is transparent, so only the inflated layout shows, and the dialog closes itself when
 * its single button is tapped. It takes no arguments and reports nothing back.
 */
package com.galdarix.uhome.tx.dia;

import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;

/**
 * 功能：通知提醒参数设置提醒
 */
public class DiaPushNotitionSettings extends DialogFragment {
    Button btn_know;

    public static DiaPushNotitionSettings newInstance() {
        return new DiaPushNotitionSettings();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the root layout's own layout parameters are not applied by a
        // container.
        View view = inflater.inflate(R.layout.dia_push_notification_settings, null);
        btn_know = (Button) view.findViewById(R.id.btn_diaPushNotSetKnow);
        setListener();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // A transparent PaintDrawable replaces the default dialog background, so only the layout's
        // own drawing is visible.
        window.setBackgroundDrawable(new PaintDrawable(Color.TRANSPARENT));
    }

    /**
     * 设置监听器
     */
    private void setListener() {
        btn_know.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dismiss();
            }
        });
    }
}
