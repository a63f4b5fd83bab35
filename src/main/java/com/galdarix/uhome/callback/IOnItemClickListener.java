package com.galdarix.uhome.callback;

import android.view.View;

/**
 * 列表点击监听
 */
public interface IOnItemClickListener {
    /**
     * 列表点击
     */
    void onItemClick(View view, int position);
}
