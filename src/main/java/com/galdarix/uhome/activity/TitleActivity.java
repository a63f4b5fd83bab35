/*
 * Works like MainTitleActivity but extends the BaseActivity in this same package, and also stores
 * the activity in a public mContext field. Subclasses call setContentViewById so the layout is
 * set, afinal injection runs and the title bar views are looked up, in that order.
 */
package com.galdarix.uhome.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;

import net.tsz.afinal.FinalActivity;

public class TitleActivity extends BaseActivity {
    public Activity mContext;
    protected Button leftBtn;
    protected Button rightBtn;
    protected TextView title;
    protected View quanquan_personal_view;
    protected RelativeLayout title_lxg;
    public static final String TAG = TitleActivity.class
            .getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is null until onCreate has run, so code that runs earlier must not read it.
        mContext = this;
    }

    /**
     * setContentView has to run before injection and the lookups, because those only find views in
     * the inflated layout.
     */
    protected void setContentViewById(int resID) {
        setContentView(resID);
        FinalActivity.initInjectedView(this);
        addTitle();
    }

    /**
     * A title id missing from the layout leaves its field null, since findViewById returns null
     * and the cast does not fail.
     */
    private void addTitle() {
        title_lxg = (RelativeLayout) findViewById(R.id.title_lxg);
        leftBtn = (Button) findViewById(R.id.btn_left);
        rightBtn = (Button) findViewById(R.id.btn_right);
        title = (TextView) findViewById(R.id.tv_title_info);
        quanquan_personal_view = findViewById(R.id.quanquan_person_view);
    }
}
