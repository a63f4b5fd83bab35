package com.smart.haier.zhenwei.new_.body;

/**
 * 订单列表请求
 */
public class OrderListGetBody {

    private String page_size;
    private String page_no;

    public OrderListGetBody(String page_size, String page_no) {
        this.page_size = page_size;
        this.page_no = page_no;
    }

}
