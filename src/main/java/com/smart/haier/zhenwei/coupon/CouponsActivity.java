/*
 * Hosts the coupon screen. startActivity packs toId and couponId as extras, and onCreate sets the
 * title and attaches a CouponsFragment built from them to the content frame.
 */
package com.smart.haier.zhenwei.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.ui.activity.ToolbarBaseActivity;
import com.smart.haier.zhenwei.utils.ActivityUtils;

public class CouponsActivity extends ToolbarBaseActivity {

    public static void startActivity(Context context, String toId, String couponId) {
        Intent intent = new Intent(context, CouponsActivity.class);
        intent.putExtra("toid", toId);
        intent.putExtra("coupon_id", couponId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTextTitle("优惠券");

        // After recreation, the fragment manager may already hold the fragment, so a new one is
        // built only when none is found, which keeps the restored one and its state.
        CouponsFragment fragment = (CouponsFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            // Missing extras become empty strings because PagerAdapter calls toId.length(), which
            // would throw on null.
            fragment = CouponsFragment.newInstance(getIntent().getStringExtra("toid") != null ? getIntent().getStringExtra("toid") : "",
                    getIntent().getStringExtra("coupon_id") != null ? getIntent().getStringExtra("coupon_id") : "");
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content_frame);
        }

    }
}
