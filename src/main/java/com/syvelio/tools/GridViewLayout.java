package com.syvelio.tools;

import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Lays a GridView out as one horizontal row of count columns.
 */
public class GridViewLayout {

    /**
     * The row is width pixels wide in total, shared by count equal columns.
     */
    public static void size(GridView gridView, int width, int count, ListAdapter adapter) {
        setRow(gridView, width, count, count > 0 ? width / count : width, 0, adapter);
    }

    /**
     * Each column is columnWidth pixels wide with space pixels between columns.
     */
    public static void size(GridView gridView, int columnWidth, int count, int space, ListAdapter adapter) {
        setRow(gridView, count * (columnWidth + space), count, columnWidth, space, adapter);
    }

    private static void setRow(GridView gridView, int width, int count, int columnWidth, int space,
                               ListAdapter adapter) {
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            params.width = width;
        }
        gridView.setLayoutParams(params);
        gridView.setColumnWidth(columnWidth);
        gridView.setHorizontalSpacing(space);
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setNumColumns(Math.max(count, 1));
        gridView.setAdapter(adapter);
    }
}
