/*
 * Result of a URL lookup: result and message strings, a version code and the URL, all printed by
 * toString. versioncode is a string, so comparing versions needs parsing first.
 */
package com.welrerio.haier.refrigerator.domain.http.service;

import java.io.Serializable;

/**
 * the Result of getting the url of the apk.
 */
public class HttpGetXMLUrlDomain implements Serializable {
    public String result;
    public String message;
    public String versioncode;
    public String url;

    @Override
    public String toString() {
        return "HttpGetXMLUrlDomain [result=" + result + ", message=" + message + ", versioncode=" + versioncode
                + ", url=" + url + "]";
    }

    private static final long serialVersionUID = 1L;
}
