package com.galdarix.uhome.appliance.newVersion.util;

import android.content.Context;

import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;

/**
 * Click counts of the community categories: each known category name sends its own event id;
 * any other category sends none.
 */
public class ClickCount {

    public static void someEvents(Context context, CommunityCategoryBean bean) {
        String name = bean.getName();
        if ("健康范儿".equals(name)) {
            ClickEffectiveUtils.onEvent(context, "1002005101");
        }
        if ("通馨粉PARTY".equals(name)) {
            ClickEffectiveUtils.onEvent(context, "1002003101");
        }
        if ("美食天地".equals(name)) {
            ClickEffectiveUtils.onEvent(context, "1002007101");
        }
        if ("厨房宝典".equals(name)) {
            ClickEffectiveUtils.onEvent(context, "1002006101");
        }
        if ("问答馨小厨".equals(name)) {
            ClickEffectiveUtils.onEvent(context, "1002004101");
        }
        if ("馨小厨电台".equals(name)) {
            ClickEffectiveUtils.onEvent(context, "1002008101");
        }
        if ("生活八卦".equals(name)) {
            ClickEffectiveUtils.onEvent(context, "1002009101");
        }
    }
}
