/*
 * Pairs any payload object with an integer view type, so one list can hold rows of different
 * kinds.
 */
package com.shop.cart.base;

/**
 * @usage 作为数据的基类
 */
public class BaseListViewItem {
    private int item_type;
    /**
     * Untyped payload, so readers must cast it back to the class they expect.
     */
    public Object obj;

    /**
     * 需要注意的是这个常量是在ListView中的常量所以并不是继承BaseListViewItem的Item和itemType的匹配,而是ListView的ItemType
     * @param itemType
     * @param obj
     */
    public BaseListViewItem(int itemType,Object obj){
        this.item_type = itemType;
        this.obj = obj;
    }

    public int getItem_type() {
        return item_type;
    }
}
