/*
 * A request body that carries only the user id, copied from the stored user info when the object
 * is constructed.
 */
package com.smart.haier.zhenwei.new_.body;

import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.new_.utils.SpUserInfoUtils;

public class MyPurseBody {

    private String user_id;

    public MyPurseBody() {
        // The stored user id is captured here, at construction time. setUser_id is the only way to
        // replace it afterwards.
        this.user_id = SpUserInfoUtils.getInstance(AppZhenWei.getContext()).getUserid();
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
