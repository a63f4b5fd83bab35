/* Stand-in for the smart gateway SDK's write answer (com.galdarix.uhome.smart.model.WriteResponse): result code and value a device listener gives for a write. */
package com.galdarix.uhome.smart.model;

public class WriteResponse {

    private int code;

    private String value;

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
