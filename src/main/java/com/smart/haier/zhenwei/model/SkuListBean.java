package com.smart.haier.zhenwei.model;

/**
 * 商品 (首页 / 搜索 / 专题 列表)
 */
public class SkuListBean {

    private String sku_id;
    private String mid;
    private String wid;
    private String title;
    private String sub_title;
    private String t_pic;
    private String content;
    private String price;
    private String discount;
    private int cart_num;
    private int product_num;
    private int is_new;
    private int is_pro;
    private int is_dis;
    private int is_gift;
    private int is_limit;
    private int is_import;
    private int is_ice;
    private String icon_content;
    private IextBean iext;

    public String getSku_id() {
        return sku_id;
    }

    public String getMid() {
        return mid;
    }

    public String getWid() {
        return wid;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getT_pic() {
        return t_pic;
    }

    public String getContent() {
        return content;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscount() {
        return discount;
    }

    public int getCart_num() {
        return cart_num;
    }

    public int getProduct_num() {
        return product_num;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_pro() {
        return is_pro;
    }

    public int getIs_dis() {
        return is_dis;
    }

    public int getIs_gift() {
        return is_gift;
    }

    public int getIs_limit() {
        return is_limit;
    }

    public int getIs_import() {
        return is_import;
    }

    public int getIs_ice() {
        return is_ice;
    }

    public String getIcon_content() {
        return icon_content;
    }

    public IextBean getIext() {
        return iext;
    }

    public static class IextBean {

        private IconBean icon;

        public IconBean getIcon() {
            return icon;
        }

        public static class IconBean {

            private String content;
            private String color;

            public String getContent() {
                return content;
            }

            public String getColor() {
                return color;
            }

        }
    }
}
