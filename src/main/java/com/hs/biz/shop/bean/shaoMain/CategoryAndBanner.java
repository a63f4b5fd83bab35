package com.hs.biz.shop.bean.shaoMain;

import java.io.Serializable;
import java.util.List;

public class CategoryAndBanner implements Serializable {
    private List<com.hs.biz.shop.bean.shaoMain.CategoryListBean> categoryList;
    private java.util.ArrayList<BannersBean> banners;

    public List<com.hs.biz.shop.bean.shaoMain.CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<com.hs.biz.shop.bean.shaoMain.CategoryListBean> categoryList) {
        this.categoryList = categoryList;
    }

    public java.util.ArrayList<BannersBean> getBanners() {
        return banners;
    }

    public void setBanners(java.util.ArrayList<BannersBean> banners) {
        this.banners = banners;
    }
}
