/*
 * Plain bean holding eight values for a third-party account: app id, sequence id, open id, account
 * type, access token, password, display name and avatar URL, each with a getter and setter. Unlike
 * the other classes in this package, it does not implement Serializable.
 */
package com.galdarix.uhome.domain.login;

public class ThirdUserModel {
    private String thirdAppId;
    private String sequenceId;
    private String openId;
    /**
     * This is a primitive, so a model built with the no-argument constructor reports 0 here while
     * every String field is null.
     */
    private int thirdPartyAccType ;
    private String access_token ;
    private String password ;
    private String screeName;
    private String profileImageUrl;
    
    public ThirdUserModel() {
        super();
    }
    /**
     * Assigns all eight fields in one step; no argument is checked, so nulls are stored as given.
     */
    public ThirdUserModel(String thirdAppId, String sequenceId, String openId, int thirdPartyAccType, String access_token, String password, String screeName, String profileImageUrl) {
        super();
        this.thirdAppId = thirdAppId;
        this.sequenceId = sequenceId;
        this.openId = openId;
        this.thirdPartyAccType = thirdPartyAccType;
        this.access_token = access_token;
        this.password = password;
        this.screeName = screeName;
        this.profileImageUrl = profileImageUrl;
    }
    public String getThirdAppId() {
        return thirdAppId;
    }
    public void setThirdAppId(String thirdAppId) {
        this.thirdAppId = thirdAppId;
    }
    public String getSequenceId() {
        return sequenceId;
    }
    public void setSequenceId(String sequenceId) {
        this.sequenceId = sequenceId;
    }
    public String getOpenId() {
        return openId;
    }
    public void setOpenId(String openId) {
        this.openId = openId;
    }
    public int getThirdPartyAccType() {
        return thirdPartyAccType;
    }
    public void setThirdPartyAccType(int thirdPartyAccType) {
        this.thirdPartyAccType = thirdPartyAccType;
    }
    /**
     * The accessor names keep the field spellings access_token and screeName, so anything that
     * maps properties by getter name sees those spellings.
     */
    public String getAccess_token() {
        return access_token;
    }
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
    public String getPassword() {
        return password;
    }
    public void setPassword(String password) {
        this.password = password;
    }
    public String getScreeName() {
        return screeName;
    }
    public void setScreeName(String screeName) {
        this.screeName = screeName;
    }
    public String getProfileImageUrl() {
        return profileImageUrl;
    }
    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }
    @Override
    public String toString() {
        // Prints all eight fields, password and access_token included, with null fields shown as
        // the text null.
        return "ThirdUserModel [thirdAppId=" + thirdAppId + ", sequenceId=" + sequenceId + ", openId=" + openId + ", thirdPartyAccType=" + thirdPartyAccType + ", access_token=" + access_token + ", password=" + password + ", screeName=" + screeName + ", profileImageUrl=" + profileImageUrl + "]";
    }
}
