package com.galdarix.uhome.activity.diary.model;

/**
 * 走心日记详情：the article body.
 */
public class DetailsModel {
    private String detail;

    public String getDetail() {
        return detail;
    }
}
