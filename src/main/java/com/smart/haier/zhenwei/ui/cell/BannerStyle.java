package com.smart.haier.zhenwei.ui.cell;

/**
 * Tangram 轮播卡片样式
 */
public class BannerStyle extends Style {

    private String indicatorImg1;
    private String indicatorImg2;
    private String indicatorGravity;
    private String indicatorPosition;
    private int indicatorMargin;
    private int indicatorGap;
    private double pageRatio;
    private long autoScroll;
    private boolean infinite;

    public void setIndicatorImg1(String indicatorImg1) {
        this.indicatorImg1 = indicatorImg1;
    }

    public void setIndicatorImg2(String indicatorImg2) {
        this.indicatorImg2 = indicatorImg2;
    }

    public void setIndicatorGravity(String indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
    }

    public void setIndicatorPosition(String indicatorPosition) {
        this.indicatorPosition = indicatorPosition;
    }

    public void setIndicatorMargin(int indicatorMargin) {
        this.indicatorMargin = indicatorMargin;
    }

    public void setIndicatorGap(int indicatorGap) {
        this.indicatorGap = indicatorGap;
    }

    public void setPageRatio(double pageRatio) {
        this.pageRatio = pageRatio;
    }

    public void setAutoScroll(long autoScroll) {
        this.autoScroll = autoScroll;
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

}
