package com.galdarix.uhome.base.api;

/**
 * Application protocol a device found on the network speaks, by the protocol text it announces.
 */
public enum AppProtocolType {
    STANDARD("0"),
    PRIVATE("1");

    private final String value;

    AppProtocolType(String value) {
        this.value = value;
    }

    public static AppProtocolType fromString(String value) {
        for (AppProtocolType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }
}
