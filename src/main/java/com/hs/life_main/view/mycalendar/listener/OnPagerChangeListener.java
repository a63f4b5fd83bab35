package com.hs.life_main.view.mycalendar.listener;

public interface OnPagerChangeListener {
    /**
     * The month shown changed to date = {year, month}.
     */
    void onPagerChanged(int[] date);
}
