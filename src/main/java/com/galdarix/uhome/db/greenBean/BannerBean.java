package com.galdarix.uhome.db.greenBean;

/**
 * Entity mapped to table "BANNER_BEAN".
 */
public class BannerBean {

    private Long id;
    private String aid;
    private String banner;
    private String title;

    public BannerBean() {
    }

    public BannerBean(Long id) {
        this.id = id;
    }

    public BannerBean(Long id, String aid, String banner, String title) {
        this.id = id;
        this.aid = aid;
        this.banner = banner;
        this.title = title;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
