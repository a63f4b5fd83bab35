package com.hs.biz.shop.bean.shaoMain;

import java.io.Serializable;
import java.util.List;

public class RecommendInfoListBean implements Serializable {
    private Goods_infoBean goods_info;
    private Recommend_infoBean recommend_info;

    public Goods_infoBean getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(Goods_infoBean goods_info) {
        this.goods_info = goods_info;
    }

    public Recommend_infoBean getRecommend_info() {
        return recommend_info;
    }

    public void setRecommend_info(Recommend_infoBean recommend_info) {
        this.recommend_info = recommend_info;
    }

    public static class Goods_infoBean implements Serializable {
        private String t_pic;
        private String title;
        private String discount;
        private int sku_id;
        private int mid;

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

        public int getSku_id() {
            return sku_id;
        }

        public void setSku_id(int sku_id) {
            this.sku_id = sku_id;
        }

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }
    }

    public static class Recommend_infoBean implements Serializable {
        private int connoissseur_id;
        private String head_portrait;
        private String name;
        private String user_logo;
        private String a_word_introduction;
        private String connoissseur_identity;
        private int article_id;

        public int getConnoissseur_id() {
            return connoissseur_id;
        }

        public void setConnoissseur_id(int connoissseur_id) {
            this.connoissseur_id = connoissseur_id;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public void setHead_portrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUser_logo() {
            return user_logo;
        }

        public void setUser_logo(String user_logo) {
            this.user_logo = user_logo;
        }

        public String getA_word_introduction() {
            return a_word_introduction;
        }

        public void setA_word_introduction(String a_word_introduction) {
            this.a_word_introduction = a_word_introduction;
        }

        public String getConnoissseur_identity() {
            return connoissseur_identity;
        }

        public void setConnoissseur_identity(String connoissseur_identity) {
            this.connoissseur_identity = connoissseur_identity;
        }

        public int getArticle_id() {
            return article_id;
        }

        public void setArticle_id(int article_id) {
            this.article_id = article_id;
        }
    }
}
