/*
 * Reports a user as logged in when UserLoginConstant's access token is not an empty string; the
 * context argument is not used.
 */
package com.galdarix.uhome.appliance.newVersion.util;

import android.content.Context;

import com.galdarix.uhome.constant.UserLoginConstant;

public class UserUtils {

    public static Boolean isLogin(Context context){
        return !UserLoginConstant.getAccessToken().equals("");
    }
}
