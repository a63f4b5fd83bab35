package com.galdarix.uhome.dbDevice.greenBean;

/**
 * Entity mapped to table "USER_LOGIN_INFO_BEAN".
 */
public class UserLoginInfoBean {

    private Long id;
    private String realName;
    private String pwd;
    private String userId;
    private String accessToken;
    private String lastTime;
    private String avater;

    public UserLoginInfoBean() {
    }

    public UserLoginInfoBean(Long id) {
        this.id = id;
    }

    public UserLoginInfoBean(Long id, String realName, String pwd, String userId, String accessToken, String lastTime, String avater) {
        this.id = id;
        this.realName = realName;
        this.pwd = pwd;
        this.userId = userId;
        this.accessToken = accessToken;
        this.lastTime = lastTime;
        this.avater = avater;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }
}
