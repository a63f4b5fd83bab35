/*
 * Response wrapper holding the list of BindDeviceDomain entries bound to the user; toString prints
 * the list, and the list prints each entry through its own toString.
 */
package com.welrerio.haier.refrigerator.domain.http.service;

import com.welrerio.haier.refrigerator.domain.device.BindDeviceDomain;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Http Response of {@link BindDeviceDomain}
 * 
 */
public class HttpDeviceDomain implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Starts null, not empty, so check it before iterating.
     */
    public ArrayList<BindDeviceDomain> bindList;
    @Override
    public String toString() {
        return "HttpDeviceDomain [bindList=" + bindList + "]";
    }
    
    
}
