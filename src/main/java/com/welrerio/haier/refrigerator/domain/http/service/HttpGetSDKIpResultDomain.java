/*
 * Holds the reply to a request for the SDK address: return code and text, an app ID, and a nested
 * AppAdapter whose id, type and name fields carry the host, port and user type. toString prints
 * the adapter through AppAdapter's own toString.
 */
package com.welrerio.haier.refrigerator.domain.http.service;

import java.io.Serializable;

/**
 * the Result of Get the SDK IP.
 * 
 */
public class HttpGetSDKIpResultDomain implements Serializable {
    public String retCode;
    public String retInfo;
    public String appId;
    public AppAdapter appAdapter;

    /**
     * Non-static inner class, so creating one needs an enclosing result object.
     */
    public class AppAdapter implements Serializable {
        public String id; // 对应于IP(或域名)
        public String type; // 对应于Port
        public String name; // 对应于用户类型( 0：普通用户）
        public String uri;
        public String m2mCallbackUri;

        @Override
        public String toString() {
            return "AppAdapter [id=" + id + ", type=" + type + ", name=" + name + ", uri=" + uri + ", m2mCallbackUri="
                    + m2mCallbackUri + "]";
        }
    }

    @Override
    public String toString() {
        return "HttpGetSDKIpResultDomain [retCode=" + retCode + ", retInfo=" + retInfo + ", appId=" + appId
                + ", appAdapter=" + appAdapter + "]";
    }

    private static final long serialVersionUID = 1L;
}
