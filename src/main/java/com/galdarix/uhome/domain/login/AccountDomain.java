/*
 * Holds one login account as public, mutable fields: credentials, the user-name kind, login state
 * and last login time, plus tokens, a session id and the owning application name. Callers read and
 * write the fields directly, and each constructor fills only a subset of them.
 */
package com.galdarix.uhome.domain.login;

import java.io.Serializable;

public class AccountDomain implements Serializable {

    /**
     * 用户名类型枚举
     */
    public static int USERNAMETYPE_PHONE = 1; // 手机号
    public static int USERNAMETYPE_EMAIL = 2; // 邮箱
    public static int USERNAMETYPE_OTHER = 3; // 其他

    public int id; // id
    public String userName; // 用户名
    public String passwd; // 密码
    /**
     * Stays 0, which matches none of the type codes above, until a constructor or caller sets it.
     */
    public int userNameType = 0; // 用户名类型
    public String lastTime; // 最后登陆时间
    public int logon; // 是否登陆
    public String sdToken;
    public String accessToken;
    public String userId;
    public String coSessionId; // session的id
    public String appName; // 帐号所属的应用名
    
    public AccountDomain() {
    }
    
    public AccountDomain(int id) {
        this.id = id;
    }
    
    public AccountDomain(String userName, String passwd, int userNameType, int logon, String lastTime) {
        this.userName = userName;
        this.passwd = passwd;
        this.userNameType = userNameType;
        this.lastTime = lastTime;
        this.logon = logon;
    }
    
    /**
     * Unlike the five-argument form, this also fills sdToken, coSessionId and appName; accessToken
     * and userId stay null in both forms.
     */
    public AccountDomain(String userName, String passwd, int userNameType, int logon, String lastTime, String sdToken, String sessionId, String appName) {

        this.userName = userName;
        this.passwd = passwd;
        this.userNameType = userNameType;
        this.lastTime = lastTime;
        this.logon = logon;
        this.sdToken = sdToken;
        this.coSessionId = sessionId;
        this.appName = appName;
    }
    
}
