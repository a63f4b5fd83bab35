/*
 * Request fields for sending an identity code: login name, address style, check scene and target
 * address from the constructor, with account type fixed at "0". The fields are package-private
 * with no getters.
 */
package com.welrerio.haier.refrigerator.domain.http.service;

import java.io.Serializable;

public class HttpIndentitycodeDomain  implements Serializable{

    /**
     * Stores all four values as given; accType is not a parameter.
     */
    public HttpIndentitycodeDomain(String loginName, String addrStyle, String checkSenceString, String addrTo) {
        super();
        this.loginName = loginName;
        this.addrStyle = addrStyle;
        this.checkSence = checkSenceString;
        this.addrTo = addrTo;
    }
    private static final long serialVersionUID = 1L;
    String loginName;
    String addrStyle;
    String checkSence;
    String accType = "0";
    String addrTo;
   
}
