package com.welrerio.haier.refrigerator.domain.http.service;

import com.welrerio.haier.refrigerator.domain.health.Users;

/** The reply of the health users' get and upload: the device's users. */
public class HttpHealthUserDomain extends HttpBase {

    private Users data;

    public Users getData() {
        return data;
    }
}
