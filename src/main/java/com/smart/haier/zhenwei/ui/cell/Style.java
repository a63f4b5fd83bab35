package com.smart.haier.zhenwei.ui.cell;

import java.util.List;

/**
 * Tangram 样式
 */
public class Style {

    public int height;
    public int width;
    public String vGap;
    public List<String> padding;
    public List<String> margin;
    public String bgColor;
    public String bgImgUrl;
}
