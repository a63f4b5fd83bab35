package com.smart.haier.zhenwei.new_.body;

/**
 * 修改购物车请求
 */
public class UpdateCartDataBody {

    private String user_id;
    private String sku_id;
    private String num;
    private String mid;
    private String wid;
    private String goods_type;

    public UpdateCartDataBody(String user_id, String sku_id, String num, String mid, String wid, String goods_type) {
        this.user_id = user_id;
        this.sku_id = sku_id;
        this.num = num;
        this.mid = mid;
        this.wid = wid;
        this.goods_type = goods_type;
    }

}
