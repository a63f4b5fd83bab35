/*
 * Variant of the SDK address reply that carries a single agAddr string in place of the AppAdapter,
 * alongside the return code and text; toString prints all three fields.
 */
package com.welrerio.haier.refrigerator.domain.http.service;

import java.io.Serializable;

/**
 * the Result of Get the SDK IP.
 * 
 */
public class HttpGetSDKIpResultDomainForSSL implements Serializable {
    public String retCode;
    public String retInfo;
    public String agAddr;

    @Override
    public String toString() {
        return "HttpGetSDKIpResultDomain [retCode=" + retCode + ", retInfo=" + retInfo + ", agAddr=" + agAddr + "]";
    }

    private static final long serialVersionUID = 1L;
}
