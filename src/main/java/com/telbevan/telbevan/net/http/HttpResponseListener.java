package com.telbevan.telbevan.net.http;

import org.json.JSONObject;

public interface HttpResponseListener {

    void receiveSuccess(JSONObject response);

    void receiveFailed(String errorMsg);
}
