/*
 * Server response for after-sale info: result and message strings with the data nested as
 * AfterSaleHttpDomain, which in turn holds AfterSaleDomain under serviceInfo.
 */
package com.welrerio.haier.refrigerator.domain.http.service;

import com.welrerio.haier.refrigerator.domain.device.AfterSaleHttpDomain;

import java.io.Serializable;

/**
 * the Response of Server when get the After Sale info.
 * 
 */
public class HttpGetAfterSaleDomain implements Serializable {
    public AfterSaleHttpDomain data;
    public String result;
    public String message;

    @Override
    public String toString() {
        // data prints by Object's default toString, since AfterSaleHttpDomain doesn't override it.
        return "HttpUserGetDeviceDomain [result=" + result + ", message=" + message + ", data=" + data + "]";
    }

    private static final long serialVersionUID = 1L;

}
