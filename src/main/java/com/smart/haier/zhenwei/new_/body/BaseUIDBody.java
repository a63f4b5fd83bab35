/*
 * A request body whose only field is the user id. The constructor fills it in from the stored user
 * info.
 */
package com.smart.haier.zhenwei.new_.body;

import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.new_.utils.SpUserInfoUtils;

public class BaseUIDBody {


    private String user_id;

    public BaseUIDBody() {
        // The id is read once, when the object is built. If the stored id changes later, this body
        // keeps the old value unless setUser_id is called.
        this.user_id = SpUserInfoUtils.getInstance(AppZhenWei.getContext()).getUserid();
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
