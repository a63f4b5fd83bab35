package com.galdarix.uhome.db.greenBean;

/**
 * Entity mapped to table "USER_LOGIN_BEAN".
 */
public class UserLoginBean {

    private Long id;
    private String realName;
    private String pwd;
    private String userId;
    private String accessToken;
    private String accessTokenThird;
    private String accTypeLogin;
    private String idTypeLogin;
    private String appIdThird;
    private Boolean isLogin;
    private String lastTime;

    public UserLoginBean() {
    }

    public UserLoginBean(Long id) {
        this.id = id;
    }

    public UserLoginBean(Long id, String realName, String pwd, String userId, String accessToken, String accessTokenThird, String accTypeLogin, String idTypeLogin, String appIdThird, Boolean isLogin, String lastTime) {
        this.id = id;
        this.realName = realName;
        this.pwd = pwd;
        this.userId = userId;
        this.accessToken = accessToken;
        this.accessTokenThird = accessTokenThird;
        this.accTypeLogin = accTypeLogin;
        this.idTypeLogin = idTypeLogin;
        this.appIdThird = appIdThird;
        this.isLogin = isLogin;
        this.lastTime = lastTime;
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

    public String getAccessTokenThird() {
        return accessTokenThird;
    }

    public void setAccessTokenThird(String accessTokenThird) {
        this.accessTokenThird = accessTokenThird;
    }

    public String getAccTypeLogin() {
        return accTypeLogin;
    }

    public void setAccTypeLogin(String accTypeLogin) {
        this.accTypeLogin = accTypeLogin;
    }

    public String getIdTypeLogin() {
        return idTypeLogin;
    }

    public void setIdTypeLogin(String idTypeLogin) {
        this.idTypeLogin = idTypeLogin;
    }

    public String getAppIdThird() {
        return appIdThird;
    }

    public void setAppIdThird(String appIdThird) {
        this.appIdThird = appIdThird;
    }

    public Boolean getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(Boolean isLogin) {
        this.isLogin = isLogin;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }
}
