package com.hs.biz.answer.bean;

import java.io.Serializable;
import java.util.List;

public class FollowInfo implements Serializable {
    private String avatar;
    private String user_nickname;
    private String honor;
    private String honor_pic;
    private String user_id;
    private int isFollow;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public String getHonor_pic() {
        return honor_pic;
    }

    public void setHonor_pic(String honor_pic) {
        this.honor_pic = honor_pic;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
