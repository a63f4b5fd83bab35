/*
 * Wraps one page of an order list: the OrderListBean rows, a PageInfo and three current-status
 * strings. All accessors simply store and return values, with no filtering or paging logic.
 */
package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListResponse implements Serializable {

    /**
     * Null until set; the getter returns the same list reference rather than a copy.
     */
    private List<OrderListBean>	order_list;
    private PageInfo page_info;

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    public PageInfo getPage_info() {
        return page_info;
    }

    public void setPage_info(PageInfo page_info) {
        this.page_info = page_info;
    }

    /**
     * These current_* values are strings, while OrderListBean holds its status fields as ints, so
     * matching them against rows needs a conversion.
     */
    private String current_order_status;
    private String current_pay_status;


    public String getCurrent_order_status() {
        return current_order_status;
    }

    public void setCurrent_order_status(String current_order_status) {
        this.current_order_status = current_order_status;
    }

    public String getCurrent_pay_status() {
        return current_pay_status;
    }

    public void setCurrent_pay_status(String current_pay_status) {
        this.current_pay_status = current_pay_status;
    }

    private String current_isComment_status;

    public String getCurrent_isComment_status() {
        return current_isComment_status;
    }

    public void setCurrent_isComment_status(String current_isComment_status) {
        this.current_isComment_status = current_isComment_status;
    }
}
