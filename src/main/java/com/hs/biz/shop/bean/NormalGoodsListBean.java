package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

public class NormalGoodsListBean implements Serializable {
    private IndexBean index;

    public IndexBean getIndex() {
        return index;
    }

    public void setIndex(IndexBean index) {
        this.index = index;
    }

    public static class IndexBean implements Serializable {
        private List<com.hs.biz.shop.bean.BannersBean> banners;
        private List<com.hs.biz.shop.bean.NormalGoodsListBean.IndexBean.CategoryListBean> category_list;
        private com.hs.biz.shop.bean.NormalGoodsListBean.IndexBean.PbBean pb;

        public List<com.hs.biz.shop.bean.BannersBean> getBanners() {
            return banners;
        }

        public void setBanners(List<com.hs.biz.shop.bean.BannersBean> banners) {
            this.banners = banners;
        }

        public List<com.hs.biz.shop.bean.NormalGoodsListBean.IndexBean.CategoryListBean> getCategory_list() {
            return category_list;
        }

        public void setCategory_list(List<com.hs.biz.shop.bean.NormalGoodsListBean.IndexBean.CategoryListBean> category_list) {
            this.category_list = category_list;
        }

        public com.hs.biz.shop.bean.NormalGoodsListBean.IndexBean.PbBean getPb() {
            return pb;
        }

        public void setPb(com.hs.biz.shop.bean.NormalGoodsListBean.IndexBean.PbBean pb) {
            this.pb = pb;
        }

        public static class CategoryListBean implements Serializable {
        }

        public static class PbBean implements Serializable {
            private int hasMore;
            private int count;
            private List<com.hs.biz.shop.bean.NewCommodity> list;

            public int getHasMore() {
                return hasMore;
            }

            public void setHasMore(int hasMore) {
                this.hasMore = hasMore;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public List<com.hs.biz.shop.bean.NewCommodity> getList() {
                return list;
            }

            public void setList(List<com.hs.biz.shop.bean.NewCommodity> list) {
                this.list = list;
            }
        }
    }
}
