/*
 * Hosts the information-flow parent fragment in the main_content container, adding a new one only
 * when the fragment manager has not already restored one there.
 */
package com.example.inforflowmodule;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.hs.base.BaseActivity;

public class InforActivity extends BaseActivity{

    /**
     * The transaction is begun on every setup, but it is committed only when a new fragment is
     * added; otherwise it is dropped without being used.
     */
    private FragmentTransaction fragmentTransaction;
    private InforflowParentFragment inforflowParentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // After a configuration change the fragment manager re-creates the fragment it held, so
        // this lookup finds it and stops a second copy from being stacked on top.
        inforflowParentFragment = (InforflowParentFragment) getSupportFragmentManager().findFragmentById(R.id.main_content);
        // Reuse the fragment restored into main_content, if any; otherwise add and commit a new
        // fragment.
        if(inforflowParentFragment == null){
            inforflowParentFragment = new InforflowParentFragment();
            fragmentTransaction.add(R.id.main_content,inforflowParentFragment);
            fragmentTransaction.commit();
        }
    }
}
