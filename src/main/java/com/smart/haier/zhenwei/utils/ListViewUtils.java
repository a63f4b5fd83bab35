/*
 * Returns the row view for an adapter position, or null when there is no adapter or the position
 * is past its count.
 */
package com.smart.haier.zhenwei.utils;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 *
 * listview 工具类
 *
 */

public class ListViewUtils {

  private ListViewUtils() {
  }

  /**
   * 根据位置 获取listview 相应的子view
   */

  public static View getItemViewByPosition(int position, ListView listView) {
    View itemView = null;
    final ListAdapter adapter = listView.getAdapter();
    if (adapter != null && position < adapter.getCount()) {
      int first = listView.getFirstVisiblePosition();
      int last = first + listView.getChildCount() - 1;
      // Example: with first visible 10 and 5 children, last is 14. Position 12 maps to child 2,
      // while position 20 is built fresh by the adapter with no convert view and is not attached
      // to the list.
      if (position < first || position > (last)) {
        itemView = listView.getAdapter().getView(position, null, listView);
      } else {
        final int childIndex = position - first;
        itemView = listView.getChildAt(childIndex);
      }
    }
    return itemView;
  }
}
