package com.hs.biz.kitcheninfo.bean;

import java.util.List;

/**
 * Response holder for the advert endpoint; AdsPresenter uses only the first advert_list entry.
 */
public class Ads {

    private List<Ad> advert_list;

    public List<Ad> getAdvert_list() {
        return advert_list;
    }

    public void setAdvert_list(List<Ad> advert_list) {
        this.advert_list = advert_list;
    }

}
