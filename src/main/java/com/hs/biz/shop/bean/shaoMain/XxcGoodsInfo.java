/*
 * Holds a goods detail reply as plain beans: an SkuDetailInfo plus an ArticledetailBean. The
 * ArticledetailBean groups an article record, collection counters, a connoissseur profile and a
 * list of recommended goods. Each nested type is a static class with private fields and public
 * getters and setters, so instances are made with the no-argument constructor and filled through
 * setters. No method checks or changes a value; every getter returns exactly what was last set.
 * Numeric fields stay 0 and object fields stay null until they are set.
 */
package com.hs.biz.shop.bean.shaoMain;

import com.hs.biz.shop.bean.SkuDetailInfo;

import java.util.List;

//商品详情xxcgoodsinfo
public class XxcGoodsInfo {


    /**
     * SKU-level part of the goods detail, typed by the shared SkuDetailInfo bean from the parent
     * package; null until setSku_detail runs.
     */
    private SkuDetailInfo sku_detail;
    /**
     * Article side of the same goods; nothing here creates it, so callers that read its nested
     * parts must check it for null first.
     */
    private ArticledetailBean articledetail;

    /**
     * The underscore names carry into the getter and setter names, so bean-property tools see
     * properties named exactly sku_detail and articledetail; renaming an accessor changes that
     * property name.
     */
    public SkuDetailInfo getSku_detail() {
        return sku_detail;
    }

    public void setSku_detail(SkuDetailInfo sku_detail) {
        this.sku_detail = sku_detail;
    }

    public ArticledetailBean getArticledetail() {
        return articledetail;
    }

    public void setArticledetail(ArticledetailBean articledetail) {
        this.articledetail = articledetail;
    }

    /**
     * Groups four parts that are set independently of each other, so any of them may be present
     * while the others are still null.
     */
    public static class ArticledetailBean {

        private ArticleInfoBean article_info;
        private CollectionInfoBean collection_info;
        private ConnoissseurInfoBean connoissseur_info;
        /**
         * Each entry is a RecommendInfoListBean; the list may be null when no recommendations were
         * set.
         */
        private List<RecommendInfoListBean> recommend_goods;

        public ConnoissseurInfoBean getConnoissseur_info() {
            return connoissseur_info;
        }

        public void setConnoissseur_info(ConnoissseurInfoBean connoissseur_info) {
            this.connoissseur_info = connoissseur_info;
        }

        public ArticleInfoBean getArticle_info() {
            return article_info;
        }

        public void setArticle_info(ArticleInfoBean article_info) {
            this.article_info = article_info;
        }

        public CollectionInfoBean getCollection_info() {
            return collection_info;
        }

        public void setCollection_info(CollectionInfoBean collection_info) {
            this.collection_info = collection_info;
        }


        public List<RecommendInfoListBean> getRecommend_goods() {
            return recommend_goods;
        }

        public void setRecommend_goods(List<RecommendInfoListBean> recommend_goods) {
            // Keeps the caller's list reference rather than a copy, so later changes to that list
            // show through getRecommend_goods.
            this.recommend_goods = recommend_goods;
        }

        /**
         * Core article record: the id, type and essence flag are ints, the text and link values
         * are Strings, and homepage_urls is a list of Strings.
         */
        public static class ArticleInfoBean {

            private int article_id;
            private String article_title;
            /**
             * The code defines no constants for article_type or is_essence, so their int values
             * pass through untouched and only callers give them meaning.
             */
            private int article_type;
            private String article_content;
            private int is_essence;
            private String cover_url;
            private String article_sharing;
            /**
             * Null until set, and the setter stores the given list reference itself, so an empty
             * list and a missing one stay distinct.
             */
            private List<String> homepage_urls;

            public int getArticle_id() {
                return article_id;
            }

            public void setArticle_id(int article_id) {
                this.article_id = article_id;
            }

            public String getArticle_title() {
                return article_title;
            }

            public void setArticle_title(String article_title) {
                this.article_title = article_title;
            }

            public int getArticle_type() {
                return article_type;
            }

            public void setArticle_type(int article_type) {
                this.article_type = article_type;
            }

            public String getArticle_content() {
                return article_content;
            }

            public void setArticle_content(String article_content) {
                this.article_content = article_content;
            }

            public int getIs_essence() {
                return is_essence;
            }

            public void setIs_essence(int is_essence) {
                this.is_essence = is_essence;
            }

            public String getCover_url() {
                return cover_url;
            }

            public void setCover_url(String cover_url) {
                this.cover_url = cover_url;
            }

            public String getArticle_sharing() {
                return article_sharing;
            }

            public void setArticle_sharing(String article_sharing) {
                this.article_sharing = article_sharing;
            }

            public List<String> getHomepage_urls() {
                return homepage_urls;
            }

            public void setHomepage_urls(List<String> homepage_urls) {
                this.homepage_urls = homepage_urls;
            }
        }

        /**
         * Profile attached to the article. The identity fields mix types: connoissseur_id and
         * type_id are ints while user_id is a String, so comparing them needs a conversion.
         */
        public static class ConnoissseurInfoBean {

            private int connoissseur_id;
            private int count_of_essence;
            private String connoissseur_identity;
            private String user_logo;
            private String name;
            private String head_portrait;
            private int type_id;
            private String user_id;
            /**
             * A single String, unlike ArticleInfoBean.homepage_urls, which is a list.
             */
            private String homepage_pictures;
            private String introduction;
            private String a_word_introduction;
            /**
             * Kept apart from CollectionInfoBean.likenum; nothing here keeps the two counts in
             * step.
             */
            private int likenums;

            public int getConnoissseur_id() {
                return connoissseur_id;
            }

            public void setConnoissseur_id(int connoissseur_id) {
                this.connoissseur_id = connoissseur_id;
            }

            public int getCount_of_essence() {
                return count_of_essence;
            }

            public void setCount_of_essence(int count_of_essence) {
                this.count_of_essence = count_of_essence;
            }

            public String getConnoissseur_identity() {
                return connoissseur_identity;
            }

            public void setConnoissseur_identity(String connoissseur_identity) {
                this.connoissseur_identity = connoissseur_identity;
            }

            public String getUser_logo() {
                return user_logo;
            }

            public void setUser_logo(String user_logo) {
                this.user_logo = user_logo;
            }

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

            public int getType_id() {
                return type_id;
            }

            public void setType_id(int type_id) {
                this.type_id = type_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getHomepage_pictures() {
                return homepage_pictures;
            }

            public void setHomepage_pictures(String homepage_pictures) {
                this.homepage_pictures = homepage_pictures;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getA_word_introduction() {
                return a_word_introduction;
            }

            public void setA_word_introduction(String a_word_introduction) {
                this.a_word_introduction = a_word_introduction;
            }

            public int getLikenums() {
                return likenums;
            }

            public void setLikenums(int likenums) {
                this.likenums = likenums;
            }
        }

        /**
         * Counters and flags for the article's collection state. All five are ints that default to
         * 0, and no setter limits their range.
         */
        public static class CollectionInfoBean {

            private int grade;
            private int collect;
            /**
             * is_agree and is_collect are plain ints; the code does not restrict them to 0 and 1,
             * and it does not tie them to the collect or likenum counts.
             */
            private int is_agree;
            private int is_collect;
            private int likenum;

            public int getGrade() {
                return grade;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public int getCollect() {
                return collect;
            }

            public void setCollect(int collect) {
                this.collect = collect;
            }

            public int getIs_agree() {
                return is_agree;
            }

            public void setIs_agree(int is_agree) {
                this.is_agree = is_agree;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            public int getLikenum() {
                return likenum;
            }

            public void setLikenum(int likenum) {
                this.likenum = likenum;
            }
        }








    }
}
