/* Stand-in for the device SDK (uSDK): a plain replacement that runs the app's device code without devices. */
package com.galdarix.uhome.usdk.api;

/** One attribute of a device: name and value, read under the SDK's old (getAttrname) and new (getAttrName) names. */
public class uSDKDeviceAttribute {
    private String name;
    private String value;

    public uSDKDeviceAttribute(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /** Sets the value (the freezer page puts a level's temperature in place of its index). */
    public void setAttrValue(String value) {
        this.value = value;
    }

    public String getAttrName() {
        return name;
    }

    public String getAttrname() {
        return name;
    }

    public String getName() {
        return name;
    }

    public String getAttrValue() {
        return value;
    }

    public String getAttrvalue() {
        return value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
