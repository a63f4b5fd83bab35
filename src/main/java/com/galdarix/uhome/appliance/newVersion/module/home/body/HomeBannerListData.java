package com.galdarix.uhome.appliance.newVersion.module.home.body;

/**
 * 获取 banner 列表的请求数据
 */
public class HomeBannerListData {

    private int type;

    public HomeBannerListData(int type) {
        this.type = type;
    }
}
