/*
 * Hosts a CreateSubjectFragment in the activity's container layout. The "url" string extra of the
 * launching intent is forwarded as the fragment's "url" argument, and it stays null when the extra
 * is absent.
 */
package com.galdarix.uhome.appliance.newVersion.module.community;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;

public class CreateSubject extends BaseAppCompatActivity {

    @BindView(R.id.container) FrameLayout container;

    @Override protected void initData() {

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the transaction adds the fragment, so that R.id.container
        // exists.
        this.setContentView(getLayoutId());
        // On recreation the fragment manager restores the fragment it already holds, so adding one
        // again would put a second copy in the container.
        if (savedInstanceState != null) return;
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("url", getIntent().getStringExtra("url"));
        Fragment createSubjectFragment = new CreateSubjectFragment();
        createSubjectFragment.setArguments(bundle);
        transaction.add(R.id.container, createSubjectFragment);
        transaction.commit();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_create_subject;
    }

    @Override protected void initViews(final Bundle savedInstanceState) {
    }
}
