package com.galdarix.uhome.appliance.newVersion.util;

import android.content.Context;

import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;

/**
 * Counts the clicks on community circles: only these exact circle names send a click event.
 */
public class ClickCount {

    public static void someEvents(Context context, CommunityCategoryBean dto) {
        if (dto.getName().equals("健康范儿")) {
            ClickEffectiveUtils.onEvent(context, "1002005101");
        }
        if (dto.getName().equals("通馨粉PARTY")) {
            ClickEffectiveUtils.onEvent(context, "1002003101");
        }
        if (dto.getName().equals("美食天地")) {
            ClickEffectiveUtils.onEvent(context, "1002007101");
        }
        if (dto.getName().equals("厨房宝典")) {
            ClickEffectiveUtils.onEvent(context, "1002006101");
        }
        if (dto.getName().equals("问答馨小厨")) {
            ClickEffectiveUtils.onEvent(context, "1002004101");
        }
        if (dto.getName().equals("馨小厨电台")) {
            ClickEffectiveUtils.onEvent(context, "1002008101");
        }
        if (dto.getName().equals("生活八卦")) {
            ClickEffectiveUtils.onEvent(context, "1002009101");
        }
    }
}
