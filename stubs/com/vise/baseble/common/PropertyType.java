// Stand-in for the ViseBle BLE library (com.vise.baseble, no registry serves it): the kind of GATT channel.
package com.vise.baseble.common;

public enum PropertyType {
    PROPERTY_WRITE,
    PROPERTY_NOTIFY
}
