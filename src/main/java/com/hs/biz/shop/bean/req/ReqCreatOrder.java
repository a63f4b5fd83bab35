/*
 * Request with public fields only; each MidsBean pairs one mid with its coupon_id, remark and int
 * self_get, and mids stays null unless assigned.
 */
package com.hs.biz.shop.bean.req;

import java.util.List;

public class ReqCreatOrder{

    public String aid;
    public int online;
    public String platform;
    public String source;
    public String toid;
    public String user_id;
    public List<MidsBean> mids;

    public static class MidsBean{

        public String coupon_id;
        public String mid;
        public String remark;                //备注
        public int self_get;                 //自取
    }
}
