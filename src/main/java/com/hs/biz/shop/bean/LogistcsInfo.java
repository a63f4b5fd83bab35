/*
 * Holds shipping details for one order: carrier name, carrier phone and ticket number as strings,
 * plus a list of LogistcsContentBean entries. Every field stays null until set, the list included,
 * so callers must check it before iterating. Unlike NewestExpressInfo it does not implement
 * Serializable, so writing it to an object stream throws.
 */
package com.hs.biz.shop.bean;

import java.util.List;

public class LogistcsInfo {
    private String delivery_company_name;
    private String delivery_company_phone;
    private String delivery_ticket_no;
    private List<LogistcsContentBean> order_deliver_content_list;

    public String getDelivery_company_name() {
        return delivery_company_name;
    }

    public void setDelivery_company_name(String delivery_company_name) {
        this.delivery_company_name = delivery_company_name;
    }

    public String getDelivery_company_phone() {
        return delivery_company_phone;
    }

    public void setDelivery_company_phone(String delivery_company_phone) {
        this.delivery_company_phone = delivery_company_phone;
    }

    public String getDelivery_ticket_no() {
        return delivery_ticket_no;
    }

    public void setDelivery_ticket_no(String delivery_ticket_no) {
        this.delivery_ticket_no = delivery_ticket_no;
    }

    public List<LogistcsContentBean> getOrder_deliver_content_list() {
        return order_deliver_content_list;
    }

    public void setOrder_deliver_content_list(List<LogistcsContentBean> order_deliver_content_list) {
        this.order_deliver_content_list = order_deliver_content_list;
    }
}
