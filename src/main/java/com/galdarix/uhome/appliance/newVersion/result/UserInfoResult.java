/*
 * Generic holder for retInfo, retCode and a payload of type T stored as userProfileList. It has a
 * no-argument constructor next to the full one, plus plain accessors. The fields are
 * package-private, so classes in this package can also reach them directly.
 */
package com.galdarix.uhome.appliance.newVersion.result;

public class UserInfoResult<T> {

    String retInfo;
    String retCode;
    T userProfileList;

    public UserInfoResult() {
    }

    public UserInfoResult(String retInfo, String retCode, T userProfileList) {
        this.retInfo = retInfo;
        this.retCode = retCode;
        this.userProfileList = userProfileList;

    }

    @Override
    public String toString() {
        // The printed label is UserEditResult, not this class's name. The payload goes through
        // string concatenation inside quotes, so a null payload prints as 'null'.
        return "UserEditResult{" +
                "retInfo='" + retInfo + '\'' +
                ", retCode='" + retCode + '\'' +
                ", userProfileList='" + userProfileList + '\'' +
                '}';
    }

    public String getRetInfo() {
        return retInfo;
    }

    public void setRetInfo(String retInfo) {
        this.retInfo = retInfo;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }


    public T getUserProfileList() {
        return userProfileList;
    }

    public void setUserProfileList(T userProfileList) {
        this.userProfileList = userProfileList;
    }


}
