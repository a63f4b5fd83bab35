/*
 * Holds one product line as a LitePal model (it extends DataSupport) that can also be copied and
 * printed. Plain getters and setters carry the identifiers, prices, quantities and flags. clone()
 * gives a separate object that can be edited without touching the original. toString() renders the
 * object as JSON through Gson, so every field shows up, keyed by its Java field name.
 */
package com.smart.haier.zhenwei.new_.bean;

import com.google.gson.Gson;

import org.litepal.crud.DataSupport;

/**
 * 商品
 */
public class ProduceBean extends DataSupport implements Cloneable{
    private String wid;
    private String mid;
    /**
     * LitePal treats a long field named id as the row's primary key and fills it in on save, so it
     * is separate from mid and sku_id, which come from the caller.
     */
    private long id;
    private String sku_id;
    /**
     * All three prices (sale, act and martket) are kept as text, so any arithmetic on them must
     * parse the string first.
     */
    private String sale_price; // 售价
    private int num;// 数量
    private String title; // 商品名称
    private String pic; // 商品图片
    private int check;
    private int valid_flag;
    private int standard;
    private String act_price;
    private String martket_price;
    private int goods_num;
    private int act_flag;
    private long date;

    private int goods_type;//商品类型（一店多品）
    private boolean isGift;

    /**
     * This is a public field with no accessor, unlike the rest. Gson still writes it in
     * toString(), under the key isSelected.
     */
    public boolean isSelected;

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    /**
     * 商品id
     * @return
     */
    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isGift() {
        return isGift;
    }

    public void setGift(boolean gift) {
        isGift = gift;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getValid_flag() {
        return valid_flag;
    }

    public void setValid_flag(int valid_flag) {
        this.valid_flag = valid_flag;
    }

    public int getStandard() {
        return standard;
    }

    public void setStandard(int standard) {
        this.standard = standard;
    }

    public String getAct_price() {
        return act_price;
    }

    public void setAct_price(String act_price) {
        this.act_price = act_price;
    }

    public String getMartket_price() {
        return martket_price;
    }

    public void setMartket_price(String martket_price) {
        this.martket_price = martket_price;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public int getAct_flag() {
        return act_flag;
    }

    public void setAct_flag(int act_flag) {
        this.act_flag = act_flag;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    @Override
    public ProduceBean clone(){
        // The copy is shallow, but every field is a primitive or an immutable String. Calling
        // setters on the copy therefore never changes the original.
        ProduceBean m = null;
        try {
            m=(ProduceBean)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            // This is the fallback when super.clone() throws: a new instance is built and its
            // price, quantity, flag and display fields are copied across through the setters.
            m = new ProduceBean();
            m.setAct_flag(this.act_flag);
            m.setAct_price(this.act_price);
            m.setCheck(this.check);
            m.setDate(this.date);
            m.setGift(this.isGift);
            m.setGoods_num(this.goods_num);
            m.setGoods_type(this.goods_type);
            m.setMartket_price(this.martket_price);
            m.setNum(this.num);
            m.setPic(this.pic);
            m.setSale_price(this.sale_price);
            m.setSku_id(this.sku_id);
            m.setStandard(this.standard);
            m.setTitle(this.title);
            m.setValid_flag(this.valid_flag);
            m.setMid(this.wid);
            m.setGift(this.isGift);
            m.setMid(this.mid);
        }
        return m;
    }

    @Override
    public String toString() {
        // A new Gson is created on each call. Renaming a field changes its key in the JSON that is
        // printed.
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
