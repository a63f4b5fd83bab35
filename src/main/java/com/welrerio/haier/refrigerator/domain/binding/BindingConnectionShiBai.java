/*
 * Shows a screen whose title text comes from R.string.title_connection_exception. onCreate sets
 * the layout and then runs the title, data, UI and side-bar setup in that order, but only the
 * title step does any work. The title step shows the left button; its click opens
 * BindingSecondSetpActivity2 and closes this screen.
 */
package com.welrerio.haier.refrigerator.domain.binding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welrerio.haier.refrigerator.ui.activity.binding.BaseBindActivity;
import com.welrerio.haier.refrigerator.ui.activity.binding.BindingSecondSetpActivity2;
import com.galdarix.uhome.appliance.R;

public class BindingConnectionShiBai extends BaseBindActivity {

    /**
     * Set to the activity itself when the object is built, so the anonymous click listener can
     * pass it to Intent.setClass as the Context.
     */
    private Context context = this;

    /**
     * Overrides the base-class hook with an empty body, so network changes cause no action on this
     * screen.
     */
    @Override
    public void onNetWorkChange() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initTitle, because the title step looks up its views in this layout with
        // findViewById.
        setContentView(R.layout.activity_connection_shibai);
        initTitle();
        initData();
        initUI();
        initSideBar();
    }

    private void initTitle() {


        ((TextView) findViewById(R.id.tv_title_info)).setText(R.string.title_connection_exception);
        View btn_left = findViewById(R.id.btn_left);
        btn_left.setVisibility(View.VISIBLE);
        btn_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, BindingSecondSetpActivity2.class);
                startActivity(intent);
                // finish removes this screen from the back stack, so leaving the started activity
                // does not return here.
                finish();
            }
        });

    }

    private void initData() {

    }

    private void initUI() {
    }

    private void initSideBar() {
    }


}
