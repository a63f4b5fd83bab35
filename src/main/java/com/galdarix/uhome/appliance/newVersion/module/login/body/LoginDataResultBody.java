package com.galdarix.uhome.appliance.newVersion.module.login.body;

/**
 * 登录返回的用户凭证
 */
public class LoginDataResultBody {

    private String access_token;
    private String token;
    private String user_id;
    private String u_open_id;
    private String refresh_token;
    private String message;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getU_open_id() {
        return u_open_id;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
