package com.hs.three.bean;

import java.io.Serializable;
import java.util.List;

public class ZhiDaoPernalInforBean implements Serializable {
    private String userPicUrl;
    private String userNickName;
    private int cardCount;
    private int isGetInvitation;
    private long userInvitationCode;

    public String getUserPicUrl() {
        return userPicUrl;
    }

    public void setUserPicUrl(String userPicUrl) {
        this.userPicUrl = userPicUrl;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public int getCardCount() {
        return cardCount;
    }

    public void setCardCount(int cardCount) {
        this.cardCount = cardCount;
    }

    public int getIsGetInvitation() {
        return isGetInvitation;
    }

    public void setIsGetInvitation(int isGetInvitation) {
        this.isGetInvitation = isGetInvitation;
    }

    public long getUserInvitationCode() {
        return userInvitationCode;
    }

    public void setUserInvitationCode(long userInvitationCode) {
        this.userInvitationCode = userInvitationCode;
    }
}
