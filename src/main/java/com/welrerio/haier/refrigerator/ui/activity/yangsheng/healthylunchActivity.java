package com.welrerio.haier.refrigerator.ui.activity.yangsheng;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welrerio.haier.refrigerator.ui.activity.tool.BaseActivity;
import com.galdarix.uhome.appliance.R;

/**
 * The healthy lunch screen that YaoActivity opens after a shake.
 */
public class healthylunchActivity extends BaseActivity {

    View btn_left;

    @Override
    public void updateView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.healthylunch);
        initTitle();
    }

    private void initTitle() {
        ((TextView) findViewById(R.id.tv_title_info)).setText(R.string.healthy_lunch);
        btn_left = (Button) findViewById(R.id.btn_left);
        btn_left.setBackgroundResource(R.drawable.erqi_btn_home_title);

        btn_left.setVisibility(View.VISIBLE);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
