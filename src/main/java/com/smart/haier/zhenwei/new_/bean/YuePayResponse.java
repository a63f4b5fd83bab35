package com.smart.haier.zhenwei.new_.bean;

/**
 * 余额支付结果
 */
public class YuePayResponse {

    private int code;
    private String message;
    private DataBean data;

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

        private boolean payStatus;
        private String show;

        public boolean isPayStatus() {
            return payStatus;
        }

        public String getShow() {
            return show;
        }

    }
}
