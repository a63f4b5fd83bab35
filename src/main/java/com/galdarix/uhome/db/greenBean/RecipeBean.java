package com.galdarix.uhome.db.greenBean;

/**
 * Entity mapped to table "RECIPE_BEAN".
 */
public class RecipeBean {

    private Long id;
    private String recipeId;
    private String name;
    private String desc;
    private String descImgUrl;
    private String dougouUrl;
    private String isCollAlready;
    private String userId;

    public RecipeBean() {
    }

    public RecipeBean(Long id) {
        this.id = id;
    }

    public RecipeBean(Long id, String recipeId, String name, String desc, String descImgUrl, String dougouUrl, String isCollAlready, String userId) {
        this.id = id;
        this.recipeId = recipeId;
        this.name = name;
        this.desc = desc;
        this.descImgUrl = descImgUrl;
        this.dougouUrl = dougouUrl;
        this.isCollAlready = isCollAlready;
        this.userId = userId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDescImgUrl() {
        return descImgUrl;
    }

    public void setDescImgUrl(String descImgUrl) {
        this.descImgUrl = descImgUrl;
    }

    public String getDougouUrl() {
        return dougouUrl;
    }

    public void setDougouUrl(String dougouUrl) {
        this.dougouUrl = dougouUrl;
    }

    public String getIsCollAlready() {
        return isCollAlready;
    }

    public void setIsCollAlready(String isCollAlready) {
        this.isCollAlready = isCollAlready;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
