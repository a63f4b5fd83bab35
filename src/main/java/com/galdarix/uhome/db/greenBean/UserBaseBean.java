package com.galdarix.uhome.db.greenBean;

/**
 * Entity mapped to table "USER_BASE_BEAN".
 */
public class UserBaseBean {

    private Long id;
    private String realName;
    private String accType;
    private Integer status;
    private String email;
    private String mobile;
    private String loginName;

    public UserBaseBean() {
    }

    public UserBaseBean(Long id) {
        this.id = id;
    }

    public UserBaseBean(Long id, String realName, String accType, Integer status, String email, String mobile, String loginName) {
        this.id = id;
        this.realName = realName;
        this.accType = accType;
        this.status = status;
        this.email = email;
        this.mobile = mobile;
        this.loginName = loginName;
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

    public String getAccType() {
        return accType;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
}
