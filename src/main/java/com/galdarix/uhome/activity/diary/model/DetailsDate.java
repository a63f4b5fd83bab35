/*
 * Holds one advert_id string, given at construction and readable or replaceable through its getter
 * and setter.
 */
package com.galdarix.uhome.activity.diary.model;

public class DetailsDate {

    private String advert_id;

    public DetailsDate(String advert_id) {
        this.advert_id = advert_id;
    }

    public String getAdvert_id() {
        return advert_id;
    }

    public void setAdvert_id(String advert_id) {
        this.advert_id = advert_id;
    }
}
