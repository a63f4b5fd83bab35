// Stand-in for the ViseBle BLE library (com.vise.baseble, no registry serves it): a BLE failure handed to callbacks.
package com.vise.baseble.exception;

public class BleException {

    private final String mDescription;

    public BleException(String description) {
        mDescription = description;
    }

    @Override
    public String toString() {
        return "BleException{" + mDescription + "}";
    }
}
