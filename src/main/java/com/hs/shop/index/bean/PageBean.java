package com.hs.shop.index.bean;

import android.support.v4.app.Fragment;

import java.io.Serializable;

/**
 * One page of the shop home's category pager: its tab title and its fragment.
 */
public class PageBean implements Serializable {
    private Fragment fragment;
    private String title;

    public PageBean(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }
}
