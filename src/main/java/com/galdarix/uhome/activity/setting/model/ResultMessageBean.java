/*
 * Message record read from XML with the Simple framework: content, a numeric code and a time
 * string, each from a required child element. Unknown elements are ignored because strict is
 * false.
 */
package com.galdarix.uhome.activity.setting.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name ="ResultMessageBean" ,strict = false)
public class ResultMessageBean {

    @Element(name="MsgContent")
    public String MsgContent;
    /**
     * The MsgCode text must parse as an int, or deserialization fails.
     */
    @Element(name="MsgCode")
    public int MsgCode;
    @Element(name="MsgTime")
    public String MsgTime;


    @Override
    public String toString() {
        return "ResultMessageBean{" +
                "MsgContent='" + MsgContent + '\'' +
                ", MsgCode=" + MsgCode +
                ", MsgTime='" + MsgTime + '\'' +
                '}';
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public void setMsgContent(String value) {
        this.MsgContent = value;
    }

    public int getMsgCode() {
        return MsgCode;
    }

    public void setMsgCode(int value) {
        this.MsgCode = value;
    }

    public String getMsgTime() {
        return MsgTime;
    }

    public void setMsgTime(String value) {
        this.MsgTime = value;
    }

}
