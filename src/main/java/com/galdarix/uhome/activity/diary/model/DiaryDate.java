package com.galdarix.uhome.activity.diary.model;

/**
 * 获取走心日记列表的请求数据
 */
public class DiaryDate {
    private int type;

    public DiaryDate(int type) {
        this.type = type;
    }
}
