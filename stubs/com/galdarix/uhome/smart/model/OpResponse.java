/* Stand-in for the smart gateway SDK's operation answer (com.galdarix.uhome.smart.model.OpResponse): result code, properties and value a device listener gives for an operation. */
package com.galdarix.uhome.smart.model;

import java.util.ArrayList;

public class OpResponse {

    private int code;

    private ArrayList<PropertyPair> pairList;

    private String value;

    public int getCode() {
        return code;
    }

    public ArrayList<PropertyPair> getPairList() {
        return pairList;
    }

    public String getValue() {
        return value;
    }
}
