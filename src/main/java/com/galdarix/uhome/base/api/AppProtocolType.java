package com.galdarix.uhome.base.api;

/**
 * Application protocol a device found on the network speaks, by the protocol text it announces.
 */
public enum AppProtocolType {
    STANDARD("standard"),
    PRIVATE("private");

    private final String value;

    AppProtocolType(String value) {
        this.value = value;
    }

    public static AppProtocolType fromString(String value) {
        for (AppProtocolType type : values()) {
            if (type.value.equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }
}
