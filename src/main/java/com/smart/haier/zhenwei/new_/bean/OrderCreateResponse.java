package com.smart.haier.zhenwei.new_.bean;

/**
 * 生成订单
 */
public class OrderCreateResponse {

    private boolean ok;
    private int code;
    private String message;
    private DataBean data;

    public boolean isOk() {
        return ok;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String order_ids;
        private String merge_id;
        private int total_money;

        public String getOrder_ids() {
            return order_ids;
        }

        public String getMerge_id() {
            return merge_id;
        }

        public int getTotal_money() {
            return total_money;
        }

    }
}
