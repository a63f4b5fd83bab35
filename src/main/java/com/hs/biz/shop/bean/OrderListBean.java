/*
 * Holds one order as it appears in an order list. It repeats many fields of OrderDetailResponse
 * under some different names and flattens the delivery data into two strings. It has no countdown
 * logic, so pay_time_limit is only stored and returned. Every accessor is a plain getter or setter
 * with no checks or conversion. Amounts and times are strings, while status, type and count fields
 * are primitive ints that read 0 when absent.
 */
package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListBean implements Serializable{

    /**
     * Identity fields are strings and none is checked for null or format.
     */
    private String order_id;
    private String merger_id;
    private int order_type;
    private String order_create_time;
    private int order_status;
    private int pay_status;
    /**
     * Both amounts are strings; this class never does arithmetic with them, so any comparison or
     * total needs parsing first.
     */
    private String order_origin_money;
    private String order_money;
    /**
     * The count is named total_product_num here but total_product_number in OrderDetailResponse,
     * so code that copies between the two must map the field by hand.
     */
    private int total_product_num;
    private String system_current_time;
    /**
     * shipping_type is an int while delivery_type is a String; the two are separate fields and
     * nothing relates them.
     */
    private int shipping_type;
    private String delivery_type;
    /**
     * Delivery data is flattened into this single company string instead of the nested delivery
     * entity used by the detail response.
     */
    private String delivery_company;
    private String mid;
    private String mname;
    /**
     * The receiver appears as rec_name and rec_phone here but as receiver_name and receiver_mobile
     * in the detail bean, and this bean has no address field.
     */
    private String rec_name;
    private String rec_phone;
    private String wid;
    private String wname;
    private String buyer_id;
    private int pay_type;
    private String gbid;
    private String pay_time;

    private String seller_contact;
    /**
     * As a primitive int it reads 0 when never set, like the other int flags and codes in this
     * class.
     */
    private int is_dispro;
    private String order_status_desc;  // 订单状态描述
    /**
     * Stored and returned unchanged. Unlike OrderDetailResponse there is no decrTime, so no
     * seconds-to-milliseconds scaling happens and any counting down is left to the caller.
     */
    private long pay_time_limit;  // 剩余支付时间
    private int comment_star;
    /**
     * Kept next to order_status and order_status_desc, but all three are set separately and
     * nothing keeps them in step.
     */
    private int order_status_enum;


    /**
     * Holds the same SkuListBean element type as the detail response's sku_list; it is null until
     * set, and the getter returns the stored list itself.
     */
    private List<SkuListBean> sku_list;

    public List<SkuListBean> getSku_list() {
        return sku_list;
    }

    public void setSku_list(List<SkuListBean> sku_list) {
        this.sku_list = sku_list;
    }

    public int getIs_dispro() {
        return is_dispro;
    }

    public void setIs_dispro(int is_dispro) {
        this.is_dispro = is_dispro;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getWname() {
        return wname;
    }

    public void setWname(String wname) {
        this.wname = wname;
    }

    public String getBuyer_id() {
        return buyer_id;
    }

    public void setBuyer_id(String buyer_id) {
        this.buyer_id = buyer_id;
    }

    public String getRec_name() {
        return rec_name;
    }

    public void setRec_name(String rec_name) {
        this.rec_name = rec_name;
    }

    public String getRec_phone() {
        return rec_phone;
    }

    public void setRec_phone(String rec_phone) {
        this.rec_phone = rec_phone;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getMerger_id() {
        return merger_id;
    }

    public void setMerger_id(String merger_id) {
        this.merger_id = merger_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getOrder_create_time() {
        return order_create_time;
    }

    public void setOrder_create_time(String order_create_time) {
        this.order_create_time = order_create_time;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public String getOrder_origin_money() {
        return order_origin_money;
    }

    public void setOrder_origin_money(String order_origin_money) {
        this.order_origin_money = order_origin_money;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public int getTotal_product_num() {
        return total_product_num;
    }

    public void setTotal_product_num(int total_product_num) {
        this.total_product_num = total_product_num;
    }

    public String getSystem_current_time() {
        return system_current_time;
    }

    public void setSystem_current_time(String system_current_time) {
        this.system_current_time = system_current_time;
    }

    public int getShipping_type() {
        return shipping_type;
    }

    public void setShipping_type(int shipping_type) {
        this.shipping_type = shipping_type;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public String getDelivery_company() {
        return delivery_company;
    }

    public void setDelivery_company(String delivery_company) {
        this.delivery_company = delivery_company;
    }

    public String getGbid() {
        return gbid;
    }

    public void setGbid(String gbid) {
        this.gbid = gbid;
    }


    public String getOrder_status_desc() {
        return order_status_desc;
    }

    public void setOrder_status_desc(String order_status_desc) {
        this.order_status_desc = order_status_desc;
    }



    public long getPay_time_limit() {
        return pay_time_limit;
    }

    public void setPay_time_limit(long pay_time_limit) {
        this.pay_time_limit = pay_time_limit;
    }

    public int getComment_star() {
        return comment_star;
    }

    public void setComment_star(int comment_star) {
        this.comment_star = comment_star;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getSeller_contact() {
        return seller_contact;
    }

    public void setSeller_contact(String seller_contact) {
        this.seller_contact = seller_contact;
    }

    public int getOrder_status_enum() {
        return order_status_enum;
    }

    public void setOrder_status_enum(int order_status_enum) {
        this.order_status_enum = order_status_enum;
    }
}
