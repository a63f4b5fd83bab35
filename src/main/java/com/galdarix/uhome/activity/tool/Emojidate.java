package com.galdarix.uhome.activity.tool;

/**
 * One entry of the emoji table: its code point and its kind ("1" for a face).
 */
public class Emojidate {

    private int code;
    private String type;

    public void setCode(int code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }
}
