package com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.bean;

/**
 * 食材搜索结果
 */
public class SearchFoodInfo {

    private int catalogId;
    private String catalogName;
    private String foodId;
    private String name;
    private String desc;
    private String imgUrl;
    private Object shelfLife;
    private String element_json;
    private String relativeFood_json;
    private String togetherFood_json;
    private String picUrl_h;
    private String picUrl_m;
    private String picUrl_l;

    public int getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getFoodId() {
        return foodId;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Object getShelfLife() {
        return shelfLife;
    }

    public void setShelfLife(Object shelfLife) {
        this.shelfLife = shelfLife;
    }

    public String getElement_json() {
        return element_json;
    }

    public void setElement_json(String element_json) {
        this.element_json = element_json;
    }

    public String getRelativeFood_json() {
        return relativeFood_json;
    }

    public void setRelativeFood_json(String relativeFood_json) {
        this.relativeFood_json = relativeFood_json;
    }

    public String getTogetherFood_json() {
        return togetherFood_json;
    }

    public void setTogetherFood_json(String togetherFood_json) {
        this.togetherFood_json = togetherFood_json;
    }

    public String getPicUrl_h() {
        return picUrl_h;
    }

    public String getPicUrl_m() {
        return picUrl_m;
    }

    public String getPicUrl_l() {
        return picUrl_l;
    }
}
