/*
 * Gives activities a title bar taken from the content layout, as a title view, left and right
 * buttons, a container and one extra view. A subclass calls setContentViewById instead of
 * setContentView, which inflates the layout, runs afinal view injection, then looks up the title
 * views. This class extends the BaseActivity in the tool subpackage.
 */
package com.galdarix.uhome.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;

import net.tsz.afinal.FinalActivity;

public class MainTitleActivity extends com.galdarix.uhome.activity.tool.BaseActivity {
    protected Button leftBtn;
    protected Button rightBtn;
    protected TextView title;
    protected View quanquan_personal_view;
    protected RelativeLayout title_lxg;
    private static final String TAG = MainTitleActivity.class
            .getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The layout must be set first, because view injection and findViewById only find views that
     * already exist in the inflated layout.
     */
    protected void setContentViewById(int resID) {
        setContentView(resID);
        FinalActivity.initInjectedView(this);
        // Any title id missing from the layout makes findViewById return null, and casting null
        // does not fail, so the matching field stays null.
        addTitle();
    }

    private void addTitle() {
        title_lxg = (RelativeLayout) findViewById(R.id.title_lxg);
        leftBtn = (Button) findViewById(R.id.btn_left);
        rightBtn = (Button) findViewById(R.id.btn_right);
        title = (TextView) findViewById(R.id.tv_title_info);
        quanquan_personal_view = findViewById(R.id.quanquan_person_view);
    }

    /**
     * Overrides BaseActivity's updateView with no action, so subclasses needing a refresh must
     * override it again.
     */
    @Override
    public void updateView() {

    }

}
