/*
 * Wraps a default address reply: address_info is read into one AddressBean, which stays null until
 * set.
 */
package com.hs.biz.shop.bean;

public class DefaultAddress {

    private AddressBean address_info;

    public AddressBean getAddress_info() {
        return address_info;
    }

    public void setAddress_info(AddressBean address_info) {
        this.address_info = address_info;
    }
}
