// Stand-in for VisibilityUtils (com.volokh.danylo.visibility_utils.items.ListItem): a list item that says how much of
// its view shows and is told when it becomes, or stops being, the active one.
package com.volokh.danylo.visibility_utils.items;

import android.view.View;

public interface ListItem {

    int getVisibilityPercents(View view);

    void setActive(View newActiveView, int newActiveViewPosition);

    void deactivate(View currentView, int position);
}
