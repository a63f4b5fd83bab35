/* Stand-in for the smart gateway SDK's data point (com.galdarix.uhome.smart.core.DataPoint): a name and a value that the native side hands over with an operation. */
package com.galdarix.uhome.smart.core;

public class DataPoint {

    private String name;

    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
