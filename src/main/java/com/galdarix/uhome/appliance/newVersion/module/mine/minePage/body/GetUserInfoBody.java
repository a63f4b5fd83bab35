/*
 * Holds a single user_id string, settable through the one-arg constructor or setUser_id. It starts
 * null after the no-arg constructor.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body;

public class GetUserInfoBody {
    String user_id;

    public GetUserInfoBody() {
    }

    public String getUser_id() {
        return user_id;
    }

    @Override
    public String toString() {
        return "GetUserInfoBody{" +
                "user_id='" + user_id + '\'' +
                '}';
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public GetUserInfoBody(String user_id) {
        this.user_id = user_id;
    }
}
