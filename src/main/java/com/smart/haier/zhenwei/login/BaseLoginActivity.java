/*
 * Hosts a login screen in a shared layout with a close button and a title, and places the
 * subclass's login fragment in content_frame with a LoginPresenter attached. The root layout
 * reports the scroll direction: onUp slides the content panel to translation 0, and onDown moves
 * it back to the offset read at creation. On API 23 and above, the window is drawn edge to edge
 * with a light status bar and hidden navigation.
 */
package com.smart.haier.zhenwei.login;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.ui.activity.BaseActivity;
import com.smart.haier.zhenwei.ui.view.BaseLoginRelativeLayout;
import com.smart.haier.zhenwei.utils.ActivityUtils;

public abstract class BaseLoginActivity extends BaseActivity implements BaseLoginRelativeLayout.OnScrollDirectionListener {
    ImageView mImgFinish;
    TextView mTextTitle;
    private BaseLoginRelativeLayout mRootView;
    private LinearLayout mContentView;
    /**
     * The content panel's starting translationY, captured once in onCreate and restored by onDown.
     */
    private int mTranslationY;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep the
        // default window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        this.setContentView(R.layout.activity_login_base_zhenwei);
        mImgFinish = this.findViewById(R.id.img_finish);
        mTextTitle = this.findViewById(R.id.text_title);
        mRootView = this.findViewById(R.id.root_view);
        mContentView = this.findViewById(R.id.content_ll);
        // Read before any scroll event, so it holds the offset set by the layout.
        mTranslationY = (int) mContentView.getTranslationY();
        mRootView.setOnScrollDirectionListener(this);
        mImgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before closing the activity.
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        // After recreation, the fragment manager has already restored the fragment, so a new one
        // is added only when content_frame is empty.
        BaseLoginFragment baseLoginFragment = (BaseLoginFragment) this.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (baseLoginFragment == null) {
            baseLoginFragment = this.newInstance();
            ActivityUtils.addFragmentToActivity(this.getSupportFragmentManager(), baseLoginFragment, R.id.content_frame);
        }
        // Runs on every onCreate, for a new or a restored fragment alike.
        new LoginPresenter(baseLoginFragment);

    }

    @Override
    public void onUp() {
        mRootView.animationTranslationY(mContentView, 0);
    }

    @Override
    public void onDown() {
        // Moves the panel back to its starting offset, not to zero.
        mRootView.animationTranslationY(mContentView, mTranslationY);
    }

    // 创建要显示的登录Fragment
    abstract BaseLoginFragment newInstance();
}
