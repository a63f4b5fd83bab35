/*
 * Carries the ids of the addresses to delete as a single string, set by the constructor and
 * replaceable by the setter; toString prints it in quotes.
 */
package com.smart.haier.zhenwei.model;

public class DeleteAddressBody {
    private String address_ids;

    public DeleteAddressBody(String address_ids) {
        this.address_ids = address_ids;
    }

    public String getAddress_ids() {
        return address_ids;
    }

    public void setAddress_ids(String address_ids) {
        this.address_ids = address_ids;
    }

    @Override
    public String toString() {
        return "DeleteAddressBody{" +
                "address_ids='" + address_ids + '\'' +
                '}';
    }
}
