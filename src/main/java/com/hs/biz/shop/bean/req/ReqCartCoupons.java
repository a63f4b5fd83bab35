/*
 * Request holder with public fields only; here user_id is a long and sku_id an int, not Strings.
 */
package com.hs.biz.shop.bean.req;

import java.util.List;

public class ReqCartCoupons{

    public String mid;
    public String platform;
    public long user_id;
    public String wid;
    public List<DatasBean> datas;

    public static class DatasBean {

        public int cid2;                      //分类id
        public int sku_id;                    //商品id
    }
}
