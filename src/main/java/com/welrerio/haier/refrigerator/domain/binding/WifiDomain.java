/*
 * Carries one Wi-Fi network entry: SSID, password, signal value, whether a password is needed and
 * an Android ScanResult.
 */
package com.welrerio.haier.refrigerator.domain.binding;

import android.net.wifi.ScanResult;

import java.io.Serializable;

public class WifiDomain implements Serializable{

    /**
     * Starts true, and neither constructor changes it.
     */
    public boolean isOther = true;
    public String ssid;
    public String passwd;
    public int signal;
    public boolean needPWD;
    public ScanResult scanResult;

    /**
     * Sets ssid and passwd to empty strings rather than null; signal stays 0 and needPWD false.
     */
    public WifiDomain() {
        this.ssid = "";
        this.passwd = "";
    }

    /**
     * passwd is left null here, unlike in the no-argument constructor.
     */
    public WifiDomain(String name, int signal, ScanResult scanResult,boolean isNeedPWD) {
        this.ssid = name;
        this.signal = signal;
        this.needPWD = isNeedPWD;
        this.scanResult = scanResult;
    }

    @Override
    public String toString() {
        return "WifiDomain [name=" + ssid + ", passwd=" + passwd + ", signal=" + signal + ", needPWD=" + (needPWD ? 1 : 0) + "]";
    }

}
