/*
 * Holds one SKU entry: its id, an int standard value, its name, title and image, a comment flag,
 * two prices kept as text, and a count. It has no behaviour beyond plain getters and setters.
 */
package com.smart.haier.zhenwei.new_.bean;

public class SkuListBean {
    private String sku_id;
    private int standard;
    private String sku_name;
    private String sku_title;
    private String sku_image;
    /**
     * This is an int flag rather than a boolean, so callers compare it against a number.
     */
    private int has_comment;
    /**
     * There are two prices, origin_price and actual_price, both strings. A caller showing a
     * discount has to parse both.
     */
    private String origin_price;
    private String actual_price;
    private int sku_count;


    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public int getStandard() {
        return standard;
    }

    public void setStandard(int standard) {
        this.standard = standard;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getSku_title() {
        return sku_title;
    }

    public void setSku_title(String sku_title) {
        this.sku_title = sku_title;
    }

    public String getSku_image() {
        return sku_image;
    }

    public void setSku_image(String sku_image) {
        this.sku_image = sku_image;
    }

    public int getHas_comment() {
        return has_comment;
    }

    public void setHas_comment(int has_comment) {
        this.has_comment = has_comment;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public String getActual_price() {
        return actual_price;
    }

    public void setActual_price(String actual_price) {
        this.actual_price = actual_price;
    }

    public int getSku_count() {
        return sku_count;
    }

    public void setSku_count(int sku_count) {
        this.sku_count = sku_count;
    }

}
