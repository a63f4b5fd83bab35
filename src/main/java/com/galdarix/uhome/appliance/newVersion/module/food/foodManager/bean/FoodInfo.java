/*
 * Holds everything known about one food item as a mutable bean: ids, names and aliases, catalog,
 * three picture URLs, storage and shelf data, quantity and unit, reminder settings, flags, and
 * lists of nutrient, effect and crowd entries. Values come in through the constructors or setters
 * and go out through getters; nothing is validated or derived. Most numbers and flags are boxed
 * (Integer, Long, Boolean), so an unset value is null rather than 0 or false, while count is a
 * primitive int and choose starts as an empty string. toString reports a subset of the fields.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Default Java serialization needs every element in the three bean lists to be Serializable for
 * writing an instance to succeed; CrowdsBean and EffectBean both are.
 */
public class FoodInfo implements Serializable {
    /**
     * Set only through its setter: neither the id constructor nor the all-field constructor
     * touches it, and toString leaves it out.
     */
    private String food_rfid;
    /**
     * The only field the single-argument constructor sets; everything else stays at its default.
     */
    private String id;
    private String f_id;
    private String deviceId;
    private String name;
    /**
     * The setter and the constructor store the caller's list reference as is, so later changes to
     * that list show up here.
     */
    private List<String> alias;
    private String netId;
    /**
     * Boxed, so it is null until set; unboxing it into an int at that point throws
     * NullPointerException.
     */
    private Integer catalogId;
    private String catalogName;
    /**
     * Three separate picture URLs kept side by side; nothing here picks one or falls back between
     * them.
     */
    private String picUrl_l;
    private String picUrl_m;
    private String picUrl_h;
    /**
     * 保存天数
     */
    private Integer storeDate;
    /**
     * 功效
     */
    private String efficacy;
    /**
     * 简述
     */
    private String desc;
    /**
     * An Integer with no range check; any value, or null, is accepted.
     */
    private Integer location;
    private String imgUrl;
    /**
     * 推荐存放区
     */
    private String recomStoreArea;
    private String type;
    /**
     * Boxed, so null stays distinct from every number; callers testing it must handle null first.
     */
    private Integer del;
    /**
     * 数量
     */
    private String quantity;
    /**
     * 单位
     */
    private String unit;
    /**
     * Separate from id and f_id; the class keeps the three independent and never fills one from
     * another.
     */
    private String foodId;
    /**
     * 食材来源
     */
    private String source;
    /**
     * 保鲜期
     */
    private Integer shelfLife;
    /**
     * 生产日期
     */
    private Long dateOfProduct;
    /**
     * 创建时间
     */
    private Long createTime;
    /**
     * 提醒时间
     */
    private Integer remindTime;
    /**
     * 开启时间
     */
    private Integer open;
    /**
     * 是否开启提醒
     */
    private Boolean isSelected;

    /**
     * Boolean object rather than primitive, so if (info.getIsRfid()) throws NullPointerException
     * while it is unset.
     */
    private Boolean isRfid;

    /**
     * Plain text with no format check.
     */
    private String mac;

    //单选框记录哪个有值
    private String choose = "";

    /**
     * Like food_rfid, reachable only through its accessors: it is absent from the all-field
     * constructor and from toString.
     */
    private String enterNum;

    /**
     * Primitive, so it reads 0 on a new instance, unlike the boxed fields which read null.
     */
    private int count;

    /**
     * 营养成分 条目
     */
    private List<NutrientBean> nutrients;

    /**
     * 功效 条目
     */
    private List<EffectBean> effects;

    /**
     * 适用人群 条目
     */
    private List<CrowdsBean> crowds;


    /**
     * Leaves every object field null except choose, which keeps its empty-string initializer, and
     * count at 0.
     */
    public FoodInfo(){

    }

    /**
     * new FoodInfo("a1") yields getId() "a1", getChoose() "", getCount() 0 and null from every
     * other getter.
     */
    public FoodInfo(String id) {
        this.id = id;
    }

    /**
     * Assigns every field except food_rfid and enterNum from the matching parameter in declaration
     * order; passing null for choose replaces the empty-string default with null. List arguments
     * are stored by reference.
     */
    public FoodInfo(String id, String f_id, String deviceId, String name, List<String> alias, String netId, Integer catalogId, String catalogName, String picUrl_l, String picUrl_m, String picUrl_h, Integer storeDate, String efficacy, String desc, Integer location, String imgUrl, String recomStoreArea, String type, Integer del, String quantity, String unit, String foodId, String source, Integer shelfLife, Long dateOfProduct, Long createTime, Integer remindTime, Integer open, Boolean isSelected, Boolean isRfid, String mac, String choose, int count, List<NutrientBean> nutrients, List<EffectBean> effects, List<CrowdsBean> crowds) {
        this.id = id;
        this.f_id = f_id;
        this.deviceId = deviceId;
        this.name = name;
        this.alias = alias;
        this.netId = netId;
        this.catalogId = catalogId;
        this.catalogName = catalogName;
        this.picUrl_l = picUrl_l;
        this.picUrl_m = picUrl_m;
        this.picUrl_h = picUrl_h;
        this.storeDate = storeDate;
        this.efficacy = efficacy;
        this.desc = desc;
        this.location = location;
        this.imgUrl = imgUrl;
        this.recomStoreArea = recomStoreArea;
        this.type = type;
        this.del = del;
        this.quantity = quantity;
        this.unit = unit;
        this.foodId = foodId;
        this.source = source;
        this.shelfLife = shelfLife;
        this.dateOfProduct = dateOfProduct;
        this.createTime = createTime;
        this.remindTime = remindTime;
        this.open = open;
        this.isSelected = isSelected;
        this.isRfid = isRfid;
        this.mac = mac;
        this.choose = choose;
        this.count = count;
        this.nutrients = nutrients;
        this.effects = effects;
        this.crowds = crowds;
    }

    public String getFood_rfid() {
        return food_rfid;
    }

    public void setFood_rfid(String food_rfid) {
        this.food_rfid = food_rfid;
    }

    public String getEnterNum() {
        return enterNum;
    }

    public void setEnterNum(String enterNum) {
        this.enterNum = enterNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getF_id() {
        return f_id;
    }

    public void setF_id(String f_id) {
        this.f_id = f_id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNetId() {
        return netId;
    }

    public void setNetId(String netId) {
        this.netId = netId;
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

    public String getPicUrl_l() {
        return picUrl_l;
    }

    public void setPicUrl_l(String picUrl_l) {
        this.picUrl_l = picUrl_l;
    }

    public String getPicUrl_m() {
        return picUrl_m;
    }

    public void setPicUrl_m(String picUrl_m) {
        this.picUrl_m = picUrl_m;
    }

    public String getPicUrl_h() {
        return picUrl_h;
    }

    public void setPicUrl_h(String picUrl_h) {
        this.picUrl_h = picUrl_h;
    }

    public Integer getStoreDate() {
        return storeDate;
    }

    public void setStoreDate(Integer storeDate) {
        this.storeDate = storeDate;
    }

    public String getEfficacy() {
        return efficacy;
    }


    public void setEfficacy(String efficacy) {
        this.efficacy = efficacy;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Integer getLocation() {
        return location;
    }

    public void setLocation(Integer location) {
        this.location = location;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getRecomStoreArea() {
        return recomStoreArea;
    }

    public void setRecomStoreArea(String recomStoreArea) {
        this.recomStoreArea = recomStoreArea;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getDel() {
        return del;
    }

    public void setDel(Integer del) {
        this.del = del;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * Takes quantity as text, so values such as "1.5" or "" are kept as given with no numeric
     * parsing.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getFoodId() {
        return foodId;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * No link to dateOfProduct or createTime is computed here; any expiry arithmetic happens
     * outside this class.
     */
    public Integer getShelfLife() {
        return shelfLife;
    }

    public void setShelfLife(Integer shelfLife) {
        this.shelfLife = shelfLife;
    }

    /**
     * Returns a Long that may be null; the class attaches no unit and does no conversion.
     */
    public Long getDateOfProduct() {
        return dateOfProduct;
    }

    public void setDateOfProduct(Long dateOfProduct) {
        this.dateOfProduct = dateOfProduct;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(Integer remindTime) {
        this.remindTime = remindTime;
    }

    public Integer getOpen() {
        return open;
    }

    public void setOpen(Integer open) {
        this.open = open;
    }

    /**
     * Returns the stored Boolean, which is null until set.
     */
    public Boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    public Boolean getIsRfid() {
        return isRfid;
    }

    public void setIsRfid(Boolean isRfid) {
        this.isRfid = isRfid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * Returns "" on a fresh instance from the no-arg or id constructor, but whatever was passed,
     * possibly null, after the all-field constructor.
     */
    public String getChoose() {
        return choose;
    }

    public void setChoose(String choose) {
        this.choose = choose;
    }

    /**
     * Returns the stored reference itself, so a caller that adds to the returned list changes this
     * object's aliases.
     */
    public List<String> getAlias() {
        return alias;
    }

    public void setAlias(List<String> alias) {
        this.alias = alias;
    }

    /**
     * Builds a one-line description with string fields in quotes and numeric, boolean and list
     * fields bare; null values print as null. It omits food_rfid, enterNum, count, nutrients,
     * effects and crowds, so two objects that differ only there print the same.
     */
    @Override
    public String toString() {
        return "FoodInfo{" +
                "id='" + id + '\'' +
                ", f_id='" + f_id + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", name='" + name + '\'' +
                ", alias=" + alias +
                ", netId='" + netId + '\'' +
                ", catalogId=" + catalogId +
                ", catalogName='" + catalogName + '\'' +
                ", picUrl_l='" + picUrl_l + '\'' +
                ", picUrl_m='" + picUrl_m + '\'' +
                ", picUrl_h='" + picUrl_h + '\'' +
                ", storeDate=" + storeDate +
                ", efficacy='" + efficacy + '\'' +
                ", desc='" + desc + '\'' +
                ", location=" + location +
                ", imgUrl='" + imgUrl + '\'' +
                ", recomStoreArea='" + recomStoreArea + '\'' +
                ", type='" + type + '\'' +
                ", del=" + del +
                ", quantity='" + quantity + '\'' +
                ", unit='" + unit + '\'' +
                ", foodId='" + foodId + '\'' +
                ", source='" + source + '\'' +
                ", shelfLife=" + shelfLife +
                ", dateOfProduct=" + dateOfProduct +
                ", createTime=" + createTime +
                ", remindTime=" + remindTime +
                ", open=" + open +
                ", isSelected=" + isSelected +
                ", isRfid=" + isRfid +
                ", mac='" + mac + '\'' +
                ", choose='" + choose + '\'' +
                '}';
    }

    /**
     * Never null, unlike the boxed getters.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Null until set; the list reference is shared, not copied.
     */
    public List<NutrientBean> getNutrients() {
        return nutrients;
    }

    public void setNutrients(List<NutrientBean> nutrients) {
        this.nutrients = nutrients;
    }

    public List<EffectBean> getEffects() {
        return effects;
    }

    public void setEffects(List<EffectBean> effects) {
        this.effects = effects;
    }

    public List<CrowdsBean> getCrowds() {
        return crowds;
    }

    public void setCrowds(List<CrowdsBean> crowds) {
        this.crowds = crowds;
    }
}
