package com.galdarix.uhome.activity.diary.model;

import java.util.List;

/**
 * 日记（广告）列表
 */
public class DiaryModel {

    private List<AdvertlistBean> advertlist;

    public List<AdvertlistBean> getAdvertlist() {
        return advertlist;
    }

    /** 一篇日记 */
    public static class AdvertlistBean {
        private String aid;
        private String title;
        private String banner;

        public String getAid() {
            return aid;
        }

        public String getTitle() {
            return title;
        }

        public String getBanner() {
            return banner;
        }
    }
}
