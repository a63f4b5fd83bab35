/*
 * Plain Activity on the myforummanager layout that binds its grid and title, sets the title from a
 * string resource, and closes when the back view is clicked.
 */
package com.galdarix.uhome.appliance.newVersion.module.community.myforummanager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.uhome.appliance.R;

public class MyForumManagerActivity extends Activity{

    @BindView(R.id.myforummanager_gridview)
    GridView mManagerGridview;
    @BindView(R.id.nav_head_title)
    TextView mTitleTextView;

    @OnClick(R.id.nav_head_back)
    public void back() {
        this.finish();
    }
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myforummanager);
        mContext = this;
        // Binding runs after setContentView so the views exist, and before the title is set, since
        // mTitleTextView is null until then.
        ButterKnife.bind(this);
        mTitleTextView.setText(getString(R.string.forum_manager));

    }
}
