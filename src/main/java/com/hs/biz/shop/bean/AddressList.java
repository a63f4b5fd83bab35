/*
 * Wraps an address list reply: the user_address_list array is held as a list of AddressBean, and
 * it stays null until set.
 */
package com.hs.biz.shop.bean;

import java.util.List;

public class AddressList {

    private List<AddressBean> user_address_list;

    public List<AddressBean> getUser_address_list() {
        return user_address_list;
    }

    public void setUser_address_list(List<AddressBean> user_address_list) {
        this.user_address_list = user_address_list;
    }
}
