package com.galdarix.uhome.db.greenBean;

/**
 * Entity mapped to table "COOK_BOOK_BEAN".
 */
public class CookBookBean {

    private Long id;
    private String cookbook_id;
    private String cookbook_name;
    private String desc;
    private String view_count;
    private String user_id;
    private String cookbook_image;
    private Integer have_video;

    public CookBookBean() {
    }

    public CookBookBean(Long id) {
        this.id = id;
    }

    public CookBookBean(Long id, String cookbook_id, String cookbook_name, String desc, String view_count, String user_id, String cookbook_image, Integer have_video) {
        this.id = id;
        this.cookbook_id = cookbook_id;
        this.cookbook_name = cookbook_name;
        this.desc = desc;
        this.view_count = view_count;
        this.user_id = user_id;
        this.cookbook_image = cookbook_image;
        this.have_video = have_video;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCookbook_id() {
        return cookbook_id;
    }

    public void setCookbook_id(String cookbook_id) {
        this.cookbook_id = cookbook_id;
    }

    public String getCookbook_name() {
        return cookbook_name;
    }

    public void setCookbook_name(String cookbook_name) {
        this.cookbook_name = cookbook_name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getView_count() {
        return view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCookbook_image() {
        return cookbook_image;
    }

    public void setCookbook_image(String cookbook_image) {
        this.cookbook_image = cookbook_image;
    }

    public Integer getHave_video() {
        return have_video;
    }

    public void setHave_video(Integer have_video) {
        this.have_video = have_video;
    }
}
