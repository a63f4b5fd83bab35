/* Stand-in for the smart gateway SDK's property (com.galdarix.uhome.smart.model.PropertyPair): a name and its value. */
package com.galdarix.uhome.smart.model;

public class PropertyPair {

    private String name;

    private String value;

    public PropertyPair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
