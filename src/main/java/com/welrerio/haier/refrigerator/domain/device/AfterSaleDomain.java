/*
 * Holds the after-sale service contact for one device as four strings set together by the
 * constructor; AfterSaleHttpDomain nests it as serviceInfo.
 */
package com.welrerio.haier.refrigerator.domain.device;

import java.io.Serializable;

public class AfterSaleDomain implements Serializable {
    public String address;
    public String mac;
    public String phone;
    public String username;

    /**
     * Stores each argument as given, nulls included.
     */
    public AfterSaleDomain(String address, String mac, String phone, String username) {
        this.address = address;
        this.mac = mac;
        this.phone = phone;
        this.username = username;
    }
}
