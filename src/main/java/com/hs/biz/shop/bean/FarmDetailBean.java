package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

public class FarmDetailBean implements Serializable {
    private Farm_infoBean farm_info;
    private List<com.hs.biz.shop.bean.FarmDetailBean.GoodsListBean> goods_list;

    public Farm_infoBean getFarm_info() {
        return farm_info;
    }

    public void setFarm_info(Farm_infoBean farm_info) {
        this.farm_info = farm_info;
    }

    public List<com.hs.biz.shop.bean.FarmDetailBean.GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<com.hs.biz.shop.bean.FarmDetailBean.GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public static class GoodsListBean implements Serializable {
        private String sku_id;
        private String wid;
        private String mid;
        private String t_pic;
        private String title;
        private String discount;
        private int is_green;
        private int is_organic;
        private int is_organic_planting;
        private int is_original_ecology;
        private int is_new;
        private int is_dis;
        private int is_pro;
        private int is_ice;
        private int is_gift;
        private int is_import;
        private int is_limit;
        private String icon_content;

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public String getWid() {
            return wid;
        }

        public void setWid(String wid) {
            this.wid = wid;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getT_pic() {
            return t_pic;
        }

        public void setT_pic(String t_pic) {
            this.t_pic = t_pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public int getIs_green() {
            return is_green;
        }

        public void setIs_green(int is_green) {
            this.is_green = is_green;
        }

        public int getIs_organic() {
            return is_organic;
        }

        public void setIs_organic(int is_organic) {
            this.is_organic = is_organic;
        }

        public int getIs_organic_planting() {
            return is_organic_planting;
        }

        public void setIs_organic_planting(int is_organic_planting) {
            this.is_organic_planting = is_organic_planting;
        }

        public int getIs_original_ecology() {
            return is_original_ecology;
        }

        public void setIs_original_ecology(int is_original_ecology) {
            this.is_original_ecology = is_original_ecology;
        }

        public int getIs_new() {
            return is_new;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public int getIs_dis() {
            return is_dis;
        }

        public void setIs_dis(int is_dis) {
            this.is_dis = is_dis;
        }

        public int getIs_pro() {
            return is_pro;
        }

        public void setIs_pro(int is_pro) {
            this.is_pro = is_pro;
        }

        public int getIs_ice() {
            return is_ice;
        }

        public void setIs_ice(int is_ice) {
            this.is_ice = is_ice;
        }

        public int getIs_gift() {
            return is_gift;
        }

        public void setIs_gift(int is_gift) {
            this.is_gift = is_gift;
        }

        public int getIs_import() {
            return is_import;
        }

        public void setIs_import(int is_import) {
            this.is_import = is_import;
        }

        public int getIs_limit() {
            return is_limit;
        }

        public void setIs_limit(int is_limit) {
            this.is_limit = is_limit;
        }

        public String getIcon_content() {
            return icon_content;
        }

        public void setIcon_content(String icon_content) {
            this.icon_content = icon_content;
        }
    }

    public static class Farm_infoBean implements Serializable {
        private String wid;
        private String detail_img;
        private String video_url;
        private String video_content;

        public String getWid() {
            return wid;
        }

        public void setWid(String wid) {
            this.wid = wid;
        }

        public String getDetail_img() {
            return detail_img;
        }

        public void setDetail_img(String detail_img) {
            this.detail_img = detail_img;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getVideo_content() {
            return video_content;
        }

        public void setVideo_content(String video_content) {
            this.video_content = video_content;
        }
    }
}
