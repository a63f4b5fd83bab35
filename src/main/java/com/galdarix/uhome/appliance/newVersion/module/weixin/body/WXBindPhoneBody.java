/*
 * Holds the four string values of a phone-binding request: mobile number, open_id, vercode and
 * social_access_token. The constructor sets all four, and plain getters and setters read or
 * replace them. Nothing is validated, so null or empty values are kept as given.
 */
package com.galdarix.uhome.appliance.newVersion.module.weixin.body;

public class WXBindPhoneBody {

    private String open_id;
    private String vercode;
    private String user_mobile;
    private String social_access_token;

    /**
     * The mobile number comes first, then open_id, vercode and the token, which is not the field
     * order. All four are Strings, so swapping two arguments still compiles.
     */
    public WXBindPhoneBody(String user_mobile, String open_id,String vercode,String social_access_token) {
        setOpen_id(open_id);
        setVercode(vercode);
        setUser_mobile(user_mobile);
        this.social_access_token = social_access_token;

    }

    public String getSocial_access_token() {
        return social_access_token;
    }

    public void setSocial_access_token(String social_access_token) {
        this.social_access_token = social_access_token;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getVercode() {
        return vercode;
    }

    public void setVercode(String vercode) {
        this.vercode = vercode;
    }
}
