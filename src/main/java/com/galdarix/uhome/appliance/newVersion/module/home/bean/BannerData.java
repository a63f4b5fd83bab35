/*
 * Holds the list of banner adverts for the home page; the constructor stores it through the
 * setter.
 */
package com.galdarix.uhome.appliance.newVersion.module.home.bean;

import java.util.List;

public class BannerData {

    private List<BannerItem> advertlist;

    public BannerData(List<BannerItem> advertlist) {
        setAdvertlist(advertlist);
    }

    public List<BannerItem> getAdvertlist() {
        return advertlist;
    }

    public void setAdvertlist(List<BannerItem> advertlist) {
        this.advertlist = advertlist;
    }

}
