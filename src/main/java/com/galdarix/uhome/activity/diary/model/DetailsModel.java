package com.galdarix.uhome.activity.diary.model;

/**
 * 日记详情
 */
public class DetailsModel {

    private String detail;

    public String getDetail() {
        return detail;
    }
}
