package com.welrerio.haier.refrigerator.domain.health;

import com.welrerio.haier.refrigerator.domain.http.service.HttpBase;

import java.util.ArrayList;

/** The reply of the magazine list: the URLs of its pictures. */
public class HttpMagaDomain extends HttpBase {

    private ArrayList<String> data;

    public ArrayList<String> getData() {
        return data;
    }
}
