/* Stand-in for the smart gateway SDK's read answer (com.galdarix.uhome.smart.model.ReadResponse): result code, value and sequence number a device listener gives for a read. */
package com.galdarix.uhome.smart.model;

public class ReadResponse {

    private int code;

    private String value;

    private int seq;

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public int getSeq() {
        return seq;
    }
}
