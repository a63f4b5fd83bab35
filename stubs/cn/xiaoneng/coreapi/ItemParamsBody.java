// Stand-in for the Xiaoneng customer-service chat SDK core (not served by any registry): the goods shown in a consultation.
package cn.xiaoneng.coreapi;

public class ItemParamsBody {
    public int appgoodsinfo_type;
    public int clientgoodsinfo_type;
    public int clicktoshow_type;
    public String itemparam;
    public String goods_id;
    public String goods_image;
    public String goods_name;
    public String goods_price;
    public String goods_showurl;
    public String goods_size;
    public String goods_color;
    public String goods_url;
}
