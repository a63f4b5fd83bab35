package com.galdarix.uhome.db.greenBean;

/**
 * Entity mapped to table "CATALOG_FOOD_BEAN".
 */
public class CatalogFoodBean {

    private Long id;
    private Integer catalogid;
    private String fooid;
    private String imgurl;
    private String name;
    private String pinyin;
    private String shelflife;
    private String from;
    private Boolean choose;
    private String alias;
    private String avoidUser;
    private String element;
    private String fitUser;
    private Integer heatHot;
    private String introducte;
    private String isCollection;
    private Integer isVaild;
    private String overdue;
    private String relativeFood;
    private String storeArea;
    private String storeC;
    private String togetherFood;
    private String updateDate;
    /** 北京版食材的三级分类，只留在内存里，不入库 */
    private String catalogtype;

    public CatalogFoodBean() {
    }

    public CatalogFoodBean(Long id) {
        this.id = id;
    }

    public CatalogFoodBean(Long id, Integer catalogid, String fooid, String imgurl, String name, String pinyin, String shelflife, String from, Boolean choose, String alias, String avoidUser, String element, String fitUser, Integer heatHot, String introducte, String isCollection, Integer isVaild, String overdue, String relativeFood, String storeArea, String storeC, String togetherFood, String updateDate) {
        this.id = id;
        this.catalogid = catalogid;
        this.fooid = fooid;
        this.imgurl = imgurl;
        this.name = name;
        this.pinyin = pinyin;
        this.shelflife = shelflife;
        this.from = from;
        this.choose = choose;
        this.alias = alias;
        this.avoidUser = avoidUser;
        this.element = element;
        this.fitUser = fitUser;
        this.heatHot = heatHot;
        this.introducte = introducte;
        this.isCollection = isCollection;
        this.isVaild = isVaild;
        this.overdue = overdue;
        this.relativeFood = relativeFood;
        this.storeArea = storeArea;
        this.storeC = storeC;
        this.togetherFood = togetherFood;
        this.updateDate = updateDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCatalogid() {
        return catalogid;
    }

    public void setCatalogid(Integer catalogid) {
        this.catalogid = catalogid;
    }

    public String getFooid() {
        return fooid;
    }

    public void setFooid(String fooid) {
        this.fooid = fooid;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getShelflife() {
        return shelflife;
    }

    public void setShelflife(String shelflife) {
        this.shelflife = shelflife;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public Boolean getChoose() {
        return choose;
    }

    public void setChoose(Boolean choose) {
        this.choose = choose;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAvoidUser() {
        return avoidUser;
    }

    public void setAvoidUser(String avoidUser) {
        this.avoidUser = avoidUser;
    }

    public String getElement() {
        return element;
    }

    public void setElement(String element) {
        this.element = element;
    }

    public String getFitUser() {
        return fitUser;
    }

    public void setFitUser(String fitUser) {
        this.fitUser = fitUser;
    }

    public Integer getHeatHot() {
        return heatHot;
    }

    public void setHeatHot(Integer heatHot) {
        this.heatHot = heatHot;
    }

    public String getIntroducte() {
        return introducte;
    }

    public void setIntroducte(String introducte) {
        this.introducte = introducte;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public Integer getIsVaild() {
        return isVaild;
    }

    public void setIsVaild(Integer isVaild) {
        this.isVaild = isVaild;
    }

    public String getOverdue() {
        return overdue;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }

    public String getRelativeFood() {
        return relativeFood;
    }

    public void setRelativeFood(String relativeFood) {
        this.relativeFood = relativeFood;
    }

    public String getStoreArea() {
        return storeArea;
    }

    public void setStoreArea(String storeArea) {
        this.storeArea = storeArea;
    }

    public String getStoreC() {
        return storeC;
    }

    public void setStoreC(String storeC) {
        this.storeC = storeC;
    }

    public String getTogetherFood() {
        return togetherFood;
    }

    public void setTogetherFood(String togetherFood) {
        this.togetherFood = togetherFood;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getCatalogtype() {
        return catalogtype;
    }

    public void setCatalogtype(String catalogtype) {
        this.catalogtype = catalogtype;
    }
}
