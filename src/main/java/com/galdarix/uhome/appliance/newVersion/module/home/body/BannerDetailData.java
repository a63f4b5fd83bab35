/*
 * Carries one advert id for a banner detail request; the constructor stores it through
 * setAdvert_id.
 */
package com.galdarix.uhome.appliance.newVersion.module.home.body;

public class BannerDetailData {
    private String advert_id;

    public BannerDetailData(String Advert_id) {
        setAdvert_id(Advert_id);
    }

    public String getAdvert_id() {
        return advert_id;
    }

    public void setAdvert_id(String advert_id) {
        this.advert_id = advert_id;
    }
}
