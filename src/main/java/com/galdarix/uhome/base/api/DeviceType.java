package com.galdarix.uhome.base.api;

/**
 * Device type of a device found on the network, by the type code that the device announces.
 * ALL_TYPE asks for every type.
 */
public enum DeviceType {
    ALL_TYPE("00"),
    FRIDGE("01");

    private final String value;

    DeviceType(String value) {
        this.value = value;
    }

    public static DeviceType fromString(String value) {
        for (DeviceType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }
}
