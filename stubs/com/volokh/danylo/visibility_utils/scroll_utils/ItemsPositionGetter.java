// Stand-in for VisibilityUtils (com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter): the views shown
// by a list and their positions.
package com.volokh.danylo.visibility_utils.scroll_utils;

import android.view.View;

public interface ItemsPositionGetter {

    View getChildAt(int index);

    int getFirstVisiblePosition();
}
