package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body;

/**
 * 用户信息接口返回的资料
 */
public class UserInfoResultBody {

    private String openId;
    private String user_birthday;
    private String user_city;
    private String user_face_image;
    private String user_nick_name;
    private String user_sex;

    public String getOpenId() {
        return openId;
    }

    public String getUser_birthday() {
        return user_birthday;
    }

    public String getUser_city() {
        return user_city;
    }

    public String getUser_face_image() {
        return user_face_image;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public String getUser_sex() {
        return user_sex;
    }
}
