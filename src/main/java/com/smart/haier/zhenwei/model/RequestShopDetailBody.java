/*
 * Request body holding a sku_id and a wid, both strings given to the constructor and replaceable
 * through setters; toString prints both in quotes.
 */
package com.smart.haier.zhenwei.model;

public class RequestShopDetailBody {

    /**
     * sku_id : 1
     * wid : C1
     */

    private String sku_id;
    private String wid;

    /**
     * No check is made on either value; a null stays null and prints as null in toString.
     */
    public RequestShopDetailBody(String sku_id, String wid) {
        this.sku_id = sku_id;
        this.wid = wid;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    @Override
    public String toString() {
        return "RequestShopDetailBody{" +
                "sku_id='" + sku_id + '\'' +
                ", wid='" + wid + '\'' +
                '}';
    }
}
