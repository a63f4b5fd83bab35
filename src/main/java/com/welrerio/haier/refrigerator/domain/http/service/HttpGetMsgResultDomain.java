/*
 * Response carrying a list of MessageDetailDomain messages plus error code, error text, message
 * and result strings; with no toString it prints by Object's default.
 */
package com.welrerio.haier.refrigerator.domain.http.service;

import com.welrerio.haier.refrigerator.domain.message.MessageDetailDomain;

import java.io.Serializable;
import java.util.ArrayList;

public class HttpGetMsgResultDomain implements Serializable {
    /**
     * Null until set, not an empty list.
     */
    public ArrayList<MessageDetailDomain> msglist;
    public String error;
    public String error_info;
    public String message;
    public String result;

    private static final long serialVersionUID = 1L;
}
