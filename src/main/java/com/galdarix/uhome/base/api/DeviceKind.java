package com.galdarix.uhome.base.api;

/**
 * Kind of a device found on the network, by the kind text that the device announces.
 */
public enum DeviceKind {
    DEVICE("device"),
    GATEWAY("gateway");

    private final String value;

    DeviceKind(String value) {
        this.value = value;
    }

    public static DeviceKind fromString(String value) {
        for (DeviceKind kind : values()) {
            if (kind.value.equalsIgnoreCase(value)) {
                return kind;
            }
        }
        return null;
    }
}
