/*
 * Shows the test_b layout with nothing added to BaseFragment.
 */
package com.hs.personal.fragment;

import com.hs.base.BaseFragment;
import com.hs.personal.R;

public class TestBFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.test_b;
    }
}
