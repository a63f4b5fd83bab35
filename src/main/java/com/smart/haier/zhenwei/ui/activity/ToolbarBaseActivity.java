/*
 * Base activity for screens with a custom Toolbar above a root LinearLayout. onCreate inflates the
 * shared layout, looks up both views and registers itself as the toolbar's click listener.
 * Subclasses then style the toolbar through the setters, which all forward to the toolbar. They
 * are valid only after this onCreate has run, since the fields are null before. A tap on the left
 * image closes the screen, and the title and right-text taps do nothing unless overridden.
 */
package com.smart.haier.zhenwei.ui.activity;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.ui.view.Toolbar;

public abstract class ToolbarBaseActivity extends BaseActivity implements Toolbar.OnClickChildListener {


    Toolbar toolbar;
    LinearLayout rootLayout;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_toolbar_base_zhenwei);

        findView();
    }

    private void findView() {
        rootLayout = (LinearLayout) findViewById(R.id.rootlayout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Registering this activity routes toolbar taps to the three click methods below.
        toolbar.setOnClickChildListener(this);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setTextTitle(String title) {
        toolbar.setTextTitle(title);
    }

    public void setTextTitle(@StringRes int title) {
        toolbar.setTextTitle(title);
    }

    public void setTextRight(String title) {
        toolbar.setTextRight(title);
    }

    /**
     * GONE also removes the image's space, and with it the tap that would finish the activity.
     */
    public void clearImageLeft() {
        toolbar.setImageLeftVisibility(View.GONE);
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    public void setTextRightVisibility(int visibility) {
        toolbar.setTextRightVisibility(visibility);
    }

    public void setRightBackGround(@DrawableRes int drawable) {
        toolbar.setTextRightBackgroundRes(drawable);
    }

    /**
     * The left image acts as a back button.
     */
    @Override
    public void clickImageLeft(ImageView imageLeft) {
        finish();
    }

    /**
     * Empty hooks, so subclasses override only the taps they need.
     */
    @Override
    public void clickTextTitle(TextView textTitle) {

    }

    @Override
    public void clickTextRight(TextView textRight) {

    }
}
