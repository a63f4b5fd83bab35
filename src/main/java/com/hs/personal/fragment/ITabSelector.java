/*
 * Lets a host activity report and change which tab index is selected.
 */
package com.hs.personal.fragment;

public interface ITabSelector {
    int getTabSelection();
    void setTabSelection(int index);
}
