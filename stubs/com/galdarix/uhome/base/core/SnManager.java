/* Stand-in for the smart gateway SDK's serial numbers (com.galdarix.uhome.base.core.SnManager): each call gives the next number. */
package com.galdarix.uhome.base.core;

import java.util.concurrent.atomic.AtomicInteger;

public class SnManager {

    private static final SnManager INSTANCE = new SnManager();

    private final AtomicInteger sn = new AtomicInteger();

    public static SnManager getInstance() {
        return INSTANCE;
    }

    public int getSn() {
        return sn.incrementAndGet();
    }
}
