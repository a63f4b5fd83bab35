/*
 * Shows the activity_smoker layout and, on a fresh start, places a new SmokerFragment in the
 * smoker_content container.
 */
package com.galdarix.uhome.appliance.kitchen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.galdarix.uhome.appliance.R;

public class SmokerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smoker);
        // When the activity is recreated, the fragment manager restores the earlier fragment, so
        // adding another one here would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment fragment = new SmokerFragment();
        transaction.add(R.id.smoker_content, fragment);
        transaction.commit();
    }
}
