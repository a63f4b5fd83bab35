/*
 * Pairs a password string with a UserDomain for registration; the constructor sets both, and the
 * user is held by reference.
 */
package com.welrerio.haier.refrigerator.domain.http.service;

import com.welrerio.haier.refrigerator.domain.login.UserDomain;

import java.io.Serializable;

public class HttpRegistDomain implements Serializable{

    /**
     * No checks: a null password or user is stored as is.
     */
    public HttpRegistDomain(String password, UserDomain user) {
        super();
        this.password = password;
        this.user = user;
    }
    private static final long serialVersionUID = 1L;
    public String password;
    public UserDomain user;

}
