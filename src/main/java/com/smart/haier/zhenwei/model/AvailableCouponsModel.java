package com.smart.haier.zhenwei.model;

import java.util.List;

/**
 * 订单可用优惠券
 */
public class AvailableCouponsModel {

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

        private List<CouponsBean> coupons;

        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        public static class CouponsBean extends CouponsListModel.DataBean.CouponsBean {
        }
    }
}
