/*
 * Activity that only sets its content to the my_layout_zhenwei layout and looks up the MyView with
 * id my_view, relying on BaseActivity for everything else.
 */
package com.smart.haier.zhenwei.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.ui.view.MyView;

public class MyActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_layout_zhenwei);
        final com.smart.haier.zhenwei.ui.view.MyView myView = (com.smart.haier.zhenwei.ui.view.MyView) findViewById(R.id.my_view);
    }
}
