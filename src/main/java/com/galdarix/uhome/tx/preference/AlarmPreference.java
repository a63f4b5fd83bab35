package com.galdarix.uhome.tx.preference;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * 编辑提醒页的一行设置（日期、时间、提前提醒、重复）：图标、标题、摘要，点击由页面处理
 */
public class AlarmPreference extends Preference {

    public AlarmPreference(Context context) {
        super(context);
    }

    public AlarmPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
