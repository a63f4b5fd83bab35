package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

public class ShopIndexCommodity implements Serializable {
    private int total_page;
    private List<ResultBean> result;

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        private String user_id;
        private String name;
        private String connoissseur_identity;
        private String a_word_introduction;
        private String article_title;
        private String head_portrait;
        private String user_logo;
        private String cover_url;
        private String article_id;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getConnoissseur_identity() {
            return connoissseur_identity;
        }

        public void setConnoissseur_identity(String connoissseur_identity) {
            this.connoissseur_identity = connoissseur_identity;
        }

        public String getA_word_introduction() {
            return a_word_introduction;
        }

        public void setA_word_introduction(String a_word_introduction) {
            this.a_word_introduction = a_word_introduction;
        }

        public String getArticle_title() {
            return article_title;
        }

        public void setArticle_title(String article_title) {
            this.article_title = article_title;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public void setHead_portrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }

        public String getUser_logo() {
            return user_logo;
        }

        public void setUser_logo(String user_logo) {
            this.user_logo = user_logo;
        }

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }
    }
}
