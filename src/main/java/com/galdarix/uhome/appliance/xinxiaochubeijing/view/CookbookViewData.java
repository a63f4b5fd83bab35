/*
 * Holds the values shown by one recipe entry in the cookbook views: image URL, caption text, click
 * count and effect text, all kept as strings.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.view;

import android.support.annotation.NonNull;

/**
 * 功能描述 菜谱对象
 * 包含图片URL字符串, 文本, 点击数, 功效
 */

public class CookbookViewData {
    public String imgUrl;
    /**展示文字*/
    public String text;
    /**点击数*/
    public String num;
    /**功效*/
    public String effectText;

    /**
     * Leaves num and effectText null; CookbookEntranceView reads only imgUrl and text.
     */
    public CookbookViewData(@NonNull String imgUrl, @NonNull String text) {
        this.imgUrl = imgUrl;
        this.text = text;
    }

    public CookbookViewData(String imgUrl, String text, String num, String effectText) {
        this.imgUrl = imgUrl;
        this.text = text;
        this.num = num;
        this.effectText = effectText;
    }
}
