package com.smart.haier.zhenwei.new_.bean;

import java.util.List;

/**
 * 生成临时订单
 */
public class TorderCreateResponse {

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

        private String toid;
        private String total_fee;
        private List<MidBean> mids;

        public String getToid() {
            return toid;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public List<MidBean> getMids() {
            return mids;
        }

    }
}
