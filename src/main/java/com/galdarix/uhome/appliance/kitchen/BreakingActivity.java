/*
 * Shows the breaking_content container and places a BreakingFragment in it. The fragment is added
 * only the first time the activity is created.
 */
package com.galdarix.uhome.appliance.kitchen;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.galdarix.uhome.appliance.R;

public class BreakingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breaking);
        // On recreation the fragment manager restores the fragment it already holds, so adding
        // another would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        BreakingFragment newsFragment = new BreakingFragment();
        transaction.add(R.id.breaking_content, newsFragment);
        // The add is only scheduled by commit, so the fragment is attached after onCreate returns.
        transaction.commit();

    }

}
