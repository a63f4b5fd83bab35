/*
 * Request keyed by uid, with an unsort String and a per-item check String; all item values,
 * including num, are text.
 */
package com.hs.biz.shop.bean.req;

import java.util.List;

public class ReqOpreateListCart {

    public String platform;
    public String uid;
    public String unsort;
    public List<SkuListBean> sku_list;

    public static class SkuListBean {

        public String check;
        public String goods_type;
        public String mid;
        public String num;
        public String sku_id;
        public String wid;
    }
}
