/*
 * Describes a device found by scanning, built from the strings it advertises such as manufacturer,
 * device type, SSID and version, plus a countdown counter. The counter starts at MAX_COUNT (6).
 * decreaseCount lowers it by one, resetCount restores it once it has dropped, and isCountExhausted
 * reports when it is exactly zero. Equality and hashing use only id, so two scans with the same id
 * match in sets and maps whatever their other fields hold.
 */
package com.galdarix.uhome.search.scan;

import com.galdarix.library.common.log.LogUtil;
import com.galdarix.uhome.base.api.DeviceType;

import java.io.Serializable;

public class ScanDevice implements Serializable {

    private static final int SHORT_TIMEOUT = 5000;
    private static final int DEFAULT_TIMEOUT = 30000;
    private static final int MAX_COUNT = 6;

    private String manufacturer;
    private DeviceType deviceType;
    private String devIdSuffix;
    protected String ssid;
    private int count;
    private String version;
    private String configType;
    private String id;
    private boolean supportNoPwdConfig;
    private String devId;

    public ScanDevice(String manufacturer, String dt, String devIdSuffix, String version,
                      String configType, String ssid, String id, boolean supportNoPwdConfig, String devId) {
        this.manufacturer = manufacturer;
        // Only the mapped DeviceType is kept; the raw type string is discarded.
        this.deviceType = DeviceType.fromString(dt);
        this.devIdSuffix = devIdSuffix;
        this.version = version;
        this.configType = configType;
        this.ssid = ssid;
        this.id = id;
        this.supportNoPwdConfig = supportNoPwdConfig;
        this.devId = devId;
        this.count = MAX_COUNT;
    }

    public void resetCount() {
        // Logs and restores only when the count has dropped, so resetting an untouched device does
        // nothing.
        if (count < MAX_COUNT) {
            LogUtil.debug("resetCounting " + ssid);
            count = MAX_COUNT;
        }
    }

    public boolean isCountExhausted() {
        // Tests for exactly zero: after six decreases this is true, but a seventh makes the count
        // -1 and this false again, so check after every decrease.
        return count == 0;
    }

    public void decreaseCount() {
        // There is no lower bound, so the count can go negative.
        count--;
        LogUtil.debug("decreaseCounting " + ssid + ":" + count);
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public String getDevIdSuffix() {
        return devIdSuffix;
    }

    public String getSsid() {
        return ssid;
    }

    public String getVersion() {
        return version;
    }

    public String getConfigType() {
        return configType;
    }

    public void setConfigType(String configType) {
        this.configType = configType;
    }

    public boolean isVersionThreeOrAbove() {
        try {
            // "3" or "10" return true and "2" returns false. A null or non-numeric version such as
            // "3a" throws, the exception is swallowed, and the result is false.
            if (Integer.parseInt(version) >= 3)
                return true;
        } catch (Exception e) {
        }

        return false;
    }

    public String getId() {
        return id;
    }

    public boolean isSupportNoPwdConfig() {
        return supportNoPwdConfig;
    }

    public void setSupportNoPwdConfig(boolean supportNoPwdConfig) {
        this.supportNoPwdConfig = supportNoPwdConfig;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) {
            return true;
        }
        if (another == null || getClass() != another.getClass())
            return false;

        ScanDevice anotherDevice = (ScanDevice) another;

        // Two devices whose ids are both null count as equal, consistent with hashCode giving 0
        // for a null id.
        if (id != null) {
            return id.equals(anotherDevice.getId());
        } else if (anotherDevice.getId() == null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ScanDevice{" +
        		"manufacturer=" + manufacturer +
                ", deviceType=" + deviceType +
                ", devIdSuffix=" + devIdSuffix +
                ", ssid=" + ssid  +
                ", count=" + count +
                ", version=" + version +
                ", configType=" + configType +
                ", id=" + id +
                ", supportNoPwdConfig=" + supportNoPwdConfig +
                ", devId=" + devId +
                "}";
    }
}
