/*
 * Shows the shopping cart by placing a ShoppingCartFragment in the content frame of the same
 * shared layout. An existing fragment in that frame is reused; a new one is added only when the
 * frame is empty.
 */
package com.smart.haier.zhenwei.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.new_.ui.fragment.ShoppingCartFragment;
import com.smart.haier.zhenwei.utils.ActivityUtils;

public class ShoppingCartActivity extends BaseActivity {

    /**
     * Holds whichever cart fragment is displayed, either the one found in the frame or the new
     * one.
     */
    private ShoppingCartFragment mFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_content_frame_zhenwei);

        // A fragment restored after recreation is found here, so the null check below stops a
        // duplicate cart from being stacked.
        mFragment = (ShoppingCartFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // 初始化购物车 Fragment
        if (mFragment == null) {
            mFragment = new ShoppingCartFragment();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(),
                    mFragment,
                    R.id.content_frame
            );
        }
    }

    /**
     * Both lifecycle overrides only call through to the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
