package com.hs.biz.user;

import com.hs.biz.base.BaseResult;
import java.io.Serializable;
import java.util.List;

public class UserInfoBean extends BaseResult<UserInfoBean> implements Serializable {
    private String nickName;
    private String followCount;
    private String fansCount;
    private boolean isFollow;
    private String imgSrc;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFollowCount() {
        return followCount;
    }

    public void setFollowCount(String followCount) {
        this.followCount = followCount;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public boolean isIsFollow() {
        return isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }
}
