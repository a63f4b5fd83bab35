package com.smart.haier.zhenwei.model;

/**
 * 用户余额 (旧接口)
 */
public class UserBalance {

    private RequestHeadBean head;
    private BaseModel.PubCodeBean pubCode;
    private BodyBean body;

    public RequestHeadBean getHead() {
        return head;
    }

    public BaseModel.PubCodeBean getPubCode() {
        return pubCode;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private double totalChargeCash;
        private double totalUseCash;
        private double totalTakeCash;

        public double getTotalChargeCash() {
            return totalChargeCash;
        }

        public double getTotalUseCash() {
            return totalUseCash;
        }

        public double getTotalTakeCash() {
            return totalTakeCash;
        }

    }
}
