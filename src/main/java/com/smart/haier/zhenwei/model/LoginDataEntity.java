package com.smart.haier.zhenwei.model;

/**
 * 登录用户数据
 */
public class LoginDataEntity {

    private long uid;
    private String uname;
    private String mobile;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
