/*
 * Holds the caller's standing in the pass-through ranking, namely id, nickname, picture, balance
 * and rank, together with a list of UserMakeRankVoBean entries. Each field has a plain getter and
 * setter that store and return the value as given.
 */
package com.hs.biz.ranking.bean;

import java.util.List;

public class PassThroughBean {

    private String my_user_id;
    private String my_user_nickname;
    private String my_user_pic;
    /**
     * A double, so decimal amounts can carry binary rounding error; for example, 0.1 + 0.2 reads
     * back as 0.30000000000000004.
     */
    private double my_user_balance;
    private int my_rank;
    /**
     * Null until setUserMakeRankVo runs; the setter keeps the caller's list reference, not a copy.
     */
    private List<UserMakeRankVoBean> userMakeRankVo;

    public List<UserMakeRankVoBean> getUserMakeRankVo() {
        return userMakeRankVo;
    }

    public void setUserMakeRankVo(List<UserMakeRankVoBean> userMakeRankVo) {
        this.userMakeRankVo = userMakeRankVo;
    }

    public String getMy_user_id() {
        return my_user_id;
    }

    public void setMy_user_id(String my_user_id) {
        this.my_user_id = my_user_id;
    }

    public String getMy_user_nickname() {
        return my_user_nickname;
    }

    public void setMy_user_nickname(String my_user_nickname) {
        this.my_user_nickname = my_user_nickname;
    }

    public String getMy_user_pic() {
        return my_user_pic;
    }

    public void setMy_user_pic(String my_user_pic) {
        this.my_user_pic = my_user_pic;
    }

    public double getMy_user_balance() {
        return my_user_balance;
    }

    public void setMy_user_balance(double my_user_balance) {
        this.my_user_balance = my_user_balance;
    }

    public int getMy_rank() {
        return my_rank;
    }

    /**
     * Stored as given; an int rank reads 0 until set.
     */
    public void setMy_rank(int my_rank) {
        this.my_rank = my_rank;
    }
}
