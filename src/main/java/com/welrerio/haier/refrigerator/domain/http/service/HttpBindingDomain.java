/*
 * Holds the device name and type ID for a bind request; both are set by the constructor and
 * printed by toString.
 */
package com.welrerio.haier.refrigerator.domain.http.service;

import java.io.Serializable;

public class HttpBindingDomain implements Serializable{

    private static final long serialVersionUID = 1L;
    /**
     * Stores values as given; no no-argument constructor exists.
     */
    public HttpBindingDomain(String deviceName, String typeId) {
        super();
        this.deviceName = deviceName;
        this.typeId = typeId;
    }
    public String deviceName;
    public String typeId; //"1" 表示為fridage
    
    @Override
    public String toString() {
        return "HttpBindingDomain [deviceName=" + deviceName + ", typeId=" + typeId + "]";
    }
    

}
