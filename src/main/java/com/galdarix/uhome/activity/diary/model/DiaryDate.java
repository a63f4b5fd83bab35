package com.galdarix.uhome.activity.diary.model;

/**
 * 获取日记列表的请求
 */
public class DiaryDate {

    private int type;

    public DiaryDate(int type) {
        this.type = type;
    }
}
