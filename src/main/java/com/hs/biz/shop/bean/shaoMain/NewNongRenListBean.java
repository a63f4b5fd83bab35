package com.hs.biz.shop.bean.shaoMain;

import java.io.Serializable;
import java.util.List;

public class NewNongRenListBean implements Serializable {
    private com.hs.biz.shop.bean.shaoMain.NewNongRenListBean.GoodsInfoBean goods_info;
    private Connoisseur_infoBean connoisseur_info;

    public com.hs.biz.shop.bean.shaoMain.NewNongRenListBean.GoodsInfoBean getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(com.hs.biz.shop.bean.shaoMain.NewNongRenListBean.GoodsInfoBean goods_info) {
        this.goods_info = goods_info;
    }

    public Connoisseur_infoBean getConnoisseur_info() {
        return connoisseur_info;
    }

    public void setConnoisseur_info(Connoisseur_infoBean connoisseur_info) {
        this.connoisseur_info = connoisseur_info;
    }

    public static class Goods_infoBean implements Serializable {
        private String sku_id;
        private String wid;
        private String article_id;
        private String mid;
        private String h_pic;
        private String title;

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

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getH_pic() {
            return h_pic;
        }

        public void setH_pic(String h_pic) {
            this.h_pic = h_pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class Connoisseur_infoBean implements Serializable {
        private String name;
        private String head_portrait;
        private String a_word_introduction;
        private String user_logo;
        private String label;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public void setHead_portrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }

        public String getA_word_introduction() {
            return a_word_introduction;
        }

        public void setA_word_introduction(String a_word_introduction) {
            this.a_word_introduction = a_word_introduction;
        }

        public String getUser_logo() {
            return user_logo;
        }

        public void setUser_logo(String user_logo) {
            this.user_logo = user_logo;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    public static class GoodsInfoBean implements Serializable {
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
        private String sku_id;
        private String wid;
        private String article_id;
        private String mid;
        private String h_pic;
        private String title;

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

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getH_pic() {
            return h_pic;
        }

        public void setH_pic(String h_pic) {
            this.h_pic = h_pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
