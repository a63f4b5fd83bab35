// Stand-in for FlycoTabLayout (com.flyco.tablayout.listener.OnTabSelectListener): a tab was tapped.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
