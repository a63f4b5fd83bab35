/*
 * Carries one order as shown in an order list: ids, status and payment codes, shop and platform,
 * receiver, money amounts, times, shipping type, delivery detail, coupons and SKU lines. Codes are
 * ints while amounts and times are strings, so readers must parse amounts and times and interpret
 * the codes themselves. Two nested parts come from other classes, DeliveryDetailBean from the
 * model package and CouponListBean from OrderDetailsResponse, so changes to those reshape this
 * bean too. Apart from accessors, the only method is toString, which renders the whole tree as
 * JSON via Gson.
 */
package com.smart.haier.zhenwei.new_.bean;

import com.google.gson.Gson;
import com.smart.haier.zhenwei.model.DeliveryDetailBean;

import java.util.List;

public class OrderListBean {

    /**
     * 物流编号
     */
    private String delivery_deliveryNo;
    /**
     * 配送签收订单收货人
     */
    private String rec_name;
    /**
     * 配送签收订单收货人手机号
     */
    private String rec_phone;
    /**
     * 产品总数量
     */
    private int total_product_num;
    /**
     * 物流接口简码
     */
    private String delivery_type;
    /**
     * 物流公司
     */
    private String delivery_company;
    /**
     * 订单号
     */
    private String order_id;
    /**
     * 合并单号
     */
    private String merger_id;
    /**
     * 订单类型 0商品订单，1安维订单，2买单订单，3家电预约上门安装服务订单，4安维继续安装产生的订单
     */
    private int order_type;
    /**
     * 订单状态
     */
    private int order_status;
    /**
     * 订单状态描述
     */
    private String order_status_desc;
    /**
     * 枚举类型代表订单状态，见订单状态表枚举类
     */
    private int order_status_enum;
    /**
     * '支付成功之后是 1
     */
    private int pay_status;
    /**
     * '0    未评价
     * 1    已评价'
     */
    private int is_comment;
    /**
     * 用户评价星数
     */
    private int comment_star;
    /**
     * 支付时间
     */
    private String pay_time;
    /**
     * 支付方式编号
     */
    private int pay_type;
    /**
     * 支付方式描述
     */
    private String pay_type_desc;
    /**
     * 商家编号
     */
    private String mid;
    /**
     * 商家名称
     */
    private String mname;
    /**
     * 销售平台id
     */
    private String wid;
    /**
     * 销售平台名称
     */
    private String wname;
    /**
     * Nothing in this class checks one field against another or derives any value. Figures such as
     * order_origin_money and order_money, or total_product_num and total_product_number, hold
     * exactly what was set.
     */
    private String buyer_id;
    /**
     * 卖家联系方式
     */
    private String seller_contact;
    /**
     * 配送签收收货人姓名
     */
    private String receiver_name;
    /**
     * 配送签收收货人手机号
     */
    private String receiver_mobile;
    /**
     * 配送签收收货人收货简要地址
     */
    private String receiver_address_detail;
    /**
     * 支付原金额（总的商品金额+运费-优惠）
     */
    private String order_origin_money;
    /**
     * 支付渠道实际支付金额（原始金额-赠送信息，零钱相关）
     */
    private String order_money;
    /**
     * 运费
     */
    private String delivery_money;
    /**
     * 下单的时间
     */
    private String order_create_time;
    /**
     * 快递单编号（快递单的时候才有的）
     */
    private String express_time;
    /**
     * 付款剩余时间
     */
    private long pay_time_limit;
    /**
     * 预计收货时间
     */
    private String receive_goods_time;
    /**
     * 系统当前时间
     */
    private String system_current_time;
    /**
     * 产品总数量
     */
    private int total_product_number;
    /**
     * 送货类型1.送货上门2.自提3.附近服务中心上门安装4.线上转线下5.安维继续安装产生的订单
     */
    private int shipping_type;
    /**
     * 运单号（子订单通过该字段去查看物流信息）
     */
    private String gbid;
    /**
     * 配送信息
     */
    private DeliveryDetailBean delivery_detail;
    /**
     * 优惠券信息
     */
    private List<OrderDetailsResponse.CouponListBean> coupon_list;
    /**
     * 订单商品
     */
    private List<SkuListBean> sku_list;

    public String getDelivery_deliveryNo() {
        return delivery_deliveryNo;
    }

    public void setDelivery_deliveryNo(String delivery_deliveryNo) {
        this.delivery_deliveryNo = delivery_deliveryNo;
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

    /**
     * Returns total_product_num, a separate field from total_product_number further down. Both are
     * ints that read 0 if never set, and nothing keeps them equal.
     */
    public int getTotal_product_num() {
        return total_product_num;
    }

    public void setTotal_product_num(int total_product_num) {
        this.total_product_num = total_product_num;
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

    /**
     * Defaults to 0 when unset, which matches code 0 in the type list above, so a missing type
     * reads as a goods order.
     */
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

    public String getOrder_status_desc() {
        return order_status_desc;
    }

    public void setOrder_status_desc(String order_status_desc) {
        this.order_status_desc = order_status_desc;
    }

    public int getOrder_status_enum() {
        return order_status_enum;
    }

    public void setOrder_status_enum(int order_status_enum) {
        this.order_status_enum = order_status_enum;
    }

    /**
     * An int defaulting to 0, so an order whose pay_status was never set reads as not equal to 1,
     * the same as unpaid.
     */
    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    /**
     * Also defaults to 0, the value listed as not yet commented.
     */
    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public int getComment_star() {
        return comment_star;
    }

    public void setComment_star(int comment_star) {
        this.comment_star = comment_star;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_type_desc() {
        return pay_type_desc;
    }

    public void setPay_type_desc(String pay_type_desc) {
        this.pay_type_desc = pay_type_desc;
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

    public String getSeller_contact() {
        return seller_contact;
    }

    public void setSeller_contact(String seller_contact) {
        this.seller_contact = seller_contact;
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

    /**
     * Both money values are strings, and their relation is not checked here. For example, an
     * origin of "100.00" and an order_money of "95.00" must each be parsed before a difference of
     * 5 can be found.
     */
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

    /**
     * A long defaulting to 0; this class does not count it down, so it stays whatever value was
     * set.
     */
    public long getPay_time_limit() {
        return pay_time_limit;
    }

    public void setPay_time_limit(long pay_time_limit) {
        this.pay_time_limit = pay_time_limit;
    }

    public String getReceive_goods_time() {
        return receive_goods_time;
    }

    public void setReceive_goods_time(String receive_goods_time) {
        this.receive_goods_time = receive_goods_time;
    }

    /**
     * A string, so comparing it with order_create_time or pay_time needs parsing in the caller; no
     * format is enforced here.
     */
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

    /**
     * Defaults to 0, which lies outside the listed codes 1 to 5, so 0 can mark an unset shipping
     * type, unlike order_type where 0 is a listed code.
     */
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

    /**
     * The type comes from com.smart.haier.zhenwei.model, a different package from the other beans
     * here, hence the import.
     */
    public DeliveryDetailBean getDelivery_detail() {
        return delivery_detail;
    }

    public void setDelivery_detail(DeliveryDetailBean delivery_detail) {
        this.delivery_detail = delivery_detail;
    }

    /**
     * The element type is nested in OrderDetailsResponse, so this list shares its coupon shape
     * with order details; the getter hands back the stored list, not a copy.
     */
    public List<OrderDetailsResponse.CouponListBean> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<OrderDetailsResponse.CouponListBean> coupon_list) {
        this.coupon_list = coupon_list;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so callers should check it and
     * expect edits through it to change this order.
     */
    public List<SkuListBean> getSku_list() {
        return sku_list;
    }

    public void setSku_list(List<SkuListBean> sku_list) {
        this.sku_list = sku_list;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
