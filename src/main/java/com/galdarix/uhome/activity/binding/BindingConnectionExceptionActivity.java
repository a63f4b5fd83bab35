package com.galdarix.uhome.activity.binding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;

/**
 * Shown when binding the fridge fails for a connection error: back returns to the Wi-Fi step
 * (BindingSecondSetpActivity2) and closes this screen.
 */
public class BindingConnectionExceptionActivity extends BaseBindActivity {

    private Context context = this;

    /**
     * Network changes are ignored on this screen.
     */
    @Override
    public void onNetWorkChange() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_shibai);
        ((TextView) findViewById(R.id.tv_title_info)).setText(R.string.title_connection_exception);
        View btn_left = findViewById(R.id.btn_left);
        btn_left.setVisibility(View.VISIBLE);
        btn_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, BindingSecondSetpActivity2.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
