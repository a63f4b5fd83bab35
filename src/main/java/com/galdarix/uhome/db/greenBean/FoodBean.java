package com.galdarix.uhome.db.greenBean;

/**
 * Entity mapped to table "FOOD_BEAN".
 */
public class FoodBean {

    private Long id;
    private String foodId;
    private String name;
    private Long createTime;
    private Long dateOfProduct;
    private Integer shelfLife;
    private String imgUrl;
    private Integer location;
    private String mac;
    private String choose;
    private Boolean isRfid;
    private Integer catalogId;
    private String catalogName;

    public FoodBean() {
    }

    public FoodBean(Long id) {
        this.id = id;
    }

    public FoodBean(Long id, String foodId, String name, Long createTime, Long dateOfProduct, Integer shelfLife, String imgUrl, Integer location, String mac, String choose, Boolean isRfid, Integer catalogId, String catalogName) {
        this.id = id;
        this.foodId = foodId;
        this.name = name;
        this.createTime = createTime;
        this.dateOfProduct = dateOfProduct;
        this.shelfLife = shelfLife;
        this.imgUrl = imgUrl;
        this.location = location;
        this.mac = mac;
        this.choose = choose;
        this.isRfid = isRfid;
        this.catalogId = catalogId;
        this.catalogName = catalogName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getDateOfProduct() {
        return dateOfProduct;
    }

    public void setDateOfProduct(Long dateOfProduct) {
        this.dateOfProduct = dateOfProduct;
    }

    public Integer getShelfLife() {
        return shelfLife;
    }

    public void setShelfLife(Integer shelfLife) {
        this.shelfLife = shelfLife;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Integer getLocation() {
        return location;
    }

    public void setLocation(Integer location) {
        this.location = location;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getChoose() {
        return choose;
    }

    public void setChoose(String choose) {
        this.choose = choose;
    }

    public Boolean getIsRfid() {
        return isRfid;
    }

    public void setIsRfid(Boolean isRfid) {
        this.isRfid = isRfid;
    }

    public Integer getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }
}
