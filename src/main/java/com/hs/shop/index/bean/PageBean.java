package com.hs.shop.index.bean;

import java.io.Serializable;
import java.util.List;

public class PageBean implements Serializable {
    private android.support.v4.app.Fragment fragment;
    private String title;

    public android.support.v4.app.Fragment getFragment() {
        return fragment;
    }

    public void setFragment(android.support.v4.app.Fragment fragment) {
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
