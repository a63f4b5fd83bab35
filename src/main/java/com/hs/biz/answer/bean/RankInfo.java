/*
 * Holds a leaderboard result. The my_* fields carry one user's own id, nickname, picture, rank and
 * challenge time, number is an int, and rankInfoVos is the list of entries. It is a plain holder
 * with no logic and does not implement Serializable.
 */
package com.hs.biz.answer.bean;

import java.util.List;

public class RankInfo {
    /**
     * my_user_id : string
     * my_user_nickname : string
     * my_user_pic : string
     * my_rank : 0
     * number : 0
     * rankInfoVos : [{"rank":0,"user_id":"string","user_nickname":"string","user_pic":"string"}]
     */

    private String my_user_id;
    private String my_user_nickname;
    private String my_user_pic;
    /**
     * my_rank and number both default to 0 when never set, which reads the same as an explicit 0.
     */
    private int my_rank;
    private int number;
    /**
     * my_challenge_time is not among the sample keys above; it is kept as a String and is never
     * parsed here.
     */
    private String  my_challenge_time;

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

    public int getMy_rank() {
        return my_rank;
    }

    public void setMy_rank(int my_rank) {
        this.my_rank = my_rank;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getMy_challenge_time() {
        return my_challenge_time;
    }

    public void setMy_challenge_time(String my_challenge_time) {
        this.my_challenge_time = my_challenge_time;
    }

    public List<RankInfoVosBean> getRankInfoVos() {
        return rankInfoVos;
    }

    public void setRankInfoVos(List<RankInfoVosBean> rankInfoVos) {
        this.rankInfoVos = rankInfoVos;
    }

    /**
     * Declared after its accessors; it is stored and returned by reference and stays null until
     * setRankInfoVos is called.
     */
    private List<RankInfoVosBean> rankInfoVos;

}
