/*
 * Carries a single user_mobile string for a verification-code request, set by the constructor and
 * stored unchecked, null included.
 */
package com.galdarix.uhome.appliance.newVersion.module.weixin.body;

public class WXGetCodeBody {


    private  String user_mobile;

    public WXGetCodeBody( String user_mobile) {
        setUser_mobile(user_mobile);
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }


}
