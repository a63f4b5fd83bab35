package com.hs.biz.answer.bean;

import java.io.Serializable;
import java.util.List;

public class RankInfoVosBean implements Serializable {
    private String user_pic;
    private String rank;
    private String user_nickname;
    private String challenge_time;
    private int is_thick;

    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getChallenge_time() {
        return challenge_time;
    }

    public void setChallenge_time(String challenge_time) {
        this.challenge_time = challenge_time;
    }

    public int getIs_thick() {
        return is_thick;
    }

    public void setIs_thick(int is_thick) {
        this.is_thick = is_thick;
    }
}
