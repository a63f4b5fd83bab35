/*
 * Holds the full detail of one order as plain data: ids, status codes, buyer and receiver fields,
 * amounts and times kept as strings, plus coupon, SKU and delivery sub-objects. The one piece of
 * behaviour is decrTime, which counts pay_time_limit down. It uses the private isFirst flag to
 * scale the stored value by 1000 on its first call only. After that call the field holds the
 * scaled value, and every later call subtracts from it directly. The nested DeliveryDetailEntity
 * groups the delivery fields together with a list of express entries.
 */
package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailResponse implements Serializable {

    /**
     * False when the object is created; only decrTime sets it, and it has no getter or setter. It
     * is not transient, so a serialized copy keeps it, and a restored object does not repeat the
     * scaling.
     */
    private boolean isFirst;
    private int is_dispro;
    private String merger_id;
    private int order_type;
    private String order_id;
    /**
     * order_status, order_status_desc and order_status_enum are three independent fields; no code
     * here derives one from another or keeps them consistent.
     */
    private int order_status;
    private String mid;
    private String mname;
    private String buyer_id;
    private String receiver_name;
    private String receiver_mobile;
    private String receiver_address_detail;
    /**
     * Money values are strings, so this class never does arithmetic on them and a missing amount
     * stays null.
     */
    private String order_origin_money;
    private String order_money;
    private String delivery_money;
    private String cancel_reason;
    /**
     * All the time fields are plain strings and are never parsed here; pay_time_limit is the only
     * time-related value held as a number.
     */
    private String order_create_time;
    private String express_time;
    private String receive_goods_time;
    private String system_current_time;
    private int total_product_number;
    /**
     * The list getters return the stored list itself, so edits made through them change this
     * object; each list is null until its setter runs.
     */
    private List<CouponListEntity> coupon_list;
    private List<SkuListBean> sku_list;
    private String order_status_desc;
    private int pay_type;
    private int pay_status;
    private String pay_time;
    private String wid;
    private String wname;
    /**
     * Its unit depends on call order: before the first decrTime it holds the value as set, and
     * afterwards it holds that value times 1000 minus the elapsed time passed in.
     */
    private long pay_time_limit;
    private int shipping_type;
    private String gbid;
    private int order_status_enum;
    private DeliveryDetailEntity delivery_detail;
    private String seller_contact;
    private int comment_star;
    private int is_comment;
    private String pay_type_desc;

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    /**
     * 减少剩余付款时间，首次调用时先把秒换算成毫秒
     *
     * @param time
     */
    public void decrTime(long time) {
        // The branch is chosen only by isFirst, not by the size of the value, so a value that is
        // already scaled gets multiplied again if decrTime runs for the first time after it was
        // set.
        if (isFirst == false) {
            isFirst = true;
            // Example: pay_time_limit 900 and time 1000 give 900 * 1000 - 1000 = 899000. The
            // multiplication is plain long arithmetic, so only values above about 9.2e15 would
            // overflow.
            pay_time_limit =  pay_time_limit * 1000 -time;

        } else {
            isFirst = true;
            // Continuing the example, a second call with time 1000 turns 899000 into 898000.
            // Nothing clamps the value at zero, so it goes negative once the subtracted time
            // passes what remains.
            pay_time_limit =  pay_time_limit - time;
        }

    }
    public int getIs_dispro() {
        return is_dispro;
    }

    public void setIs_dispro(int is_dispro) {
        this.is_dispro = is_dispro;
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

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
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

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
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

    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public void setReceiver_mobile(String receiver_mobile) {
        this.receiver_mobile = receiver_mobile;
    }

    public String getReceiver_address_detail() {
        return receiver_address_detail;
    }

    public void setReceiver_address_detail(String receiver_address_detail) {
        this.receiver_address_detail = receiver_address_detail;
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

    public String getDelivery_money() {
        return delivery_money;
    }

    public void setDelivery_money(String delivery_money) {
        this.delivery_money = delivery_money;
    }

    public String getOrder_create_time() {
        return order_create_time;
    }

    public void setOrder_create_time(String order_create_time) {
        this.order_create_time = order_create_time;
    }

    public String getExpress_time() {
        return express_time;
    }

    public void setExpress_time(String express_time) {
        this.express_time = express_time;
    }

    public String getReceive_goods_time() {
        return receive_goods_time;
    }

    public void setReceive_goods_time(String receive_goods_time) {
        this.receive_goods_time = receive_goods_time;
    }

    public String getSystem_current_time() {
        return system_current_time;
    }

    public void setSystem_current_time(String system_current_time) {
        this.system_current_time = system_current_time;
    }

    public int getTotal_product_number() {
        return total_product_number;
    }

    public void setTotal_product_number(int total_product_number) {
        this.total_product_number = total_product_number;
    }

    public List<CouponListEntity> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<CouponListEntity> coupon_list) {
        this.coupon_list = coupon_list;
    }

    public List<SkuListBean> getSku_list() {
        return sku_list;
    }

    public void setSku_list(List<SkuListBean> sku_list) {
        this.sku_list = sku_list;
    }

    public String getOrder_status_desc() {
        return order_status_desc;
    }

    public void setOrder_status_desc(String order_status_desc) {
        this.order_status_desc = order_status_desc;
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

    public long getPay_time_limit() {
        return pay_time_limit;
    }

    /**
     * Does not touch isFirst. A value set before the first decrTime will still be scaled by 1000,
     * while a value set after it is treated as already scaled.
     */
    public void setPay_time_limit(long pay_time_limit) {
        this.pay_time_limit = pay_time_limit;
    }

    public int getShipping_type() {
        return shipping_type;
    }

    public void setShipping_type(int shipping_type) {
        this.shipping_type = shipping_type;
    }

    public String getGbid() {
        return gbid;
    }

    public void setGbid(String gbid) {
        this.gbid = gbid;
    }

    public int getOrder_status_enum() {
        return order_status_enum;
    }

    public void setOrder_status_enum(int order_status_enum) {
        this.order_status_enum = order_status_enum;
    }

    public DeliveryDetailEntity getDelivery_detail() {
        return delivery_detail;
    }

    public void setDelivery_detail(DeliveryDetailEntity delivery_detail) {
        this.delivery_detail = delivery_detail;
    }

    public int getComment_star() {
        return comment_star;
    }

    public void setComment_star(int comment_star) {
        this.comment_star = comment_star;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public String getPay_type_desc() {
        return pay_type_desc;
    }

    public void setPay_type_desc(String pay_type_desc) {
        this.pay_type_desc = pay_type_desc;
    }

    /**
     * Static nested and Serializable, so it can be built on its own and serialized together with
     * the outer order.
     */
    public static class DeliveryDetailEntity implements Serializable {

        private String delivery_company;
        private String delivery_ticket_no;
        /**
         * Null until set; the getter returns the same list, not a copy.
         */
        private List<NewestExpressInfo> newest_express_info;

        public String getDelivery_company() {
            return delivery_company;
        }

        public void setDelivery_company(String delivery_company) {
            this.delivery_company = delivery_company;
        }

        public String getDelivery_ticket_no() {
            return delivery_ticket_no;
        }

        public void setDelivery_ticket_no(String delivery_ticket_no) {
            this.delivery_ticket_no = delivery_ticket_no;
        }

        public List<NewestExpressInfo> getNewest_express_info() {
            return newest_express_info;
        }

        public void setNewest_express_info(List<NewestExpressInfo> newest_express_info) {
            this.newest_express_info = newest_express_info;
        }

    }


}
