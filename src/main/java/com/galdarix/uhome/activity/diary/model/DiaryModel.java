package com.galdarix.uhome.activity.diary.model;

import java.util.List;

/**
 * 走心日记列表：each advert has its id, title and banner image.
 */
public class DiaryModel {
    private List<AdvertlistBean> advertlist;

    public List<AdvertlistBean> getAdvertlist() {
        return advertlist;
    }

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
