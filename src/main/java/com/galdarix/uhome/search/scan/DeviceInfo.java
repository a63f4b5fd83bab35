/*
 * Extends BaseDeviceInfo with the fields a LAN scan reports for a device: IPv6 address, software
 * type, application protocol, device kind and several version strings. The constructor passes id,
 * address and port to the base class and stores the type through the inherited setter. Protocol
 * type and device kind can be set either as an enum value or from a string parsed by that enum's
 * fromString. toString appends most of these fields to the base class's text.
 */
package com.galdarix.uhome.search.scan;

import com.galdarix.uhome.base.api.AppProtocolType;
import com.galdarix.uhome.base.api.BaseDeviceInfo;
import com.galdarix.uhome.base.api.DeviceKind;

public class DeviceInfo extends BaseDeviceInfo {
    /**
     * ipv6地址
     */
    private String ipv6;

    private String softwareType;

    /**
     * 协议类型
     */
    private AppProtocolType appProtocolType;

    private DeviceKind deviceKind;

    /**
     * 版本信息
     */
    private String protocolVers;

    private String devFileVersion;

    private String softwareVersion;

    private String hardwareVersion;

    private String eppVersion;

    /**
     * The base constructor takes no type, so the type goes through setType afterwards.
     */
    public DeviceInfo(String id, String type, String address, int port) {
        super(id, address, port);
        setType(type);
    }

    public void setIpv6(String ipv6) {
        this.ipv6 = ipv6;
    }

    public String getIpv6() {
        return ipv6;
    }

    public String getSoftwareType() {
        return softwareType;
    }

    public void setSoftwareType(String softwareType) {
        this.softwareType = softwareType;
    }

    public void setAppProtocolType(AppProtocolType appProtocolType) {
        this.appProtocolType = appProtocolType;
    }

    /**
     * Parsing is left to AppProtocolType.fromString, and whatever it yields for an unknown string
     * is stored unchanged.
     */
    public void setAppProtocolType(String type) {
        appProtocolType = AppProtocolType.fromString(type);
    }

    public AppProtocolType getAppProtocolType() {
        return appProtocolType;
    }

    public void setDeviceKind(DeviceKind deviceKind) {
        this.deviceKind = deviceKind;
    }

    /**
     * Same as the protocol overload: DeviceKind.fromString decides the value for any string,
     * including unknown ones.
     */
    public void setDeviceKind(String kind) {
        deviceKind = DeviceKind.fromString(kind);
    }

    public DeviceKind getDeviceKind() {
        return deviceKind;
    }

    public String getProtocolVers() {
        return protocolVers;
    }

    public void setProtocolVers(String protocolVers) {
        this.protocolVers = protocolVers;
    }

    public String getDevFileVersion() {
        return devFileVersion;
    }

    public void setDevFileVersion(String devFileVersion) {
        this.devFileVersion = devFileVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getEppVersion() {
        return eppVersion;
    }

    public void setEppVersion(String eppVersion) {
        this.eppVersion = eppVersion;
    }

    @Override
    public String toString() {
        // The protocol type is labelled mAppProtocolType, and device kind is not part of this
        // text, so anything reading the output must expect those labels.
        return "DeviceInfo{" +
        		super.toString() +
                ", ipv6=" + ipv6 +
                ", softwareType=" + softwareType +
                ", mAppProtocolType=" + appProtocolType +
                ", protocolVers=" + protocolVers +
                ", devFileVersion=" + devFileVersion +
                ", softwareVersion=" + softwareVersion +
                ", hardwareVersion=" + hardwareVersion +
                ", eppVersion=" + eppVersion + 
                "}";
    }

}
