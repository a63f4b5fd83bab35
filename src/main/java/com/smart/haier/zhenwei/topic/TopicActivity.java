/*
 * Screen that hosts the topic fragment under a toolbar titled 专题 and wires it to a presenter for
 * the topic id passed in the intent.
 */
package com.smart.haier.zhenwei.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.ui.activity.ToolbarBaseActivity;
import com.smart.haier.zhenwei.utils.ActivityUtils;

public class TopicActivity extends ToolbarBaseActivity {
    /**
     * Stores the topic id under the key "aid", which onCreate reads back.
     */
    public static void startActivity(Context context, int aid) {
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra("aid", aid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTextTitle("专题");

        TopicFragment fragment = (TopicFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);

        // Falls back to -1 when the extra is missing; the same value goes to both the fragment and
        // the presenter.
        int aid = getIntent().getIntExtra("aid", -1);
        // A fragment already in content_frame, as after recreation, is reused rather than added a
        // second time.
        if (fragment == null) {
            fragment = TopicFragment.neInstance(aid);
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), fragment, R.id.content_frame);
        }

        // Built on every onCreate because the presenter attaches itself through setPresenter, and
        // the fragment calls its start() while building its view.
        new TopicPresenter(fragment, aid);

    }

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            // Glide requests are paused only on the main thread; any exception during teardown is
            // logged, not thrown.
            if (Util.isOnMainThread()) {

                Glide.with(this).pauseRequests();
            }
        } catch (Exception e) {
            Log.e("erro", e.toString());
        }

    }
}
