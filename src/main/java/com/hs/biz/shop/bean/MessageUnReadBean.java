/*
 * Holds an unread message count and the newest message as an OrderMsg. The count defaults to 0
 * when not set and newmessage stays null, so each must be checked on its own.
 */
package com.hs.biz.shop.bean;

public class MessageUnReadBean {

    /**
     * count : 1
     * newmessage : {"ttype":1,"uid":123,"bid":123,"sub_mid":21,"mid":31,"isRead":false}
     */

    private int count;
    private OrderMsg newmessage;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public OrderMsg getNewmessage() {
        return newmessage;
    }

    public void setNewmessage(OrderMsg newmessage) {
        this.newmessage = newmessage;
    }
}
