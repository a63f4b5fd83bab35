package com.galdarix.uhome.base.api;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the application protocol type of each device code.
 */
public class AppProtocolManager {

    private static final AppProtocolManager INSTANCE = new AppProtocolManager();

    private ConcurrentHashMap<String, Integer> protocolTypes = new ConcurrentHashMap<String, Integer>();

    public static AppProtocolManager getInstance() {
        return INSTANCE;
    }

    /**
     * A device code with no protocol type known gives 0.
     */
    public int getProtocolType(String deviceCode) {
        if (deviceCode == null) {
            return 0;
        }
        Integer type = protocolTypes.get(deviceCode);
        return type == null ? 0 : type;
    }
}
