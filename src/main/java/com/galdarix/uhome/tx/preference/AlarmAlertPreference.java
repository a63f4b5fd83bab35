package com.galdarix.uhome.tx.preference;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 编辑提醒页的“提醒铃声”一行，摘要为铃声名称
 */
public class AlarmAlertPreference extends AlarmPreference {

    public AlarmAlertPreference(Context context) {
        super(context);
    }

    public AlarmAlertPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
