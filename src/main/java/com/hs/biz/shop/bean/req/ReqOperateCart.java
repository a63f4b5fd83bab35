/*
 * Request with public fields only; every SkuListBean value, including num, is a String, so
 * quantities are set as text, not numbers.
 */
package com.hs.biz.shop.bean.req;

import java.util.List;

public class ReqOperateCart{

    public String platform;
    public String user_id;
    public double latitude;
    public double longitude;
    public List<SkuListBean> sku_list;

    public static class SkuListBean {

        public String goods_type;
        public String mid;
        public String num;
        public String sku_id;
        public String wid;
    }
}
