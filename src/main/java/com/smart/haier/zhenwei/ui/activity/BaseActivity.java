/*
 * Base activity for these screens; its only added behaviour is cancelling HttpUtils work tied to
 * the activity when the activity is destroyed.
 */
package com.smart.haier.zhenwei.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.smart.haier.zhenwei.utils.HttpUtils;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        try {
            // This activity is the same object the subclasses pass as the last argument of their
            // HttpUtils calls. Any exception from cancel is swallowed, so destruction still
            // completes.
            HttpUtils.cancel(this);
        } catch (Exception e) {
        }

    }
}
