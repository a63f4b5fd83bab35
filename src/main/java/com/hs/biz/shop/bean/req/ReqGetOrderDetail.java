/*
 * Request with public fields only, adding latitude and longitude as doubles that default to 0.0;
 * each MidsBean pairs a mid with coupon_id and self_get.
 */
package com.hs.biz.shop.bean.req;

import java.util.List;

public class ReqGetOrderDetail{

    public double latitude;
    public double longitude;
    public String user_id;
    public String aid;
    public int online;
    public String toid;
    public String platform;
    public List<MidsBean> mids;

    public static class MidsBean {

        public String coupon_id;
        public String mid;
        public int self_get;                 //自取
    }
}
