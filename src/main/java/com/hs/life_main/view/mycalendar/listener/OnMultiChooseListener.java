package com.hs.life_main.view.mycalendar.listener;

import android.view.View;

import com.hs.life_main.view.mycalendar.bean.DateBean;

public interface OnMultiChooseListener {
    /**
     * A day was tapped: isChecked tells whether it is marked now.
     */
    void onMultiChoose(View view, DateBean date, boolean isChecked);
}
