/*
 * Hosts the message list. It takes an optional title from the launch intent, reuses or adds a
 * MessageFragment in the content frame, and connects a MessagePresenter to that fragment. The
 * toolbar's right text acts as a clear-all button.
 */
package com.smart.haier.zhenwei.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.ui.activity.ToolbarBaseActivity;
import com.smart.haier.zhenwei.utils.ActivityUtils;

public class MessageActivity extends ToolbarBaseActivity {
    private MessagePresenter mPresenter;

    /**
     * The title may be null; onCreate then shows the default title, the same as for an empty
     * string.
     */
    public static void startActivity(@NonNull Context context, @Nullable String title) {
        Intent starter = new Intent(context, MessageActivity.class);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        setTextTitle(TextUtils.isEmpty(title) ? "消息列表" : title);

        // Looking the fragment up first keeps a second copy from being added when the activity is
        // recreated and the fragment manager restores the old one.
        MessageFragment messageFragment = (MessageFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        if (messageFragment == null) {
            // Create the fragment
            messageFragment = new MessageFragment();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), messageFragment, R.id.content_frame);
        }
        // Create the presenter
        mPresenter = new MessagePresenter(messageFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter = null;
    }

    @Override
    public void clickTextRight(TextView view) {
        // No clear request is sent while the right text is empty; the fragment sets it only after
        // a successful refresh.
        if (!TextUtils.isEmpty(getToolbar().getTextRight().getText().toString())) mPresenter.requestRemoveAllMessageList(this);
    }
}
